package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.BackCurrentPaneIdCodec
import com.pelleza.internal.BackCurrentPaneIdGetter
import com.pelleza.internal.BackPreviousPaneIdCodec
import com.pelleza.internal.BackPreviousPaneIdGetter
import unnamed.Descriptor
import unnamed.FieldDescriptor

/**
 * current_pane_id 1 and previous_pane_id 2. Swapping the tags would swap the two values when
 * reading data encoded earlier.
 */
internal object BackDescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest.Back> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest.Back> {
        val fields = ArrayList<FieldDescriptor>(2)
        val companion = LinkWorkflowEventRequest.Back.Companion
        fields.add(
            FieldDescriptor(
                codec = BackCurrentPaneIdCodec(companion),
                propName = "current_pane_id",
                tag = 1,
                type = FieldDescriptor.FieldBaseType.Primitive.StringValue(),
                getter = BackCurrentPaneIdGetter.INSTANCE,
                jsonName = "currentPaneId"
            )
        )
        fields.add(
            FieldDescriptor(
                codec = BackPreviousPaneIdCodec(companion),
                propName = "previous_pane_id",
                tag = 2,
                type = FieldDescriptor.FieldBaseType.Primitive.StringValue(),
                getter = BackPreviousPaneIdGetter.INSTANCE,
                jsonName = "previousPaneId"
            )
        )
        return Descriptor(LinkWorkflowEventRequest.Back::class, companion, fields)
    }
}

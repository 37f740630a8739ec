package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.ActionOverrideCurrentPaneIdCodec
import com.pelleza.internal.ActionOverrideCurrentPaneIdGetter
import com.pelleza.internal.ActionOverrideLocalActionIdCodec
import com.pelleza.internal.ActionOverrideLocalActionIdGetter
import unnamed.Descriptor
import unnamed.FieldDescriptor

/**
 * current_pane_id 1 and local_action_id 2. Back reuses the name current_pane_id, but tags are
 * scoped per message, so they do not clash.
 */
internal object ActionOverrideDescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest.ActionOverride> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest.ActionOverride> {
        val fields = ArrayList<FieldDescriptor>(2)
        val companion = LinkWorkflowEventRequest.ActionOverride.Companion
        fields.add(
            FieldDescriptor(
                codec = ActionOverrideCurrentPaneIdCodec(companion),
                propName = "current_pane_id",
                tag = 1,
                type = FieldDescriptor.FieldBaseType.Primitive.StringValue(),
                getter = ActionOverrideCurrentPaneIdGetter.INSTANCE,
                jsonName = "currentPaneId"
            )
        )
        fields.add(
            FieldDescriptor(
                codec = ActionOverrideLocalActionIdCodec(companion),
                propName = "local_action_id",
                tag = 2,
                type = FieldDescriptor.FieldBaseType.Primitive.StringValue(),
                getter = ActionOverrideLocalActionIdGetter.INSTANCE,
                jsonName = "localActionId"
            )
        )
        return Descriptor(LinkWorkflowEventRequest.ActionOverride::class, companion, fields)
    }
}

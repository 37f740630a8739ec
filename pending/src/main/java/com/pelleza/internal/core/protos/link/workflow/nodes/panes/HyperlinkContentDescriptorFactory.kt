package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.HyperlinkContentActionAccessor
import com.pelleza.internal.HyperlinkContentActionSetter
import com.pelleza.internal.HyperlinkContentTextAccessor
import com.pelleza.internal.HyperlinkContentTextSetter
import kotlin.jvm.functions.Function0
import unnamed.Descriptor
import unnamed.FieldDescriptor

/** Builds the descriptor of [HyperlinkContent] with its text and action fields. */
internal object HyperlinkContentDescriptorFactory : Function0<Descriptor<HyperlinkContent>> {
    public override fun invoke(): Descriptor<HyperlinkContent> {
        // Capacity 2 matches the two fields added below.
        val fields = ArrayList<FieldDescriptor<*>>(2)
        // Tags 1 and 2 are the wire numbers. Changing either changes how already encoded messages
        // are read.
        fields.add(FieldDescriptor(accessor = HyperlinkContentTextAccessor(HyperlinkContent.Companion), name="text", tag = 1, format=FieldDescriptor.Type.MessageType(LocalizedString.Companion), setter = HyperlinkContentTextSetter, redactedName = "text"))
        fields.add(FieldDescriptor(accessor = HyperlinkContentActionAccessor(HyperlinkContent.Companion), name="action", tag = 2, format=FieldDescriptor.Type.MessageType(LocalAction.Companion), setter = HyperlinkContentActionSetter, redactedName = "action"))
        val descriptor = Descriptor(
            messageClass = HyperlinkContent::class,
            messageCodec = HyperlinkContent.Companion
            ,
            fields = fields,
        )
        return descriptor
    }
}

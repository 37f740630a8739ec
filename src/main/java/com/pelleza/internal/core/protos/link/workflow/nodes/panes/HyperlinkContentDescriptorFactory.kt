/*
 * Builds the descriptor for HyperlinkContent. It lists field 1, text, as a LocalizedString message
 * and field 2, action, as a LocalAction message.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

/** Builds the descriptor of [HyperlinkContent] with its text and action fields. */
internal object HyperlinkContentDescriptorFactory : Function0<Descriptor<HyperlinkContent>> {
    public override fun invoke(): Descriptor<HyperlinkContent> {
        // Capacity 2 equals the number of fields added below.
        val fields = ArrayList<FieldDescriptor<HyperlinkContent, *>>(2)
        // Companion::descriptor is passed as a reference rather than read. Reading it here would
        // touch the descriptor while its own lazy initializer is still running this factory.
        fields.add(FieldDescriptor(messageDescriptor = HyperlinkContent.Companion::descriptor, name = "text", number = 1, type = FieldDescriptor.Type.Message(LocalizedString.Companion), value = HyperlinkContent::text, jsonName = "text"))
        fields.add(FieldDescriptor(messageDescriptor = HyperlinkContent.Companion::descriptor, name = "action", number = 2, type = FieldDescriptor.Type.Message(LocalAction.Companion), value = HyperlinkContent::action, jsonName = "action"))
        val descriptor = Descriptor(
            messageClass = HyperlinkContent::class,
            messageCompanion = HyperlinkContent.Companion
            ,
            fields = fields,
        )
        return descriptor
    }
}

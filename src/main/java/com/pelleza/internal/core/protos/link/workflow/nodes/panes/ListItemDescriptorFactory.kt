/*
 * Builds the descriptor for ListItem with six fields, numbered 1 to 5 and 7. Each entry ties
 * together a proto name, a JSON name, a field type and a property getter.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

/** Builds the descriptor of [ListItem]; tag 6 is not used. */
internal object ListItemDescriptorFactory : Function0<Descriptor<ListItem>> {
    public override fun invoke(): Descriptor<ListItem> {
        // Capacity 6 equals the six add calls below; there is no entry for number 6.
        val fields = ArrayList<FieldDescriptor<ListItem, *>>(6)
        // Every entry references Companion::descriptor rather than reading it, because this
        // factory runs inside that property's lazy initializer.
        fields.add(FieldDescriptor(messageDescriptor = ListItem.Companion::descriptor, name = "id", number = 1, type = FieldDescriptor.Type.Primitive.String(), value = ListItem::id, jsonName = "id"))
        fields.add(FieldDescriptor(messageDescriptor = ListItem.Companion::descriptor, name = "image", number = 2, type = FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion), value = ListItem::image, jsonName = "image"))
        // The proto name stays in snake_case while jsonName uses lowerCamelCase, so
        // image_missing_color appears as imageMissingColor in JSON.
        fields.add(FieldDescriptor(messageDescriptor = ListItem.Companion::descriptor, name = "image_missing_color", number = 3, type = FieldDescriptor.Type.Primitive.String(), value = ListItem::imageMissingColor, jsonName = "imageMissingColor"))
        fields.add(FieldDescriptor(messageDescriptor = ListItem.Companion::descriptor, name = "title", number = 4, type = FieldDescriptor.Type.Message(LocalizedString.Companion), value = ListItem::title, jsonName = "title"))
        fields.add(FieldDescriptor(messageDescriptor = ListItem.Companion::descriptor, name = "subtitle", number = 5, type = FieldDescriptor.Type.Message(LocalizedString.Companion), value = ListItem::subtitle, jsonName = "subtitle"))
        // Number 7 here must match the icon branch in ListItem.decodeWith; otherwise decoded icons
        // and the described fields would disagree.
        fields.add(FieldDescriptor(messageDescriptor = ListItem.Companion::descriptor, name = "icon", number = 7, type = FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion), value = ListItem::icon, jsonName = "icon"))
        val descriptor = Descriptor(
            messageClass = ListItem::class,
            messageCompanion = ListItem.Companion
            ,
            fields = fields,
        )
        return descriptor
    }
}

package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ListItemIconAccessor
import com.pelleza.internal.ListItemIconSetter
import com.pelleza.internal.ListItemIdAccessor
import com.pelleza.internal.ListItemIdSetter
import com.pelleza.internal.ListItemImageAccessor
import com.pelleza.internal.ListItemImageMissingColorAccessor
import com.pelleza.internal.ListItemImageMissingColorSetter
import com.pelleza.internal.ListItemImageSetter
import com.pelleza.internal.ListItemSubtitleAccessor
import com.pelleza.internal.ListItemSubtitleSetter
import com.pelleza.internal.ListItemTitleAccessor
import com.pelleza.internal.ListItemTitleSetter
import kotlin.jvm.functions.Function0
import unnamed.Descriptor
import unnamed.FieldDescriptor

/** Builds the descriptor of [ListItem]; tag 6 is not used. */
internal object ListItemDescriptorFactory : Function0<Descriptor<ListItem>> {
    public override fun invoke(): Descriptor<ListItem> {
        // Capacity 6 matches the six fields added below, even though the tags run up to 7.
        val fields = ArrayList<FieldDescriptor<*>>(6)
        fields.add(FieldDescriptor(accessor = ListItemIdAccessor(ListItem.Companion), name="id", tag = 1, format=FieldDescriptor.Type.Primitive.StringType(false, 1), setter = ListItemIdSetter, redactedName = "id"))
        fields.add(FieldDescriptor(accessor = ListItemImageAccessor(ListItem.Companion), name="image", tag = 2, format=FieldDescriptor.Type.MessageType(RenderedAssetAppearance.Companion), setter = ListItemImageSetter, redactedName = "image"))
        // The wire name is image_missing_color, while redactedName keeps the Kotlin property name
        // imageMissingColor.
        fields.add(FieldDescriptor(accessor = ListItemImageMissingColorAccessor(ListItem.Companion), name="image_missing_color", tag = 3, format=FieldDescriptor.Type.Primitive.StringType(false, 1), setter = ListItemImageMissingColorSetter, redactedName = "imageMissingColor"))
        fields.add(FieldDescriptor(accessor = ListItemTitleAccessor(ListItem.Companion), name="title", tag = 4, format=FieldDescriptor.Type.MessageType(LocalizedString.Companion), setter = ListItemTitleSetter, redactedName = "title"))
        fields.add(FieldDescriptor(accessor = ListItemSubtitleAccessor(ListItem.Companion), name="subtitle", tag = 5, format=FieldDescriptor.Type.MessageType(LocalizedString.Companion), setter = ListItemSubtitleSetter, redactedName = "subtitle"))
        // Icon uses tag 7 and tag 6 is skipped, so no field here is mapped to tag 6. Renumbering
        // icon would change how already encoded data is read.
        fields.add(FieldDescriptor(accessor = ListItemIconAccessor(ListItem.Companion), name="icon", tag = 7, format=FieldDescriptor.Type.MessageType(RenderedAssetAppearance.Companion), setter = ListItemIconSetter, redactedName = "icon"))
        val descriptor = Descriptor(
            messageClass = ListItem::class,
            messageCodec = ListItem.Companion
            ,
            fields = fields,
        )
        return descriptor
    }
}

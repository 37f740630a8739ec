/*
 * Defines the immutable ListItem message. It holds two strings, id and imageMissingColor, two
 * RenderedAssetAppearance images, two LocalizedString texts, and the unknown fields carried over
 * from decoding. Its companion lazily creates the descriptor and the default instance from factory
 * objects. decodeWith gathers values from a Reader into holders and then builds a single instance
 * from them.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import kotlin.jvm.internal.Ref
import unnamed.Descriptor
import unnamed.Message
import unnamed.Reader
import unnamed.UnknownField

public data class ListItem(
    public val id: String = "",
    public val image: RenderedAssetAppearance? = null,
    public val imageMissingColor: String = "",
    public val title: LocalizedString? = null,
    public val subtitle: LocalizedString? = null,
    public val icon: RenderedAssetAppearance? = null,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    public override val descriptor: Descriptor<ListItem>
        get() = Companion.descriptor

    /**
     * Evaluated once, on first read, and reused after that, since the instance never changes.
     */
    public override val protoSize: Int by lazy {
        super.protoSize
    }

    public override operator fun plus(`other`: Message?): ListItem = MessageMerger.merge(this, other)

    public companion object : Message.Companion<ListItem> {
        public override val descriptor: Descriptor<ListItem> by lazy(ListItemDescriptorFactory)

        public val defaultInstance: ListItem by lazy(ListItemDefaultFactory)

        public override fun decodeWith(u: Reader): ListItem {
            val _new = ListItem
            // Strings start empty and messages start as null, matching the constructor defaults. A
            // field missing from the input therefore decodes to its default value.
            val id = Ref.ObjectRef<String>().apply {
                element = ""
            }
            val image = Ref.ObjectRef<RenderedAssetAppearance>().apply {
                element = null
            }
            val imageMissingColor = Ref.ObjectRef<String>().apply {
                element = ""
            }
            val title = Ref.ObjectRef<LocalizedString>().apply {
                element = null
            }
            val subtitle = Ref.ObjectRef<LocalizedString>().apply {
                element = null
            }
            val icon = Ref.ObjectRef<RenderedAssetAppearance>().apply {
                element = null
            }
            // Field 6 has no branch, like every number outside 1 to 5 and 7, so the callback
            // ignores it. If a number repeats, the last value assigned is kept.
            val unknownFields = u.readMessage(_new) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> id.element = fieldValue as String
                    2 -> image.element = fieldValue as RenderedAssetAppearance
                    3 -> imageMissingColor.element = fieldValue as String
                    4 -> title.element = fieldValue as LocalizedString
                    5 -> subtitle.element = fieldValue as LocalizedString
                    7 -> icon.element = fieldValue as RenderedAssetAppearance
                }
            }
            // The returned instance carries the map that readMessage returned, together with the
            // collected values.
            return ListItem(
                id = id.element,
                image = image.element,
                imageMissingColor = imageMissingColor.element,
                title = title.element,
                subtitle = subtitle.element,
                icon = icon.element,
                unknownFields = unknownFields
            )
        }
    }
}

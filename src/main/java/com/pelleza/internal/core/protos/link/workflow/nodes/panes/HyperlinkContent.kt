/*
 * Defines the immutable HyperlinkContent message, which holds optional text and action submessages
 * and keeps the unknown fields from decoding. Its companion lazily builds the descriptor and the
 * default instance through factory objects. decodeWith collects field values from a Reader and
 * then constructs the instance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import kotlin.jvm.internal.Ref
import unnamed.Descriptor
import unnamed.Message
import unnamed.Reader
import unnamed.UnknownField

public data class HyperlinkContent(
    public val text: LocalizedString? = null,
    public val action: LocalAction? = null,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    public override val descriptor: Descriptor<HyperlinkContent>
        get() = Companion.descriptor

    /**
     * Evaluated once, on first read, and reused after that; the instance never changes, since
     * every property is a val.
     */
    public override val protoSize: Int by lazy {
        super.protoSize
    }

    public override operator fun plus(`other`: Message?): HyperlinkContent = MessageMerger.merge(this, other)

    public companion object : Message.Companion<HyperlinkContent> {
        public override val descriptor: Descriptor<HyperlinkContent> by lazy(HyperlinkContentDescriptorFactory)

        public val defaultInstance: HyperlinkContent by lazy(HyperlinkContentDefaultFactory)

        public override fun decodeWith(u: Reader): HyperlinkContent {
            val _new = HyperlinkContent
            // ObjectRef holders let the readMessage callback assign these locals. If a number
            // repeats, the value the reader delivers last is kept.
            val text = Ref.ObjectRef<LocalizedString>().apply {
                element = null
            }
            val action = Ref.ObjectRef<LocalAction>().apply {
                element = null
            }
            val unknownFields = u.readMessage(_new) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // The cast throws ClassCastException if the reader hands over another type for
                    // this number. Numbers other than 1 and 2 fall through the when unchanged.
                    1 -> text.element = fieldValue as LocalizedString
                    2 -> action.element = fieldValue as LocalAction
                }
            }
            return HyperlinkContent(
                text = text.element,
                action = action.element,
                unknownFields = unknownFields
            )
        }
    }
}

/*
 * Models a protobuf-style message whose single oneof holds either a localization key or an already
 * translated string. The companion's descriptor lists both fields, reading them through the key
 * and translation getters. decodeWith builds an instance from a MessageDecoder, and plus hands
 * merging to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.Descriptor
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.UnknownField

data class LocalizedString(
    val keyOrTranslation: KeyOrTranslation<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override val descriptor: Descriptor<LocalizedString>
        get() = LocalizedString.descriptor

    // Oneof: holds either a localization key or an already translated text.
    sealed class KeyOrTranslation<ValueType> constructor(value: ValueType) : Message.OneOf<ValueType>(value) {
        class Key @JvmOverloads constructor(key: String = "") : LocalizedString.KeyOrTranslation<String>(key)

        class Translation @JvmOverloads constructor(translation: String = "") : LocalizedString.KeyOrTranslation<String>(translation)
    }

    /**
     * Returns null unless the oneof currently holds a Key, so key and translation are never both
     * non-null.
     */
    val key: String?
        get() = (keyOrTranslation as? KeyOrTranslation.Key)?.value


    val translation: String?
        get() = (keyOrTranslation as? KeyOrTranslation.Translation)?.value

    /**
     * Computed on first access and then cached for this instance.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    override operator fun plus(other: Message?): LocalizedString {
        return MessageMerger.merge(this, other)
    }

    companion object: Message.Companion<LocalizedString> {
        val defaultInstance: LocalizedString by lazy {
            LocalizedString()
        }

        override val descriptor: Descriptor<LocalizedString> by lazy {
            // Field numbers 1 and 2 here must match the cases handled in decodeWith.
            val fields = ArrayList<FieldDescriptor<LocalizedString, *>>(2)
            fields.add(
                FieldDescriptor(
                    this::descriptor,
                    "key",
                    1,
                    FieldDescriptor.Type.Primitive.String(true),
                    LocalizedString::key,
                    true,
                    "key"))
            fields.add(
                FieldDescriptor(
                    this::descriptor,
                    "translation",
                    2,
                    FieldDescriptor.Type.Primitive.String(true),
                    LocalizedString::translation,
                    true,
                    "translation"))
            Descriptor(LocalizedString::class, this, fields)
        }

        override fun decodeWith(u: MessageDecoder): LocalizedString {
            var keyOrTranslation: KeyOrTranslation<*>? = null
            // Fields are applied in the order read, so if both numbers appear the last one wins:
            // key then translation yields a Translation. Numbers other than 1 and 2 match no case,
            // and the map readMessage returns becomes unknownFields.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // The cast assumes the decoder hands field 1 over as a String, per its String
                    // descriptor.
                    1 -> keyOrTranslation = KeyOrTranslation.Key(fieldValue as String)
                    2 -> keyOrTranslation = KeyOrTranslation.Translation(fieldValue as String)
                }
            }
            return LocalizedString(
                keyOrTranslation = keyOrTranslation,
                unknownFields = unknownFields
            )
        }
    }
}

/*
 * Describes a protobuf-style message that holds a display language string and a repeated list of
 * country codes, and keeps any other fields as unknown. The lazily built descriptor maps field
 * number 1 to displayLanguage and field number 2 to countryCodes, for generic handling by the
 * message runtime. decodeWith assembles an instance from a Reader field by field, and plus hands
 * merging to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.workflow.primitives

import com.pelleza.internal.MessageMerger
import kotlin.jvm.internal.Ref
import unnamed.MessageDescriptor
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.Reader
import unnamed.UnknownField
import unnamed.ListWithSize

data class Locale(
    val displayLanguage: String = "",
    val countryCodes: List<String> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {

    /**
     * Computed from the supertype's logic on first access, then reused for this instance.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    override val descriptor: MessageDescriptor<Locale>
        get() = Companion.descriptor

    override operator fun plus(other: Message?): Locale {
        return MessageMerger.merge(this, other)
    }

    private object DefaultInstanceFactory : () -> Locale {

        override fun invoke(): Locale {
            return Locale()
        }
    }

    private object DescriptorFactory : () -> MessageDescriptor<Locale> {

        override fun invoke(): MessageDescriptor<Locale> {
            // The capacity of 2 matches the two field descriptors added below.
            val fields: MutableList<FieldDescriptor<Locale, *>> = ArrayList(2)
            fields.add(
                FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "display_language",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = Locale::displayLanguage,
                    jsonName = "displayLanguage",
                ),
            )
            fields.add(
                FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "country_codes",
                    number = 2,
                    type = FieldDescriptor.Type.Repeated(
                        FieldDescriptor.Type.Primitive.String(),
                    ),
                    value = Locale::countryCodes,
                    jsonName = "countryCodes",
                ),
            )
            return MessageDescriptor(
                messageClass = Locale::class,
                messageCompanion = Companion,
                fields = fields,
            )
        }
    }

    companion object : Message.Companion<Locale> {
        val defaultInstance: Locale by lazy(
            DefaultInstanceFactory
        )

        override val descriptor: MessageDescriptor<Locale> by lazy(DescriptorFactory)

        override fun decodeWith(u: Reader): Locale {
            // Ref holders let the reader lambda assign these locals. If field 1 never appears the
            // value stays "", and if it repeats the last value wins.
            val displayLanguage = Ref.ObjectRef<String>().apply { element = "" }
            val countryCodes = Ref.ObjectRef<ListWithSize.Builder<String>?>().apply { element = null }
            @Suppress("UNCHECKED_CAST")
            val unknownFields = u.readMessage(Companion) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> displayLanguage.element = fieldValue as String
                    // The builder is created on the first occurrence, and every later occurrence
                    // appends to it, so chunks ["US"] then ["CA","MX"] yield three codes in order.
                    2 -> countryCodes.element = (countryCodes.element ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<String>) }
                }
            }
            // Without any decoded entries the shared empty list is used
            val countryCodesBuilder = countryCodes.element
            val countryCodesList: List<String> = if (countryCodesBuilder != null) {
                val items = countryCodesBuilder.list
                ListWithSize(items)
            } else {
                ListWithSize.empty()
            }
            return Locale(displayLanguage.element, countryCodesList, unknownFields)
        }
    }
}

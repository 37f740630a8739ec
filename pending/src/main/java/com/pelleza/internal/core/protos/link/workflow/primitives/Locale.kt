package com.pelleza.internal.core.protos.link.workflow.primitives

import com.pelleza.internal.CountryCodesGetter
import com.pelleza.internal.DefaultInstanceProvider
import com.pelleza.internal.DisplayLanguageGetter
import com.pelleza.internal.FieldDecoder
import com.pelleza.internal.MessageMerger
import com.pelleza.internal.RegistrationApiClient
import kotlin.jvm.internal.Ref
import unnamed.Arrays2
import unnamed.Descriptor2
import unnamed.FieldDescriptor
import unnamed.Helpers
import unnamed.Message
import unnamed.Reader
import unnamed.RepeatedValues
import unnamed.UnknownField

data class Locale(
    val displayLanguage: String = "",
    val countryCodes: List<String> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {

    /**
     * Computed once per instance on first access; the class is immutable, so the cached size stays
     * valid.
     */
    override val protoSize: Int by lazy {
        Arrays2.computeProtoSize(this)
    }

    override val descriptor: Descriptor2<Locale>
        get() = Companion.descriptor

    override operator fun plus(other: Message?): Locale {
        return MessageMerger.merge(this, other)
    }

    private object DefaultInstanceFactory : () -> Locale {

        override fun invoke(): Locale {
            return Locale()
        }
    }

    private object DescriptorFactory : () -> Descriptor2<Locale> {

        override fun invoke(): Descriptor2<Locale> {
            // Capacity 2 matches the two fields added below.
            val fields: MutableList<FieldDescriptor<Locale, *>> = ArrayList(2)
            fields.add(
                FieldDescriptor(
                    messageDescriptor = DefaultInstanceProvider(Companion),
                    name = "display_language",
                    tag = 1,
                    wireType = FieldDescriptor.Type.Primitive.StringType(),
                    getValue = DisplayLanguageGetter,
                    propertyName = "displayLanguage",
                ),
            )
            // Tag 2 is repeated, so every occurrence on the wire adds one entry to countryCodes.
            fields.add(
                FieldDescriptor(
                    messageDescriptor = RegistrationApiClient(Companion),
                    name = "country_codes",
                    tag = 2,
                    wireType = FieldDescriptor.Type.Repeated(
                        adapter = FieldDescriptor.Type.Primitive.StringType(),
                    ),
                    getValue = CountryCodesGetter,
                    propertyName = "countryCodes",
                ),
            )
            return Descriptor2(
                messageKClass = Locale::class,
                messageType = Companion,
                fields = fields,
            )
        }
    }

    companion object : Message.MessageCodec<Locale> {
        val defaultInstance: Locale by lazy(
            DefaultInstanceFactory
        )

        /**
         * Built once on first use and shared by every instance through the descriptor getter.
         */
        override val descriptor: Descriptor2<Locale> by lazy(DescriptorFactory)

        override fun decodeWith(u: Reader): Locale {
            // Starts at the constructor default, so a message that omits field 1 decodes to the
            // same value as a default instance.
            val displayLanguage = Ref.ObjectRef<String>().apply { element = "" }
            // The builder stays null until a field 2 entry is decoded, so a message without
            // country codes allocates no list.
            val countryCodes = Ref.ObjectRef<RepeatedValues.Builder<String>?>().apply { element = null }
            val unknownFields = u.read(Companion, FieldDecoder(displayLanguage, countryCodes))
            // Without any decoded entries the shared empty list is used
            val countryCodesBuilder = countryCodes.element
            val countryCodesList: RepeatedValues<String> = if (countryCodesBuilder != null) {
                val items = countryCodesBuilder.list
                Helpers.toRepeatedValues(items, items, null)
            } else {
                RepeatedValues.EMPTY
            }
            // Fields the reader did not recognise are kept on the instance together with the
            // decoded values.
            return Locale(displayLanguage.element, countryCodesList, unknownFields)
        }
    }
}

/*
 * Describes an institution for display as an immutable protobuf-style message: a localized name, a
 * brand URL, a logo given as a RenderedAssetAppearance, and a primary color. The lazily built
 * companion descriptor maps field numbers 1 to 4 to these properties and their JSON names.
 * decodeWith rebuilds an instance from a Reader by the same numbers, and plus hands merging to the
 * shared message merger.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger.merge as mergeRenderedInstitution
import unnamed.Descriptor
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.Reader
import unnamed.UnknownField

data class RenderedInstitution(
    val name: LocalizedString? = null,
    val brandUrl: String = "",
    val logo: RenderedAssetAppearance? = null,
    val primaryColor: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Evaluated once per instance on first access and cached after that.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: Descriptor<RenderedInstitution> get() = RenderedInstitution.descriptor

    override operator fun plus(other: Message?): RenderedInstitution = mergeRenderedInstitution(other)

    companion object : Message.Companion<RenderedInstitution> {
        // One shared instance with every property at its default, created on first use.
        val defaultInstance: RenderedInstitution by lazy { RenderedInstitution() }

        // The number of each FieldDescriptor must match the branch that decodeWith uses for that
        // property, or decoded values land in the wrong field.
        override val descriptor: Descriptor<RenderedInstitution> by lazy {
            Descriptor(
                RenderedInstitution::class,
                RenderedInstitution,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Message(LocalizedString),
                        value = RenderedInstitution::name,
                        jsonName = "name"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "brand_url",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = RenderedInstitution::brandUrl,
                        jsonName = "brandUrl"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "logo",
                        number = 3,
                        type = FieldDescriptor.Type.Message(RenderedAssetAppearance),
                        value = RenderedInstitution::logo,
                        jsonName = "logo"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "primary_color",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = RenderedInstitution::primaryColor,
                        jsonName = "primaryColor"
                    )
                )
            )
        }

        // Each local starts at its constructor default, so a field missing from the input decodes
        // to the same value a default-constructed object has.
        override fun decodeWith(u: Reader): RenderedInstitution {
            var name: LocalizedString? = null
            var brandUrl = ""
            var logo: RenderedAssetAppearance? = null
            var primaryColor = ""
            // Each field read arrives as its number and an untyped value; the map returned here is
            // passed on as unknownFields.
            return u.readMessage(RenderedInstitution) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> name = fieldValue as LocalizedString
                    // The cast relies on the reader giving a String for field 2; any other type
                    // throws ClassCastException.
                    2 -> brandUrl = fieldValue as String
                    3 -> logo = fieldValue as RenderedAssetAppearance
                    // Numbers other than 1 to 4 match no branch, and a later value for a number
                    // overwrites the earlier one.
                    4 -> primaryColor = fieldValue as String
                }
            }.let { RenderedInstitution(name, brandUrl, logo, primaryColor, it) }
        }
    }
}

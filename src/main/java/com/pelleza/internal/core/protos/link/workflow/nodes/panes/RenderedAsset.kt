/*
 * Models a protobuf-style message as immutable data classes, with a lazily built descriptor that
 * records each field's wire name, tag number, type and getter. A companion decodeWith reads tagged
 * values from a Reader into local variables and builds the instance once, after the whole message
 * is read. Dimensions is a nested message with the same shape. The url, bytes and asset fields
 * share one Content slot, so at most one of them is set. Merging two messages goes through
 * MessageMerger via plus.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger.merge as mergeDimensions
import com.pelleza.internal.MessageMerger.merge as mergeRenderedAsset
import unnamed.ByteString
import unnamed.MessageDescriptor
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.Reader
import unnamed.Timestamp
import unnamed.UnknownField

/**
 * The defaults are an empty id, false for isTemplate, and null for the unset expiry, dimensions
 * and content. unknownFields is the map that Reader.readMessage returns during decoding.
 */
data class RenderedAsset(

    val id: String = "",

    val expiry: Timestamp? = null,

    val dimensions: Dimensions? = null,

    val isTemplate: Boolean = false,

    val content: Content<*>? = null,

    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    data class Dimensions(

        val width: Int = 0,

        val height: Int = 0,

        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {

        override fun plus(other: Message?): Dimensions = mergeDimensions(this, other)

        override val descriptor: MessageDescriptor<Dimensions> get() = Dimensions.descriptor

        /**
         * The size is computed once on first access and then cached, which stays correct because
         * every property is a val.
         */
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<Dimensions> {
            override val descriptor: MessageDescriptor<Dimensions> by lazy {
                // The initial capacity of 2 equals the number of fields added below.
                val fieldsList = ArrayList<FieldDescriptor<Dimensions, *>>(2)
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor, "width", 1, FieldDescriptor.Type.Primitive.UInt32(),
                        Dimensions::width, false, "width"
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor, "height", 2, FieldDescriptor.Type.Primitive.UInt32(),
                        Dimensions::height, false, "height"
                    )
                )
                MessageDescriptor(Dimensions::class, this, fieldsList)
            }

            /**
             * A tag that never appears leaves its local at 0, so an empty input decodes to
             * Dimensions(0, 0). Tags other than 1 and 2 are not assigned here.
             */
            override fun decodeWith(u: Reader): Dimensions {
                var width = 0
                var height = 0
                val unknownFields = u.readMessage(
                    Dimensions
                ) { tag, value ->
                    when (tag) {
                        1 -> width = value as Int
                        2 -> height = value as Int
                    }
                }

                return Dimensions(width, height, unknownFields)
            }

            /**
             * Created lazily with all-default fields.
             */
            val defaultInstance: Dimensions by lazy { Dimensions() }
        }
    }

    /**
     * The asset's content: a URL, raw bytes, or an inlined [SDKAsset].
     */
    sealed class Content<V>(value: V) : Message.OneOf<V>(value) {
        class Url(url: String = "") : Content<String>(url)
        class Bytes(bytes: ByteString = ByteString.EMPTY) : Content<ByteString>(bytes)
        /**
         * The default asset is the enum entry that SDKAsset.fromValue maps from 0.
         */
        class Asset(asset: SDKAsset = SDKAsset.fromValue(0)) : Content<SDKAsset>(asset)
    }

    /**
     * Each accessor returns a value only when content holds that variant and null otherwise. For
     * example, a Content.Url leaves bytes and asset null. The descriptor uses these accessors as
     * the getters for the oneof fields.
     */
    inline val bytes get() = (content as? Content.Bytes)?.value
    inline val asset get() = (content as? Content.Asset)?.value
    inline val url get() = (content as? Content.Url)?.value

    override fun plus(other: Message?): RenderedAsset = mergeRenderedAsset(this, other)

    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<RenderedAsset> get() = RenderedAsset.descriptor

    companion object : Message.Companion<RenderedAsset> {
        override val descriptor: MessageDescriptor<RenderedAsset> by lazy {
            // The capacity of 7 equals the seven fields added below.
            val fieldsList = ArrayList<FieldDescriptor<RenderedAsset, *>>(7)
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor, "id", 1, FieldDescriptor.Type.Primitive.String(),
                    RenderedAsset::id, false, "id"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor, "expiry", 2, FieldDescriptor.Type.Message(Timestamp.Companion),
                    RenderedAsset::expiry, false, "expiry"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor,
                    "dimensions",
                    3,
                    FieldDescriptor.Type.Message(Dimensions.Companion),
                    RenderedAsset::dimensions,
                    false,
                    "dimensions"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor, "is_template", 4, FieldDescriptor.Type.Primitive.Bool(),
                    RenderedAsset::isTemplate, false, "isTemplate"
                )
            )
            // url, bytes and asset pass true both to their type and as the sixth argument, unlike
            // the fields above. Their getters read through content.
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor, "url", 5, FieldDescriptor.Type.Primitive.String(true),
                    RenderedAsset::url, true, "url"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor, "bytes", 6, FieldDescriptor.Type.Primitive.Bytes(true),
                    RenderedAsset::bytes, true, "bytes"
                )
            )
            // The asset field uses tag 8, matching the branch in decodeWith.
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor, "asset", 8, FieldDescriptor.Type.Enum(SDKAsset.Companion, true),
                    RenderedAsset::asset, true, "asset"
                )
            )
            MessageDescriptor(RenderedAsset::class, this, fieldsList)
        }

        override fun decodeWith(u: Reader): RenderedAsset {
            var id: String = ""
            var expiry: Timestamp? = null
            var dimensions: Dimensions? = null
            var isTemplate = false
            // content starts as null, so a message with none of tags 5, 6 or 8 decodes with no
            // content.
            var content: Content<*>? = null

            val unknownFields = u.readMessage(
                RenderedAsset
            ) { tag, value ->
                when (tag) {
                    1 -> id = value as String
                    2 -> expiry = value as Timestamp
                    3 -> dimensions = value as Dimensions
                    4 -> isTemplate = value as Boolean
                    // Each oneof tag overwrites content, so the last of tags 5, 6 or 8 read wins.
                    // For example, url followed by bytes yields Content.Bytes.
                    5 -> content = Content.Url(value as String)
                    6 -> content = Content.Bytes(value as ByteString)
                    8 -> content = Content.Asset(value as SDKAsset)
                }
            }

            // The instance is built only after readMessage has consumed every tag, so the fields
            // reflect the final assignments.
            return RenderedAsset(id, expiry, dimensions, isTemplate, content, unknownFields)
        }

        /**
         * Created lazily with all-default fields.
         */
        val defaultInstance: RenderedAsset by lazy { RenderedAsset() }
    }
}

/*
 * Holds an optional dark and light RenderedAsset as an immutable protobuf-style message. The
 * companion's descriptor ties field numbers 1 and 2 to the two properties, and decodeWith builds
 * an instance from a Reader using those same numbers. Combining two messages with plus is handed
 * to the shared message merger.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger.merge as mergeRenderedAssetAppearance
import unnamed.Descriptor
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.Reader
import unnamed.UnknownField

data class RenderedAssetAppearance(
    val darkAppearance: RenderedAsset? = null,
    val lightAppearance: RenderedAsset? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Computed from the Message default on first read, then kept for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: Descriptor<RenderedAssetAppearance> get() = RenderedAssetAppearance.descriptor

    override operator fun plus(other: Message?): RenderedAssetAppearance = mergeRenderedAssetAppearance(other)

    companion object : Message.Companion<RenderedAssetAppearance> {
        val defaultInstance: RenderedAssetAppearance by lazy { RenderedAssetAppearance() }

        // Built once on first use; messageDescriptor gets a property reference, since reading
        // descriptor inside its own initializer would recurse.
        override val descriptor: Descriptor<RenderedAssetAppearance> by lazy {
            Descriptor(
                RenderedAssetAppearance::class,
                RenderedAssetAppearance,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "dark_appearance",
                        number = 1,
                        type = FieldDescriptor.Type.Message(RenderedAsset),
                        value = RenderedAssetAppearance::darkAppearance,
                        jsonName = "darkAppearance"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "light_appearance",
                        number = 2,
                        type = FieldDescriptor.Type.Message(RenderedAsset),
                        value = RenderedAssetAppearance::lightAppearance,
                        jsonName = "lightAppearance"
                    )
                )
            )
        }

        override fun decodeWith(u: Reader): RenderedAssetAppearance {
            var darkAppearance: RenderedAsset? = null
            var lightAppearance: RenderedAsset? = null
            // readMessage runs the lambda for each field it reads and returns the unknown fields,
            // which become the third constructor argument; absent fields stay null.
            return u.readMessage(RenderedAssetAppearance) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // Numbers other than 1 and 2 match no branch, and a repeated number overwrites
                    // the earlier value here.
                    1 -> darkAppearance = fieldValue as RenderedAsset
                    2 -> lightAppearance = fieldValue as RenderedAsset
                }
            }.let { RenderedAssetAppearance(darkAppearance, lightAppearance, it) }
        }
    }
}

/*
 * Holds a protobuf-style message with a PEM public key string and an encryption scheme, and keeps
 * any fields it does not recognize. The companion's decodeWith gets each field number and value
 * from the reader through a callback, then builds an immutable instance. The lazily built
 * descriptor maps field numbers 1 and 2 to the two properties and their types. Equality and
 * hashing cover the unknown fields as well as the two known ones.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.Descriptor
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.Reader
import unnamed.UnknownField

data class SDKEncryptionMetadata (
    val publicEncryptionPemKey: String = "",
    val scheme: SDKEncryptionScheme = SDKEncryptionScheme.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    
    override val descriptor: Descriptor<SDKEncryptionMetadata>
        get() = SDKEncryptionMetadata.descriptor
    
    override operator fun plus(other: Message?): SDKEncryptionMetadata = MessageMerger.merge(this, other)
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SDKEncryptionMetadata) return false
        if (publicEncryptionPemKey != other.publicEncryptionPemKey) return false
        if (scheme != other.scheme) return false
        // Two instances with identical known fields but different retained unknown fields are not
        // equal.
        if (unknownFields != other.unknownFields) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = publicEncryptionPemKey.hashCode()
        // Combines the same three properties that equals compares, using a multiplier of 31, so
        // equal instances hash equally.
        result = 31 * result + (scheme.hashCode())
        result = 31 * result + (unknownFields.hashCode())
        return result
    }
    
    override fun toString(): String = buildString {
        append("SDKEncryptionMetadata(")
        append("publicEncryptionPemKey=").append(publicEncryptionPemKey).append(", ")
        append("scheme=").append(scheme).append(", ")
        append("unknownFields=").append(unknownFields).append(")")
    }
    
    /**
     * Computed on first access and then cached, which relies on the instance's values not changing
     * afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }
    
    companion object Companion : Message.Companion<SDKEncryptionMetadata> {
        val defaultInstance: SDKEncryptionMetadata by lazy { SDKEncryptionMetadata() }

        override fun decodeWith(u: Reader): SDKEncryptionMetadata {
            // Starts from the constructor's defaults, so a field missing from the input keeps its
            // default.
            var publicEncryptionPemKey = ""
            var scheme: SDKEncryptionScheme = SDKEncryptionScheme.fromValue(0)
            // Known fields are captured here; the rest come back as unknown fields.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // The casts expect the reader to deliver values already converted to the types
                    // the descriptor declares, so these field numbers must match the descriptor
                    // below.
                    1 -> publicEncryptionPemKey = fieldValue as String
                    2 -> scheme = fieldValue as SDKEncryptionScheme
                }
            }
            return SDKEncryptionMetadata(
                publicEncryptionPemKey = publicEncryptionPemKey,
                scheme = scheme,
                unknownFields = unknownFields,
            )
        }
        
        /**
         * Lazy because each field descriptor refers back to this descriptor through a property
         * reference.
         */
        override val descriptor: Descriptor<SDKEncryptionMetadata> by lazy {
            val fields = mutableListOf<FieldDescriptor<SDKEncryptionMetadata, *>>(FieldDescriptor(
                this::descriptor,
                "public_encryption_pem_key",
                1,
                FieldDescriptor.Type.Primitive.String(),
                SDKEncryptionMetadata::publicEncryptionPemKey,
                false,
                "publicEncryptionPemKey"
            ), FieldDescriptor(
                this::descriptor,
                "scheme",
                2,
                FieldDescriptor.Type.Enum(SDKEncryptionScheme),
                SDKEncryptionMetadata::scheme,
                false,
                "scheme"
            ))
            Descriptor(SDKEncryptionMetadata::class, Companion, fields)
        }
    }
}

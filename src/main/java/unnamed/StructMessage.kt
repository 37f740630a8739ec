/*
 * A message type holding a string-keyed map of values, plus unknown fields kept from decoding. The
 * companion describes field 1 as a string-to-message map. It decodes by gathering that field's
 * entries into one builder and then building a StructMessage. Equality and hashing use both maps,
 * and the encoded size is computed once, on first access.
 */
package unnamed

class StructMessage(
    val fields: Map<String, MessageValueType>,
    override val unknownFields: Map<Int, UnknownField>
) : Message {

    companion object : Message.Companion<StructMessage> {
        /**
         * A shared empty instance, built lazily through the no-argument constructor.
         */
        val defaultInstance: StructMessage by lazy { StructMessage() }

        override val descriptor: MessageDescriptor<StructMessage> by lazy {
            MessageDescriptor(
                StructMessage::class, this, ArrayList<FieldDescriptor<StructMessage, *>>(1).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "fields",
                            number = 1,
                            type = FieldDescriptor.Type.Map(
                                FieldDescriptor.Type.Primitive.String(),
                                FieldDescriptor.Type.Message(
                                    MessageValueType
                                )
                            ),
                            value = StructMessage::fields,
                            jsonName = "fields"
                        )
                    )
                }
            )
        }

        override fun decodeWith(u: MessageDecoder): StructMessage {
            // entries of field 1 are collected into a builder while reading
            var fields: ProtoMap.Builder<String, MessageValueType>? = null
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // Map entries can arrive across several occurrences of field 1, so each batch
                    // is appended to one builder, which is created the first time the field
                    // appears.
                    1 -> fields = (fields ?: ProtoMap.Builder()).apply {
                        @Suppress("UNCHECKED_CAST")
                        entries.addAll(fieldValue as Sequence<ProtoMap.ProtoMapEntry<String, MessageValueType>>)
                    }
                }
            }
            // Copied into a val because the captured var cannot be smart-cast after a null check.
            val builder = fields
            // When no field-1 entries were read, the shared EMPTY map is used through an unchecked
            // cast.
            @Suppress("UNCHECKED_CAST")
            val fieldsMap: ProtoMap<String, MessageValueType> =
                if (builder != null) ProtoMap(builder.entries)
                else ProtoMap.EMPTY as ProtoMap<String, MessageValueType>
            return StructMessage(fieldsMap, unknownFields)
        }
    }

    /**
     * Computed by the binary encoder on first access and then reused.
     */
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override val descriptor: MessageDescriptor<StructMessage>
        get() = StructMessage.descriptor

    // default constructor
    constructor() : this(
        fields = emptyMap(),
        unknownFields = emptyMap()
    )

    override fun equals(other: Any?): Boolean = this === other || other is StructMessage && this.fields ==
            other.fields && this.unknownFields == other.unknownFields

    override fun hashCode(): Int {
        var result = this.fields.hashCode()

        // For example, a fields hash of 5 and an unknownFields hash of 2 give 31*5+2 = 157.
        result = 31 * result + this.unknownFields.hashCode()

        return result
    }

    override fun toString(): String =
        "Struct(fields=" + this.fields +
                ", unknownFields=" + this.unknownFields +
                ")"
}

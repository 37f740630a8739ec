// Stands in for pbandk 0.10's well-known wrapper messages (pbandk.wkt: google/protobuf/wrappers.proto)
// that the tree has no copy of (it holds DoubleValue2 and StringValue). Own code. A field of a
// wrapper type holds the bare value (a Long? for Int64Value); the binary and JSON codecs wrap it.
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1

internal fun <M : Message, T> wrapperDescriptor(
    messageClass: KClass<M>,
    companion: Message.Companion<M>,
    type: FieldDescriptor.Type,
    value: KProperty1<M, T>
): MessageDescriptor<M> =
    MessageDescriptor(messageClass, companion, listOf(FieldDescriptor(companion::descriptor, "value", 1, type, value, false, "value")))

data class FloatValue(val value: Float = 0.0f, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<FloatValue> get() = Companion.descriptor
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override fun plus(other: Message?): FloatValue = protoMerge(this, other)

    companion object : Message.Companion<FloatValue> {
        override val descriptor: MessageDescriptor<FloatValue> by lazy {
            wrapperDescriptor(FloatValue::class, this, FieldDescriptor.Type.Primitive.Float(), FloatValue::value)
        }

        override fun decodeWith(u: MessageDecoder): FloatValue {
            var value: Float = 0.0f
            val unknownFields = u.readMessage(this) { _, v -> value = v as Float }
            return FloatValue(value, unknownFields)
        }
    }
}

data class Int64Value(val value: Long = 0L, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<Int64Value> get() = Companion.descriptor
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override fun plus(other: Message?): Int64Value = protoMerge(this, other)

    companion object : Message.Companion<Int64Value> {
        override val descriptor: MessageDescriptor<Int64Value> by lazy {
            wrapperDescriptor(Int64Value::class, this, FieldDescriptor.Type.Primitive.Int64(), Int64Value::value)
        }

        override fun decodeWith(u: MessageDecoder): Int64Value {
            var value: Long = 0L
            val unknownFields = u.readMessage(this) { _, v -> value = v as Long }
            return Int64Value(value, unknownFields)
        }
    }
}

data class UInt64Value(val value: Long = 0L, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<UInt64Value> get() = Companion.descriptor
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override fun plus(other: Message?): UInt64Value = protoMerge(this, other)

    companion object : Message.Companion<UInt64Value> {
        override val descriptor: MessageDescriptor<UInt64Value> by lazy {
            wrapperDescriptor(UInt64Value::class, this, FieldDescriptor.Type.Primitive.UInt64(), UInt64Value::value)
        }

        override fun decodeWith(u: MessageDecoder): UInt64Value {
            var value: Long = 0L
            val unknownFields = u.readMessage(this) { _, v -> value = v as Long }
            return UInt64Value(value, unknownFields)
        }
    }
}

data class Int32Value(val value: Int = 0, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<Int32Value> get() = Companion.descriptor
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override fun plus(other: Message?): Int32Value = protoMerge(this, other)

    companion object : Message.Companion<Int32Value> {
        override val descriptor: MessageDescriptor<Int32Value> by lazy {
            wrapperDescriptor(Int32Value::class, this, FieldDescriptor.Type.Primitive.Int32(), Int32Value::value)
        }

        override fun decodeWith(u: MessageDecoder): Int32Value {
            var value: Int = 0
            val unknownFields = u.readMessage(this) { _, v -> value = v as Int }
            return Int32Value(value, unknownFields)
        }
    }
}

data class UInt32Value(val value: Int = 0, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<UInt32Value> get() = Companion.descriptor
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override fun plus(other: Message?): UInt32Value = protoMerge(this, other)

    companion object : Message.Companion<UInt32Value> {
        override val descriptor: MessageDescriptor<UInt32Value> by lazy {
            wrapperDescriptor(UInt32Value::class, this, FieldDescriptor.Type.Primitive.UInt32(), UInt32Value::value)
        }

        override fun decodeWith(u: MessageDecoder): UInt32Value {
            var value: Int = 0
            val unknownFields = u.readMessage(this) { _, v -> value = v as Int }
            return UInt32Value(value, unknownFields)
        }
    }
}

data class BoolValue(val value: Boolean = false, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<BoolValue> get() = Companion.descriptor
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override fun plus(other: Message?): BoolValue = protoMerge(this, other)

    companion object : Message.Companion<BoolValue> {
        override val descriptor: MessageDescriptor<BoolValue> by lazy {
            wrapperDescriptor(BoolValue::class, this, FieldDescriptor.Type.Primitive.Bool(), BoolValue::value)
        }

        override fun decodeWith(u: MessageDecoder): BoolValue {
            var value: Boolean = false
            val unknownFields = u.readMessage(this) { _, v -> value = v as Boolean }
            return BoolValue(value, unknownFields)
        }
    }
}

data class BytesValue(val value: ByteString = ByteString.EMPTY, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<BytesValue> get() = Companion.descriptor
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override fun plus(other: Message?): BytesValue = protoMerge(this, other)

    companion object : Message.Companion<BytesValue> {
        override val descriptor: MessageDescriptor<BytesValue> by lazy {
            wrapperDescriptor(BytesValue::class, this, FieldDescriptor.Type.Primitive.Bytes(), BytesValue::value)
        }

        override fun decodeWith(u: MessageDecoder): BytesValue {
            var value: ByteString = ByteString.EMPTY
            val unknownFields = u.readMessage(this) { _, v -> value = v as ByteString }
            return BytesValue(value, unknownFields)
        }
    }
}

// The spellings the tree's pieces use for the wrappers (FieldValueExtractor, JsonMessageEncoder,
// TextInputValidation).
typealias pg4 = DoubleValue2
typealias oh4 = FloatValue
typealias uh4 = Int64Value
typealias ti4 = UInt64Value
typealias rh4 = Int32Value
typealias qi4 = UInt32Value
typealias gg4 = BoolValue
typealias bi4 = StringValue
typealias jg4 = BytesValue
typealias IntValue = Int32Value
typealias LongValue = Int64Value
typealias UIntValue = UInt32Value
typealias ListWrapper = UInt64Value

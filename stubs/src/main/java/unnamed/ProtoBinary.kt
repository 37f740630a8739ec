// Stands in for pbandk 0.10's binary wire format (encodeToByteArray, decodeFromByteArray, the
// message size, merging), which no registry here serves. Own code: protobuf wire types 0, 1, 2, 5,
// driven by the message and field descriptors; values of Message, Enum and Map fields are read
// through the tree's FieldValueExtractor.
package unnamed

import java.io.ByteArrayOutputStream
import kotlin.reflect.KProperty1

fun Message.encodeToByteArray(): ByteArray = BinaryMessageEncoder.encode(this)

fun <T : Message> Message.Companion<T>.decodeFromByteArray(arr: ByteArray): T =
    decodeWith(BinaryWireDecoder(arr, 0, arr.size))

/**
 * [a] with [b] merged in: set scalars of [b] win, messages merge, lists append. A [b] of
 * another type (or null) leaves [a] as it is.
 */
fun <T : Message> protoMerge(a: T, b: Message?): T {
    if (b == null || b::class != a::class) return a
    @Suppress("UNCHECKED_CAST")
    val companion = a.descriptor.messageCompanion as Message.Companion<T>
    // Protobuf defines merging as reading the two encodings one after the other.
    return companion.decodeFromByteArray(a.encodeToByteArray() + b.encodeToByteArray())
}

/** The wrapper kind FieldValueExtractor unwraps (0 to 8), or null for a plain message. */
internal fun wrapperKind(companion: Message.Companion<*>): Int? = when (companion) {
    DoubleValue2.Companion -> 0
    FloatValue.Companion -> 1
    Int64Value.Companion -> 2
    UInt64Value.Companion -> 3
    Int32Value.Companion -> 4
    UInt32Value.Companion -> 5
    BoolValue.Companion -> 6
    StringValue.Companion -> 7
    BytesValue.Companion -> 8
    else -> null
}

internal class ProtoWriter {
    private val out = ByteArrayOutputStream()

    fun varint(value: Long) {
        var v = value
        while (v and 0x7FL.inv() != 0L) {
            out.write(((v and 0x7F) or 0x80).toInt())
            v = v ushr 7
        }
        out.write(v.toInt())
    }

    fun tag(number: Int, wireType: Int) = varint(((number shl 3) or wireType).toLong())

    fun fixed32(value: Int) {
        for (i in 0 until 4) out.write((value ushr (8 * i)) and 0xFF)
    }

    fun fixed64(value: Long) {
        for (i in 0 until 8) out.write(((value ushr (8 * i)) and 0xFF).toInt())
    }

    fun lengthDelimited(bytes: ByteArray) {
        varint(bytes.size.toLong())
        out.write(bytes)
    }

    fun raw(bytes: ByteArray) = out.write(bytes)

    fun toByteArray(): ByteArray = out.toByteArray()
}

object BinaryMessageEncoder {
    fun encode(message: Message): ByteArray = ProtoWriter().also { writeMessage(it, message) }.toByteArray()

    /**
     * This finds the size by encoding the whole message, so each call builds the full byte array,
     * while pbandk's generated code adds up the field sizes without encoding.
     */
    @JvmStatic
    fun sizeOf(message: Message): Int = encode(message).size

    private fun writeMessage(w: ProtoWriter, message: Message) {
        for (fd in message.descriptor.fields) {
            @Suppress("UNCHECKED_CAST")
            val value = (fd.value as KProperty1<Message, Any?>).get(message) ?: continue
            // Oneof members are written whenever set, even at their default value.
            if (!fd.oneofMember && fd.type.isDefaultValue(value)) continue
            writeField(w, fd.number, fd.type, value)
        }
        for (field in message.unknownFields.values) {
            for (v in field.values) {
                w.tag(field.fieldNum, v.wireType)
                w.raw(v.rawBytes.bytes)
            }
        }
    }

    private fun writeField(w: ProtoWriter, number: Int, type: FieldDescriptor.Type, value: Any) {
        when (type) {
            is FieldDescriptor.Type.Primitive<*> -> {
                w.tag(number, wireTypeOf(type))
                writePrimitive(w, type, value)
            }
            is FieldDescriptor.Type.Enum<*> -> {
                w.tag(number, 0)
                w.varint((value as Message.Enum).value.toLong())
            }
            is FieldDescriptor.Type.Message<*> -> {
                w.tag(number, 2)
                w.lengthDelimited(messageBytes(type, value))
            }
            is FieldDescriptor.Type.Repeated -> {
                val list = value as List<*>
                val valueType = type.valueType
                if (type.packed && isPackable(valueType)) {
                    val inner = ProtoWriter()
                    for (item in list) {
                        if (valueType is FieldDescriptor.Type.Enum<*>) inner.varint((item as Message.Enum).value.toLong())
                        else writePrimitive(inner, valueType as FieldDescriptor.Type.Primitive<*>, item!!)
                    }
                    w.tag(number, 2)
                    w.lengthDelimited(inner.toByteArray())
                } else {
                    for (item in list) if (item != null) writeField(w, number, valueType, item)
                }
            }
            is FieldDescriptor.Type.Map -> {
                val entry = type.entryCompanion
                for ((k, v) in value as Map<*, *>) {
                    val inner = ProtoWriter()
                    if (k != null && !entry.keyType.isDefaultValue(k)) writeField(inner, 1, entry.keyType, k)
                    if (v != null && !entry.valueType.isDefaultValue(v)) writeField(inner, 2, entry.valueType, v)
                    w.tag(number, 2)
                    w.lengthDelimited(inner.toByteArray())
                }
            }
        }
    }

    /** A message value, or the bare value of a wrapper field (a Long for Int64Value...). */
    private fun messageBytes(type: FieldDescriptor.Type.Message<*>, value: Any): ByteArray {
        if (value is Message) return encode(value)
        val inner = ProtoWriter()
        val valueField = type.messageCompanion.descriptor.fields.first()
        if (!valueField.type.isDefaultValue(value)) writeField(inner, valueField.number, valueField.type, value)
        return inner.toByteArray()
    }

    private fun isPackable(type: FieldDescriptor.Type) = type is FieldDescriptor.Type.Enum<*> ||
        (type is FieldDescriptor.Type.Primitive<*> && type !is FieldDescriptor.Type.Primitive.String &&
            type !is FieldDescriptor.Type.Primitive.Bytes)

    internal fun wireTypeOf(type: FieldDescriptor.Type.Primitive<*>): Int = when (type) {
        is FieldDescriptor.Type.Primitive.Double -> 1
        is FieldDescriptor.Type.Primitive.Float -> 5
        is FieldDescriptor.Type.Primitive.String, is FieldDescriptor.Type.Primitive.Bytes -> 2
        else -> 0
    }

    private fun writePrimitive(w: ProtoWriter, type: FieldDescriptor.Type.Primitive<*>, value: Any) {
        when (type) {
            is FieldDescriptor.Type.Primitive.Double -> w.fixed64(java.lang.Double.doubleToRawLongBits(value as Double))
            is FieldDescriptor.Type.Primitive.Float -> w.fixed32(java.lang.Float.floatToRawIntBits(value as Float))
            is FieldDescriptor.Type.Primitive.Int64, is FieldDescriptor.Type.Primitive.UInt64 -> w.varint(value as Long)
            // int32 is sign-extended to 64 bits on the wire; uint32 is not.
            is FieldDescriptor.Type.Primitive.Int32 -> w.varint((value as Int).toLong())
            is FieldDescriptor.Type.Primitive.UInt32 -> w.varint((value as Int).toLong() and 0xFFFFFFFFL)
            is FieldDescriptor.Type.Primitive.Bool -> w.varint(if (value as Boolean) 1 else 0)
            is FieldDescriptor.Type.Primitive.String -> w.lengthDelimited((value as String).toByteArray(Charsets.UTF_8))
            is FieldDescriptor.Type.Primitive.Bytes -> w.lengthDelimited((value as ByteString).bytes)
        }
    }
}

/** Reads one message's fields from [buf] between [pos] and [end]. */
class BinaryWireDecoder(private val buf: ByteArray, private var pos: Int, private val end: Int) : MessageDecoder {

    override fun <T : Message> readMessage(
        messageCompanion: Message.Companion<T>,
        fieldFn: (Int, Any) -> Unit
    ): Map<Int, UnknownField> {
        val fields = messageCompanion.descriptor.fields.associateBy { it.number }
        val unknown = LinkedHashMap<Int, UnknownField>()
        while (pos < end) {
            val tag = varint().toInt()
            val number = tag ushr 3
            val wireType = tag and 7
            val fd = fields[number]
            if (fd == null) {
                val start = pos
                skip(wireType)
                val value = UnknownField.Value(wireType, ByteString(buf.copyOfRange(start, pos)))
                unknown[number] = UnknownField(number, unknown[number]?.values.orEmpty() + value)
                continue
            }
            fieldFn(number, readValue(fd.type, wireType))
        }
        return unknown
    }

    /** Reads a length-delimited message of [companion]'s type. */
    fun <T : Message> readMessage(companion: Message.Companion<T>): T {
        val length = varint().toInt()
        val inner = BinaryWireDecoder(buf, pos, pos + length)
        pos += length
        return companion.decodeWith(inner)
    }

    fun <T : Message.Enum> readEnum(companion: Message.Enum.Companion<T>): T = companion.fromValue(varint().toInt())

    private fun readValue(type: FieldDescriptor.Type, wireType: Int): Any = when (type) {
        is FieldDescriptor.Type.Primitive<*> -> readPrimitive(type)
        is FieldDescriptor.Type.Enum<*> -> FieldValueExtractor(10, type).invoke(this)!!
        is FieldDescriptor.Type.Message<*> ->
            FieldValueExtractor(wrapperKind(type.messageCompanion) ?: 9, type).invoke(this)!!
        is FieldDescriptor.Type.Map -> FieldValueExtractor(11, type).invoke(this)!!
        is FieldDescriptor.Type.Repeated -> {
            val valueType = type.valueType
            if (wireType == 2 && (valueType is FieldDescriptor.Type.Enum<*> ||
                    (valueType is FieldDescriptor.Type.Primitive<*> && BinaryMessageEncoder.wireTypeOf(valueType) != 2))
            ) {
                // Packed: one length-delimited run of values.
                val length = varint().toInt()
                val stop = pos + length
                val items = ArrayList<Any>()
                while (pos < stop) items += readValue(valueType, -1)
                items.asSequence()
            } else {
                sequenceOf(readValue(valueType, wireType))
            }
        }
    }

    private fun readPrimitive(type: FieldDescriptor.Type.Primitive<*>): Any = when (type) {
        is FieldDescriptor.Type.Primitive.Double -> java.lang.Double.longBitsToDouble(fixed64())
        is FieldDescriptor.Type.Primitive.Float -> java.lang.Float.intBitsToFloat(fixed32())
        is FieldDescriptor.Type.Primitive.Int64, is FieldDescriptor.Type.Primitive.UInt64 -> varint()
        is FieldDescriptor.Type.Primitive.Int32, is FieldDescriptor.Type.Primitive.UInt32 -> varint().toInt()
        is FieldDescriptor.Type.Primitive.Bool -> varint() != 0L
        is FieldDescriptor.Type.Primitive.String -> String(bytes(), Charsets.UTF_8)
        is FieldDescriptor.Type.Primitive.Bytes -> ByteString(bytes())
    }

    private fun bytes(): ByteArray {
        val length = varint().toInt()
        require(length >= 0 && pos + length <= end) { "Truncated message" }
        return buf.copyOfRange(pos, pos + length).also { pos += length }
    }

    private fun varint(): Long {
        var result = 0L
        var shift = 0
        while (true) {
            require(pos < end) { "Truncated message" }
            val b = buf[pos++].toInt()
            result = result or ((b and 0x7F).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
            require(shift < 64) { "Malformed varint" }
        }
    }

    private fun fixed32(): Int {
        require(pos + 4 <= end) { "Truncated message" }
        var v = 0
        for (i in 0 until 4) v = v or ((buf[pos++].toInt() and 0xFF) shl (8 * i))
        return v
    }

    private fun fixed64(): Long {
        require(pos + 8 <= end) { "Truncated message" }
        var v = 0L
        for (i in 0 until 8) v = v or ((buf[pos++].toLong() and 0xFF) shl (8 * i))
        return v
    }

    private fun skip(wireType: Int) {
        when (wireType) {
            0 -> varint()
            1 -> fixed64()
            2 -> bytes()
            5 -> fixed32()
            else -> throw IllegalArgumentException("Unsupported wire type $wireType")
        }
    }
}

typealias wf4 = BinaryWireDecoder

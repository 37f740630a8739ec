// Stands in for pbandk 0.10's JSON support (encodeToJsonString, decodeFromJsonString, JsonConfig)
// and the well-known Value and ListValue messages, which no registry here serves. Own code. Encoding
// goes through the tree's own JsonMessageEncoder and JsonEncoder; decoding is written here from the
// proto3 JSON mapping: fields by json name or proto name, 64-bit numbers as strings or numbers,
// bytes as base64, enums by name or number, Timestamp as RFC 3339 text, wrappers as bare values.
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive

/**
 * With the default ignoreUnknownFieldsInInput of true, this stub skips JSON keys that no field
 * declares, while the proto3 JSON mapping has parsers reject unknown fields by default and ignore
 * them only when an option asks for it.
 */
data class JsonConfig(
    val encodeDefaults: Boolean = false,
    val explicitNulls: Boolean = false,
    val compactOutput: Boolean = false,
    val useFieldNames: Boolean = false,
    val ignoreUnknownFieldsInInput: Boolean = true
) {
    companion object {
        @JvmField
        val DEFAULT = JsonConfig()
    }
}

interface MessageEncoder {
    fun <T : Message> encode(message: T)
}

fun Message.encodeToJsonString(jsonConfig: JsonConfig = JsonConfig.DEFAULT): String {
    val encoder = JsonMessageEncoder(jsonConfig)
    encoder.encode(this)
    val json = Json { prettyPrint = !jsonConfig.compactOutput }
    return json.encodeToString(JsonElement.serializer(), encoder.result!!)
}

fun <T : Message> Message.Companion<T>.decodeFromJsonString(data: String, jsonConfig: JsonConfig = JsonConfig.DEFAULT): T =
    JsonMessageDecoder(jsonConfig).decodeMessage(this, Json.parseToJsonElement(data))

/** Calendar sums for the RFC 3339 form of Timestamp (proleptic Gregorian, UTC). */
object TimeUtils {
    @JvmStatic
    fun isLeapYear(year: Int): Boolean = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)

    /** Seconds in the four years starting at [year]. */
    @JvmStatic
    fun secondsInFourYears(year: Int): Long = (0 until 4).sumOf { if (isLeapYear(year + it)) 366L else 365L } * 86400L

    @JvmStatic
    fun secondsInMonth(month: Int, leapYear: Boolean): Long = 86400L * when (month) {
        2 -> if (leapYear) 29 else 28
        4, 6, 9, 11 -> 30
        else -> 31
    }

    /** Nanoseconds as 3, 6 or 9 fraction digits. */
    @JvmStatic
    fun formatNanos(nanos: Int): String = when {
        nanos % 1_000_000 == 0 -> (nanos / 1_000_000).toString().padStart(3, '0')
        nanos % 1_000 == 0 -> (nanos / 1_000).toString().padStart(6, '0')
        else -> nanos.toString().padStart(9, '0')
    }
}

/** google.protobuf.Value: one of null, number, string, bool, struct or list. */
data class ValueMessage(
    val value: Kind<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<ValueMessage> get() = Companion.descriptor
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override fun plus(other: Message?): ValueMessage = protoMerge(this, other)

    val nullValue: NullValue? get() = (value as? Kind.NullKind)?.value
    val numberValue: Double? get() = (value as? Kind.NumberKind)?.value
    val stringValue: String? get() = (value as? Kind.StringKind)?.value
    val boolValue: Boolean? get() = (value as? Kind.BoolKind)?.value
    val structValue: StructMessage? get() = (value as? Kind.StructKind)?.value
    val listValue: ListValue? get() = (value as? Kind.ListKind)?.value

    sealed class Kind<V>(value: V) : Message.OneOf<V>(value) {
        class NullKind(nullValue: NullValue = NullValue.CONVERTER.fromValue(0)) : Kind<NullValue>(nullValue)
        class NumberKind(numberValue: Double = 0.0) : Kind<Double>(numberValue)
        class StringKind(stringValue: String = "") : Kind<String>(stringValue)
        class BoolKind(boolValue: Boolean = false) : Kind<Boolean>(boolValue)
        class StructKind(structValue: StructMessage) : Kind<StructMessage>(structValue)
        class ListKind(listValue: ListValue) : Kind<ListValue>(listValue)
    }

    companion object : Message.Companion<ValueMessage> {
        override val descriptor: MessageDescriptor<ValueMessage> by lazy {
            MessageDescriptor(
                ValueMessage::class, this, listOf(
                    FieldDescriptor(this::descriptor, "null_value", 1, FieldDescriptor.Type.Enum(NullValue.CONVERTER), ValueMessage::nullValue, true, "nullValue"),
                    FieldDescriptor(this::descriptor, "number_value", 2, FieldDescriptor.Type.Primitive.Double(true), ValueMessage::numberValue, true, "numberValue"),
                    FieldDescriptor(this::descriptor, "string_value", 3, FieldDescriptor.Type.Primitive.String(true), ValueMessage::stringValue, true, "stringValue"),
                    FieldDescriptor(this::descriptor, "bool_value", 4, FieldDescriptor.Type.Primitive.Bool(true), ValueMessage::boolValue, true, "boolValue"),
                    FieldDescriptor(this::descriptor, "struct_value", 5, FieldDescriptor.Type.Message(StructMessage), ValueMessage::structValue, true, "structValue"),
                    FieldDescriptor(this::descriptor, "list_value", 6, FieldDescriptor.Type.Message(ListValue), ValueMessage::listValue, true, "listValue")
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): ValueMessage {
            var value: Kind<*>? = null
            val unknownFields = u.readMessage(this) { number, v ->
                when (number) {
                    1 -> value = Kind.NullKind(v as NullValue)
                    2 -> value = Kind.NumberKind(v as Double)
                    3 -> value = Kind.StringKind(v as String)
                    4 -> value = Kind.BoolKind(v as Boolean)
                    5 -> value = Kind.StructKind(v as StructMessage)
                    6 -> value = Kind.ListKind(v as ListValue)
                }
            }
            return ValueMessage(value, unknownFields)
        }
    }
}

/** google.protobuf.ListValue. */
data class ListValue(
    val value: List<ValueMessage> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<ListValue> get() = Companion.descriptor
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override fun plus(other: Message?): ListValue = protoMerge(this, other)

    companion object : Message.Companion<ListValue> {
        override val descriptor: MessageDescriptor<ListValue> by lazy {
            MessageDescriptor(
                ListValue::class, this, listOf(
                    FieldDescriptor(this::descriptor, "values", 1, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ValueMessage)), ListValue::value, false, "values")
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): ListValue {
            var values: ListWithSize.Builder<ValueMessage>? = null
            val unknownFields = u.readMessage(this) { number, v ->
                @Suppress("UNCHECKED_CAST")
                if (number == 1) values = (values ?: ListWithSize.Builder()).apply { list.addAll(v as Sequence<ValueMessage>) }
            }
            return ListValue(ListWithSize.Builder.fixed(values), unknownFields)
        }
    }
}

typealias MessageValueType = ValueMessage
typealias ProtoValue = ValueMessage

/** Reads messages from their proto3 JSON form. */
class JsonMessageDecoder(private val jsonConfig: JsonConfig = JsonConfig.DEFAULT) {

    fun <T : Message> decodeMessage(companion: Message.Companion<T>, element: JsonElement): T =
        when (companion) {
            // Well-known types with their own JSON forms.
            Timestamp.Companion -> {
                @Suppress("UNCHECKED_CAST")
                val instant = java.time.Instant.parse(element.jsonPrimitive.content)
                Timestamp(instant.epochSecond, instant.nano, emptyMap()) as T
            }
            StructMessage.Companion, ValueMessage.Companion, ListValue.Companion -> {
                @Suppress("UNCHECKED_CAST")
                structValue(companion, element) as T
            }
            else -> companion.decodeWith(ObjectDecoder(element as JsonObject))
        }

    private fun structValue(companion: Message.Companion<*>, element: JsonElement): Message = when (companion) {
        StructMessage.Companion -> StructMessage(
            (element as JsonObject).mapValues { structValue(ValueMessage, it.value) as ValueMessage }, emptyMap()
        )
        ListValue.Companion -> ListValue((element as JsonArray).map { structValue(ValueMessage, it) as ValueMessage })
        else -> ValueMessage(
            when {
                element is JsonNull -> ValueMessage.Kind.NullKind()
                element is JsonObject -> ValueMessage.Kind.StructKind(structValue(StructMessage, element) as StructMessage)
                element is JsonArray -> ValueMessage.Kind.ListKind(structValue(ListValue, element) as ListValue)
                (element as JsonPrimitive).isString -> ValueMessage.Kind.StringKind(element.content)
                element.content == "true" || element.content == "false" -> ValueMessage.Kind.BoolKind(element.boolean)
                else -> ValueMessage.Kind.NumberKind(element.double)
            }
        )
    }

    private inner class ObjectDecoder(private val obj: JsonObject) : MessageDecoder {
        override fun <T : Message> readMessage(
            messageCompanion: Message.Companion<T>,
            fieldFn: (Int, Any) -> Unit
        ): Map<Int, UnknownField> {
            for (fd in messageCompanion.descriptor.fields) {
                val element = obj[fd.jsonName ?: fd.name] ?: obj[fd.name] ?: continue
                if (element is JsonNull && !isNullValue(fd.type)) continue
                fieldFn(fd.number, readValue(fd.type, element))
            }
            if (!jsonConfig.ignoreUnknownFieldsInInput) {
                val known = messageCompanion.descriptor.fields.flatMap { listOfNotNull(it.name, it.jsonName) }.toSet()
                obj.keys.firstOrNull { it !in known }?.let { throw IllegalArgumentException("Unknown field: $it") }
            }
            return emptyMap()
        }
    }

    private fun isNullValue(type: FieldDescriptor.Type) =
        type is FieldDescriptor.Type.Message<*> && type.messageCompanion == ValueMessage.Companion

    private fun readValue(type: FieldDescriptor.Type, element: JsonElement): Any = when (type) {
        is FieldDescriptor.Type.Primitive<*> -> readPrimitive(type, element.jsonPrimitive)
        is FieldDescriptor.Type.Enum<*> -> {
            val p = element.jsonPrimitive
            if (p.isString) type.enumCompanion.fromName(p.content) else type.enumCompanion.fromValue(p.content.toInt())
        }
        is FieldDescriptor.Type.Message<*> -> {
            val kind = wrapperKind(type.messageCompanion)
            if (kind != null) {
                readPrimitive(type.messageCompanion.descriptor.fields.first().type as FieldDescriptor.Type.Primitive<*>, element.jsonPrimitive)
            } else {
                decodeMessage(type.messageCompanion, element)
            }
        }
        is FieldDescriptor.Type.Repeated -> (element as JsonArray).map { readValue(type.valueType, it) }.asSequence()
        is FieldDescriptor.Type.Map -> {
            val entry = type.entryCompanion
            (element as JsonObject).map { (k, v) ->
                @Suppress("UNCHECKED_CAST")
                ProtoMap.ProtoMapEntry(
                    readValue(entry.keyType, JsonPrimitive(k)), readValue(entry.valueType, v),
                    entry as ProtoMap.ProtoMapEntry.EntryAdapter<Any, Any>, emptyMap()
                )
            }.asSequence()
        }
    }

    /**
     * The Bytes branch uses the MIME decoder, which skips characters outside the standard base64
     * alphabet, so URL-safe '-' and '_' are dropped here rather than decoded, while the proto3
     * JSON mapping accepts URL-safe base64 as well as standard.
     */
    private fun readPrimitive(type: FieldDescriptor.Type.Primitive<*>, p: JsonPrimitive): Any = when (type) {
        is FieldDescriptor.Type.Primitive.Double -> p.content.toDouble()
        is FieldDescriptor.Type.Primitive.Float -> p.content.toFloat()
        is FieldDescriptor.Type.Primitive.Int64 -> p.content.toLong()
        is FieldDescriptor.Type.Primitive.UInt64 -> java.lang.Long.parseUnsignedLong(p.content)
        is FieldDescriptor.Type.Primitive.Int32 -> p.content.toInt()
        is FieldDescriptor.Type.Primitive.UInt32 -> java.lang.Integer.parseUnsignedInt(p.content)
        is FieldDescriptor.Type.Primitive.Bool -> p.content.toBooleanStrict()
        is FieldDescriptor.Type.Primitive.String -> p.content
        is FieldDescriptor.Type.Primitive.Bytes -> ByteString(java.util.Base64.getMimeDecoder().decode(p.content))
    }
}

/*
 * Turns one Message into a kotlinx JsonElement and stores it in result. encode chooses a path by
 * the message's type. Wrapper messages pass their single value to the shared JsonEncoder.
 * Timestamp and Duration are built by hand into date-time and seconds strings. Struct, ListValue
 * and ValueMessage map onto JSON objects, arrays and scalars. Any other message becomes a JSON
 * object built field by field from its descriptor. Each instance serves one message: once result
 * is set, a second encode call throws.
 */
package unnamed

import kotlin.reflect.KProperty1
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

public class JsonMessageEncoder(
    private val jsonConfig: JsonConfig
): MessageEncoder {
    /**
     * Stays null until encode succeeds, so it also serves as the guard against reuse.
     */
    public var result: JsonElement? = null
    private val json = Json {
        prettyPrint = !jsonConfig.compactOutput
    }

    /**
     * Every value below the top level is encoded here, with the same config as this encoder.
     */
    private val elementEncoder = JsonEncoder(jsonConfig)

    override fun <T : Message> encode(message: T) {
        if (result != null) {
            throw IllegalStateException("JsonMessageEncoder can't be reused with multiple messages")
        }

        // Specific message types are matched before the generic else branch, so they never fall
        // into field-by-field object encoding.
        result = when (message) {
            is DoubleValue2 -> encodeValue(message, message.value)
            is FloatValue -> encodeValue(message, message.value)
            is IntValue -> encodeValue(message, message.value)
            is LongValue -> encodeValue(message, message.value)
            is BoolValue -> encodeValue(message, message.value)
            is UIntValue -> encodeValue(message, message.value)
            is BytesValue -> encodeValue(message, message.value)
            is StringValue -> encodeValue(message, message.value)
            is ListWrapper -> encodeValue(message, message.value)

            is Timestamp -> {
                val seconds = message.seconds
                val nanos = message.nanos
                // These bounds limit the output to 0001-01-01T00:00:00Z through
                // 9999-12-31T23:59:59Z, so the year always fits in four digits.
                require(nanos in 0..999999999) {
                    "Timestamp nanos outside of allowed range: '$nanos' !in 0..999999999"
                }
                require(seconds in -62135596800L..253402300799L) {
                    "Timestamp seconds outside of allowed range: '$seconds' !in -62135596800..253402300799"
                }
                // Seconds since 0001-01-01T00:00:00Z, broken down into 400-year cycles, centuries, 4-year blocks, years and months
                var remaining = seconds + 62135596800L
                var year: Int
                // 12622780800 is 146097 days times 86400, the length of one 400-year Gregorian
                // cycle. For seconds 0, remaining is 62135596800, which holds four whole cycles,
                // so year becomes 1601 and 11644473600 seconds remain.
                if (remaining >= 12622780800L) {
                    year = (remaining / 12622780800L).toInt() * 400 + 1
                    remaining %= 12622780800L
                } else {
                    year = 1
                }
                while (true) {
                    val yearOfCycle = year % 400
                    // The first three centuries of a cycle (years 1, 101 and 201 mod 400) have
                    // 36524 days. The fourth has 36525 because it contains the leap year divisible
                    // by 400. For seconds 0 this loop stops at year 1901 with 2177452800 seconds
                    // left. It runs at most three times.
                    val centurySeconds = if (yearOfCycle != 0 && yearOfCycle <= 300) 3155673600L else 3155760000L
                    if (remaining < centurySeconds) {
                        break
                    }
                    remaining -= centurySeconds
                    year += 100
                }
                // Removes whole four-year spans, each sized by TimeUtils for the years it covers.
                while (remaining >= TimeUtils.secondsInFourYears(year)) {
                    remaining -= TimeUtils.secondsInFourYears(year)
                    year += 4
                }
                while (true) {
                    // At most a few single years remain, and each is subtracted using its own
                    // length.
                    val daysInYear = if (TimeUtils.isLeapYear(year)) 366 else 365
                    if (remaining < daysInYear * 86400L) {
                        break
                    }
                    remaining -= daysInYear * 86400L
                    year++
                }
                val leapYear = TimeUtils.isLeapYear(year)
                var month = 1
                // Walks the months of the final year. February's length depends on leapYear.
                while (remaining >= TimeUtils.secondsInMonth(month, leapYear)) {
                    remaining -= TimeUtils.secondsInMonth(month, leapYear)
                    month++
                }
                // remaining is now less than one month, so the whole days give the 1-based day of
                // the month, and the rest splits into hour, minute and second.
                val day = (remaining / 86400L).toInt() + 1
                val secondsOfDay = remaining % 86400L
                val hour = (secondsOfDay / 3600L).toInt()
                val secondsOfHour = secondsOfDay % 3600L
                val minute = (secondsOfHour / 60L).toInt()
                val second = (secondsOfHour % 60L).toInt()
                // Every part is zero-padded to a fixed width, so the string's layout does not
                // depend on the values.
                elementEncoder.fromString(buildString(40) {
                    append(year.toString().padStart(4, '0'))
                    append('-')
                    append(month.toString().padStart(2, '0'))
                    append('-')
                    append(day.toString().padStart(2, '0'))
                    append('T')
                    append(hour.toString().padStart(2, '0'))
                    append(':')
                    append(minute.toString().padStart(2, '0'))
                    append(':')
                    append(second.toString().padStart(2, '0'))
                    // A fractional part is written only when nanos is nonzero. Whole seconds end
                    // directly in 'Z'.
                    if (nanos != 0) {
                        append("." + TimeUtils.formatNanos(nanos))
                    }
                    append('Z')
                })
            }
            is Duration -> {
                var seconds = message.seconds
                var nanos = message.nanos
                require(seconds in -315576000000L..315576000000L) {
                    "Duration seconds outside of allowed range: '$seconds' !in -315576000000..315576000000"
                }
                require(nanos in -999999999..999999999) {
                    "Duration nanos outside of allowed range: '$nanos' !in -999999999..999999999"
                }
                elementEncoder.fromString(buildString(24) {
                    // The sign is written once, and both parts are then negated so that only
                    // magnitudes follow. For example, seconds -1 with nanos -500000000 gives "-1."
                    // plus TimeUtils' text for 500000000, then "s".
                    if (seconds < 0L || nanos < 0) {
                        append('-')
                        seconds = -seconds
                        nanos = -nanos
                    }
                    append(seconds)
                    if (nanos != 0) {
                        append("." + TimeUtils.formatNanos(nanos))
                    }
                    append('s')
                })
            }
            is StructMessage -> elementEncoder.encodeValue(message.fields, message.descriptor.fields.first().type)
            is ListValue -> elementEncoder.fromList(message.value, FieldDescriptor.Type.Message(ValueMessage))
            is ValueMessage -> {
                // A ValueMessage with no kind set, or with NullKind, both become JsonNull.
                when(val value = message.value) {
                    is ValueMessage.Kind.StringKind -> elementEncoder.fromString(value.value)
                    is ValueMessage.Kind.BoolKind -> elementEncoder.fromBoolean(value.value)
                    is ValueMessage.Kind.NumberKind -> elementEncoder.fromDouble(value.value)
                    is ValueMessage.Kind.StructKind -> elementEncoder.encodeValue(value.value.fields, StructMessage.descriptor.fields.first().type)
                    is ValueMessage.Kind.ListKind -> elementEncoder.encodeValue(value.value.value, ListValue.descriptor.fields.first().type)
                    is ValueMessage.Kind.NullKind,
                    null -> JsonNull
                }
            }
            else -> {
                JsonObject(
                    buildMap {
                        // Each descriptor field is read through its KProperty1 by reflection and
                        // becomes at most one key in the object, in descriptor order.
                        message.descriptor.fields.forEach { fieldType ->
                            val value = (fieldType.value as KProperty1<T, *>).get(message)

                            // A oneof member is skipped only when it is null, so a set oneof
                            // member appears even if it holds a default value. Any other field is
                            // skipped when it holds its type's default, unless encodeDefaults is
                            // on.
                            if (
                                (value == null && fieldType.oneofMember) ||
                                !fieldType.oneofMember && !jsonConfig.encodeDefaults && fieldType.type.isDefaultValue(value)
                            ) {
                                return@forEach
                            }

                            val element = when(value) {
                                null -> JsonNull
                                else -> {
                                    // With encodeDefaults and explicitNulls both on, a primitive
                                    // field that tracks presence and holds its default is written
                                    // as JsonNull rather than as its value.
                                    val encodedValue =
                                        if (jsonConfig.encodeDefaults && jsonConfig.explicitNulls && (fieldType.type as? FieldDescriptor.Type.Primitive<*>)?.hasPresence == true && fieldType.type.isDefaultValue(value)) {
                                            null
                                        } else {
                                            value
                                        }
                                    if (encodedValue != null) {
                                        elementEncoder.encodeValue(encodedValue, fieldType.type)
                                    } else {
                                        JsonNull
                                    }
                                }
                            }

                            // The key is the raw field name if useFieldNames is set. Otherwise it
                            // is the descriptor's jsonName, or, failing that, the name converted
                            // to lower camel case.
                            val key = when {
                                jsonConfig.useFieldNames -> fieldType.name
                                else -> fieldType.jsonName ?: run {
                                    // Drop each '_' and capitalize the part that follows it
                                    var name = fieldType.name
                                    var index = -1
                                    while (true) {
                                        // Because the '_' is removed, the search resumes just past
                                        // the letter that shifted into its place. "foo_bar_baz"
                                        // becomes "fooBar_baz", then "fooBarBaz". In "a__b" the
                                        // second '_' cannot be capitalized and is then skipped, so
                                        // the result is "a_b".
                                        index = name.indexOf('_', index + 1)
                                        if (index == -1) {
                                            break
                                        }
                                        name = name.substring(0, index) + name.substring(index + 1).replaceFirstChar { it.uppercase() }
                                    }
                                    name
                                }
                            }

                            // buildMap keeps insertion order, so the output follows descriptor
                            // order.
                            put(key, element)
                        }
                    })
            }
        }
    }

    /**
     * Wrapper messages hold one value, and the type of their first descriptor field tells the
     * element encoder how to write it.
     */
    private fun encodeValue(message: Message, value: Any): JsonElement {
        return elementEncoder.encodeValue(value, message.descriptor.fields.first().type)
    }
}

/*
 * Turns protobuf-style field values into kotlinx JSON elements, with encodeValue choosing the form
 * from the field's FieldDescriptor.Type. Scalars become JSON primitives; signed and unsigned
 * 64-bit integers and non-finite floating values are written as strings, and bytes as unwrapped
 * Base64. Wrapper message types collapse to their scalar, and other messages go through a
 * JsonMessageEncoder built from the shared config. Enums become names or numbers, and repeated and
 * map fields recurse element by element, dropping nulls.
 */
package unnamed;

import android.util.Base64;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;

public final class JsonEncoder {
    /**
     * Used only to build the encoder for nested non-wrapper messages.
     */
    public final JsonConfig config;

    public JsonEncoder(JsonConfig jsonConfig) {
        this.config = jsonConfig;
    }

    public final JsonElement fromBoolean(boolean value) {
        return JsonElementKt.JsonPrimitive(Boolean.valueOf(value));
    }

    public final JsonElement fromBytes(ByteString value) {
        byte[] bytes = value.bytes;
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        // Flag 2 is NO_WRAP, giving one line with no newline; the bytes 1, 2, 3 encode as "AQID".
        String encodeToString = Base64.encodeToString(bytes, 2);
        Intrinsics.checkNotNullExpressionValue(encodeToString, "Base64.encodeToString(bytes, Base64.NO_WRAP)");
        return JsonElementKt.JsonPrimitive(encodeToString);
    }

    public final JsonElement fromDouble(double value) {
        boolean z = true;
        // z stays true only for finite values; infinities and NaN fall through to string forms
        // such as "Infinity" and "NaN", since a JSON number cannot hold them.
        if (!(!Double.isInfinite(value)) || !(!Double.isNaN(value))) {
            z = false;
        }
        if (z) {
            return JsonElementKt.JsonPrimitive((Number) Double.valueOf(value));
        }
        return JsonElementKt.JsonPrimitive(String.valueOf(value));
    }

    public final JsonElement fromFloat(float value) {
        boolean z = true;
        // Applies the same rule as fromDouble to float values.
        if (!(!Float.isInfinite(value)) || !(!Float.isNaN(value))) {
            z = false;
        }
        if (z) {
            return JsonElementKt.JsonPrimitive((Number) Float.valueOf(value));
        }
        return JsonElementKt.JsonPrimitive(String.valueOf(value));
    }

    public final JsonElement fromInt(int value) {
        return JsonElementKt.JsonPrimitive((Number) Integer.valueOf(value));
    }

    public final JsonElement fromLong(long value) {
        // Always written as a string, so 42 becomes "42"; this keeps values beyond 2^53 exact for
        // readers that parse numbers as doubles.
        return JsonElementKt.JsonPrimitive(String.valueOf(value));
    }

    public final JsonElement fromList(List<? extends Object> list, FieldDescriptor.Type type) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(type, "valueType");
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // Null elements are dropped, so the array can be shorter than the list.
            if (obj != null) {
                arrayList.add(encodeValue(obj, type));
            }
        }
        return new JsonArray(arrayList);
    }

    public final JsonElement fromString(String str) {
        return JsonElementKt.JsonPrimitive(str);
    }

    public final JsonElement fromUnsignedInt(int value) {
        // A negative int holds an unsigned value of 2^31 or more and is written as a string, so -1
        // becomes "4294967295"; other values stay numbers.
        if (value < 0) {
            return JsonElementKt.JsonPrimitive(Integer.toUnsignedString(value));
        }
        return JsonElementKt.JsonPrimitive((Number) Integer.valueOf(value));
    }

    public final JsonElement fromUnsignedLong(long value) {
        // The long is read as unsigned and always written as a string, so -1 becomes
        // "18446744073709551615".
        return JsonElementKt.JsonPrimitive(Long.toUnsignedString(value));
    }

    public final JsonElement encodeValue(Object obj, FieldDescriptor.Type type) {
        JsonElement jsonElement;
        Intrinsics.checkNotNullParameter(obj, "value");
        Intrinsics.checkNotNullParameter(type, "type");
        // Each branch casts obj to the type the descriptor implies, so a mismatched value throws
        // ClassCastException.
        if (type instanceof FieldDescriptor.Type.Primitive.Double) {
            jsonElement = fromDouble(((Double) obj).doubleValue());
        } else if (type instanceof FieldDescriptor.Type.Primitive.Float) {
            jsonElement = fromFloat(((Float) obj).floatValue());
        } else if (type instanceof FieldDescriptor.Type.Primitive.Int64) {
            jsonElement = fromLong(((Long) obj).longValue());
        } else if (type instanceof FieldDescriptor.Type.Primitive.UInt64) {
            jsonElement = fromUnsignedLong(((Long) obj).longValue());
        } else if (type instanceof FieldDescriptor.Type.Primitive.Int32) {
            jsonElement = fromInt(((Integer) obj).intValue());
        } else if (type instanceof FieldDescriptor.Type.Primitive.Bool) {
            jsonElement = fromBoolean(((Boolean) obj).booleanValue());
        } else if (type instanceof FieldDescriptor.Type.Primitive.String) {
            jsonElement = fromString((String) obj);
        } else if (type instanceof FieldDescriptor.Type.Primitive.Bytes) {
            jsonElement = fromBytes((ByteString) obj);
        } else if (type instanceof FieldDescriptor.Type.Primitive.UInt32) {
            jsonElement = fromUnsignedInt(((Integer) obj).intValue());
        } else if (type instanceof FieldDescriptor.Type.Message) {
            FieldDescriptor.Type.Message messageType = (FieldDescriptor.Type.Message) type;
            Message.Companion codec = messageType.getMessageCompanion();
            // Well-known wrapper messages are written as their bare scalar, using the same rules
            // as the matching primitive.
            if (Intrinsics.areEqual(codec, DoubleValue2.Companion)) {
                jsonElement = fromDouble(((Double) obj).doubleValue());
            } else if (Intrinsics.areEqual(codec, FloatValue.Companion)) {
                jsonElement = fromFloat(((Float) obj).floatValue());
            } else if (Intrinsics.areEqual(codec, Int64Value.Companion)) {
                jsonElement = fromLong(((Long) obj).longValue());
            } else if (Intrinsics.areEqual(codec, UInt64Value.Companion)) {
                jsonElement = fromUnsignedLong(((Long) obj).longValue());
            } else if (Intrinsics.areEqual(codec, Int32Value.Companion)) {
                jsonElement = fromInt(((Integer) obj).intValue());
            } else if (Intrinsics.areEqual(codec, UInt32Value.Companion)) {
                jsonElement = fromUnsignedInt(((Integer) obj).intValue());
            } else if (Intrinsics.areEqual(codec, BoolValue.Companion)) {
                jsonElement = fromBoolean(((Boolean) obj).booleanValue());
            } else if (Intrinsics.areEqual(codec, StringValue.Companion)) {
                jsonElement = fromString((String) obj);
            } else if (Intrinsics.areEqual(codec, BytesValue.Companion)) {
                jsonElement = fromBytes((ByteString) obj);
            } else {
                // Any other message gets a fresh encoder; a null result after encode means nothing
                // was written, and this raises IllegalStateException.
                JsonMessageEncoder jsonMessageEncoder = new JsonMessageEncoder(this.config);
                jsonMessageEncoder.encode((Message) obj);
                jsonElement = jsonMessageEncoder.getResult();
                if (jsonElement == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Must call writeMessage() before ");
                    sb.append("toJsonElement()");
                    throw new IllegalStateException(sb.toString().toString());
                }
            }
        } else if (type instanceof FieldDescriptor.Type.Enum) {
            // A NullValue enum always encodes as JSON null, whatever obj holds.
            if (((FieldDescriptor.Type.Enum) type).getEnumCompanion() instanceof NullValue.NullValueConverter) {
                jsonElement = JsonNull.INSTANCE;
            } else {
                Message.Enum enumValue = (Message.Enum) obj;
                Intrinsics.checkNotNullParameter(enumValue, "value");
                String name = enumValue.getName();
                // When there is no name, the numeric value is written, so an unnamed value 7 gives
                // 7.
                if (name != null) {
                    jsonElement = JsonElementKt.JsonPrimitive(name);
                } else {
                    jsonElement = JsonElementKt.JsonPrimitive((Number) Integer.valueOf(enumValue.getValue()));
                }
            }
        } else if (type instanceof FieldDescriptor.Type.Repeated) {
            jsonElement = fromList((List) obj, ((FieldDescriptor.Type.Repeated) type).getValueType());
        } else if (type instanceof FieldDescriptor.Type.Map) {
            Map map = (Map) obj;
            ProtoMap.ProtoMapEntry.EntryAdapter entryAdapter = ((FieldDescriptor.Type.Map) type).getEntryCompanion();
            FieldDescriptor.Type keyType = entryAdapter.keyType;
            FieldDescriptor.Type valueType = entryAdapter.valueType;
            Intrinsics.checkNotNullParameter(map, "map");
            Intrinsics.checkNotNullParameter(keyType, "keyType");
            Intrinsics.checkNotNullParameter(valueType, "valueType");
            // A LinkedHashMap keeps the source map's iteration order in the output object.
            Map linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Entries with a null key or a null value are skipped.
                if (key != null && value != null) {
                    // The key is encoded by its own type and its primitive content becomes the
                    // JSON field name, so int key 5 becomes "5" and true becomes "true".
                    String keyString = JsonElementKt.getJsonPrimitive(encodeValue(key, keyType)).getContent();
                    JsonElement encodeValue = encodeValue(value, valueType);
                    Intrinsics.checkNotNullParameter(keyString, "key");
                    Intrinsics.checkNotNullParameter(encodeValue, "element");
                    // If two keys give the same string, the later value replaces the earlier one
                    // at the first key's position.
                    JsonElement jsonElement2 = (JsonElement) linkedHashMap.put(keyString, encodeValue);
                }
            }
            jsonElement = new JsonObject(linkedHashMap);
        } else {
            // Any descriptor type not matched above is rejected.
            throw new NoWhenBranchMatchedException();
        }
        return jsonElement;
    }
}

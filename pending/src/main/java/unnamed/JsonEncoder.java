package unnamed;

import android.util.Base64;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Turns protobuf-style field values into JSON elements according to their field type.
 */
public final class JsonEncoder {
    public final JsonConfig config;

    public JsonEncoder(JsonConfig jsonConfig) {
        this.config = jsonConfig;
    }

    public final JsonElement fromBoolean(boolean value) {
        return new LiteralElement(Boolean.valueOf(value), false);
    }

    public final JsonElement fromBytes(se4 value) {
        byte[] bytes = value.a;
        ct1.f(bytes, "bytes");
        // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
        String encodeToString = Base64.encodeToString(bytes, 2);
        ct1.e(encodeToString, "Base64.encodeToString(bytes, Base64.NO_WRAP)");
        return BigDecimalUtils.stringPrimitive(encodeToString);
    }

    public final JsonElement fromDouble(double value) {
        boolean z = true;
        // Finite values become JSON numbers. NaN and infinities cannot be JSON numbers, so they
        // become strings such as "NaN" or "Infinity".
        if (!(!Double.isInfinite(value)) || !(!Double.isNaN(value))) {
            z = false;
        }
        if (z) {
            return BigDecimalUtils.numberPrimitive(Double.valueOf(value));
        }
        return BigDecimalUtils.stringPrimitive(String.valueOf(value));
    }

    public final JsonElement fromFloat(float value) {
        boolean z = true;
        if (!(!Float.isInfinite(value)) || !(!Float.isNaN(value))) {
            z = false;
        }
        if (z) {
            return BigDecimalUtils.numberPrimitive(Float.valueOf(value));
        }
        return BigDecimalUtils.stringPrimitive(String.valueOf(value));
    }

    public final JsonElement fromInt(int value) {
        return BigDecimalUtils.numberPrimitive(Integer.valueOf(value));
    }

    public final JsonElement fromLong(long value) {
        // 64-bit values are written as strings, because many JSON readers hold numbers as doubles
        // and lose precision above 2^53.
        return BigDecimalUtils.stringPrimitive(String.valueOf(value));
    }

    public final JsonElement fromList(List<? extends Object> list, FieldInfo.Type type) {
        ct1.f(list, "list");
        ct1.f(type, "valueType");
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // Null list elements are dropped, so the array can be shorter than the list.
            if (obj != null) {
                arrayList.add(encodeValue(obj, type));
            }
        }
        return new JsonArray(arrayList);
    }

    public final JsonElement fromString(String str) {
        return BigDecimalUtils.stringPrimitive(str);
    }

    public final JsonElement fromUnsignedInt(int value) {
        // A negative int here stands for an unsigned value above Integer.MAX_VALUE, for example -1
        // for 4294967295, and is written as unsigned text.
        if (value < 0) {
            return BigDecimalUtils.stringPrimitive(UnsignedIntText.format(value));
        }
        return BigDecimalUtils.numberPrimitive(Integer.valueOf(value));
    }

    public final JsonElement fromUnsignedLong(long value) {
        // Always written as text, like signed 64-bit values.
        return BigDecimalUtils.stringPrimitive(UnsignedLongText.format(value));
    }

    /**
     * The runtime class of obj must match type, or a cast here throws ClassCastException.
     */
    public final JsonElement encodeValue(Object obj, FieldInfo.Type type) {
        JsonElement jsonElement;
        ct1.f(obj, "value");
        ct1.f(type, "type");
        if (type instanceof FieldInfo.Type.Primitive.DoubleType) {
            jsonElement = fromDouble(((Double) obj).doubleValue());
        } else if (type instanceof FieldInfo.Type.Primitive.FloatType) {
            jsonElement = fromFloat(((Float) obj).floatValue());
        } else if (type instanceof FieldInfo.Type.Primitive.Int64Type) {
            jsonElement = fromLong(((Long) obj).longValue());
        } else if (type instanceof FieldInfo.Type.Primitive.UInt64Type) {
            jsonElement = fromUnsignedLong(((Long) obj).longValue());
        } else if (type instanceof FieldInfo.Type.Primitive.Int32Type) {
            jsonElement = fromInt(((Integer) obj).intValue());
        } else if (type instanceof FieldInfo.Type.Primitive.BoolType) {
            jsonElement = fromBoolean(((Boolean) obj).booleanValue());
        } else if (type instanceof FieldInfo.Type.Primitive.StringType) {
            jsonElement = fromString((String) obj);
        } else if (type instanceof FieldInfo.Type.Primitive.BytesType) {
            jsonElement = fromBytes((se4) obj);
        } else if (type instanceof FieldInfo.Type.Primitive.UInt32Type) {
            jsonElement = fromUnsignedInt(((Integer) obj).intValue());
        } else if (type instanceof FieldInfo.Type.MessageType) {
            FieldInfo.Type.MessageType messageType = (FieldInfo.Type.MessageType) type;
            xe4.a codec = messageType.codec;
            // Wrapper message types encode as their bare inner value, not as an object.
            if (ct1.b(codec, DoubleWrapper.CODEC)) {
                jsonElement = fromDouble(((Double) obj).doubleValue());
            } else if (ct1.b(codec, FloatWrapper.CODEC)) {
                jsonElement = fromFloat(((Float) obj).floatValue());
            } else if (ct1.b(codec, Int64Wrapper.CODEC)) {
                jsonElement = fromLong(((Long) obj).longValue());
            } else if (ct1.b(codec, UInt64Wrapper.CODEC)) {
                jsonElement = fromUnsignedLong(((Long) obj).longValue());
            } else if (ct1.b(codec, Int32Wrapper.CODEC)) {
                jsonElement = fromInt(((Integer) obj).intValue());
            } else if (ct1.b(codec, UInt32Wrapper.CODEC)) {
                jsonElement = fromUnsignedInt(((Integer) obj).intValue());
            } else if (ct1.b(codec, BoolWrapper.CODEC)) {
                jsonElement = fromBoolean(((Boolean) obj).booleanValue());
            } else if (ct1.b(codec, StringWrapper.CODEC)) {
                jsonElement = fromString((String) obj);
            } else if (ct1.b(codec, BytesWrapper.CODEC)) {
                jsonElement = fromBytes((se4) obj);
            } else {
                JsonMessageEncoder jsonMessageEncoder = new JsonMessageEncoder(this.config);
                jsonMessageEncoder.encode((xe4) obj);
                jsonElement = jsonMessageEncoder.result;
                // A null result after encoding is treated as an error.
                if (jsonElement == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Must call writeMessage() before ");
                    sb.append("toJsonElement()");
                    throw new IllegalStateException(sb.toString().toString());
                }
            }
        } else if (type instanceof FieldInfo.Type.EnumType) {
            // Enums whose codec is an ai4 always encode as JSON null.
            if (((FieldInfo.Type.EnumType) type).enumCodec instanceof ai4) {
                jsonElement = NullElement.INSTANCE;
            } else {
                xe4.b enumValue = (xe4.b) obj;
                ct1.f(enumValue, "value");
                String name = enumValue.getName();
                // The enum's name is preferred. Without a name, the numeric value is used instead.
                if (name != null) {
                    jsonElement = BigDecimalUtils.stringPrimitive(name);
                } else {
                    jsonElement = BigDecimalUtils.numberPrimitive(Integer.valueOf(enumValue.getValue()));
                }
            }
        } else if (type instanceof FieldInfo.Type.RepeatedType) {
            jsonElement = fromList((List) obj, ((FieldInfo.Type.RepeatedType) type).elementType);
        } else if (type instanceof FieldInfo.Type.MapType) {
            Map map = (Map) obj;
            ProtoMap.ProtoMapEntry.EntryAdapter entryAdapter = ((FieldInfo.Type.MapType) type).entry;
            FieldInfo.Type keyType = entryAdapter.keyType;
            FieldInfo.Type valueType = entryAdapter.valueType;
            ct1.f(map, "map");
            ct1.f(keyType, "keyType");
            ct1.f(valueType, "valueType");
            Map linkedHashMap = new LinkedHashMap();
            // Entries with a null key or value are skipped.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (key != null && value != null) {
                    // Each key is encoded by its own type and then taken as primitive text,
                    // because JSON object keys must be strings.
                    String keyString = BigDecimalUtils.asPrimitive(encodeValue(key, keyType)).a();
                    JsonElement encodeValue = encodeValue(value, valueType);
                    ct1.f(keyString, "key");
                    ct1.f(encodeValue, "element");
                    // Keys with the same text overwrite each other, and the later entry wins. The
                    // LinkedHashMap keeps the source map's iteration order.
                    JsonElement jsonElement2 = (JsonElement) linkedHashMap.put(keyString, encodeValue);
                }
            }
            jsonElement = new JsonObject(linkedHashMap);
        } else {
            // Any other field type throws.
            throw new NoBranchMatchedException();
        }
        return jsonElement;
    }
}

/*
 * Serializes a JsonObject as a plain map of string keys to JSON elements, with both directions
 * delegated to a MapSerializer built fresh on each call. The descriptor copies the structure of a
 * HashMap's descriptor but reports its own serial name, so formats see a map shape under a
 * distinct identity.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import java.util.HashMap

object JsonObjectSerializer : KSerializer<JsonObject> {
	override val descriptor: SerialDescriptor = JsonObjectDescriptor

	override fun deserialize(decoder: Decoder) : JsonObject {
		decoder.verify()
		return JsonObject(MapSerializer(String.serializer(), JsonElement.serializer()).deserialize(decoder))
	}

	override fun serialize(encoder: Encoder, value: JsonObject) {
		encoder.verify()
		MapSerializer(String.serializer(), JsonElement.serializer()).serialize(encoder, value)
	}

	/**
	 * Unique [SerialDescriptor] for [JsonObjectSerializer].
	 */
	@OptIn(ExperimentalSerializationApi::class)
	private object JsonObjectDescriptor: SerialDescriptor by serializer<HashMap<String, JsonElement>>().descriptor {
		/**
		 * Only the name is overridden, so every other descriptor property still comes from the
		 * HashMap serializer's descriptor.
		 */
		override val serialName: String = "kotlinx.serialization.json.JsonObject"
	}
}

/*
 * Converts values to and from JSON text with kotlinx.serialization, looking up each serializer
 * from the runtime Class, with unknown keys ignored on decode.
 */
package json

import app.storage.ValueSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class JsonSerializer : ValueSerializer {
    private val json: Json = Json(builderAction = JsonSettings)

    // Failures while decoding yield null instead of an exception
    override fun <T : Any> deserialize(source: String, type: Class<T>): T? {
        return try {
            val module = json.serializersModule
            val serializer = module.serializer(type)
            json.decodeFromString(serializer, source) as T?
        } catch (_: Exception) {
            null
        }
    }

    override fun <T : Any> serialize(eventValue: T, type: Class<T>): String? {
        val module = json.serializersModule
        val serializer = module.serializer(
            type
        )
        // Encoding has no catch, so a type with no serializer or a failing encode throws.
        return json.encodeToString(serializer, eventValue)
    }
}

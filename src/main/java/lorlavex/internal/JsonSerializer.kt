/*
 * Adapts a kotlinx Json instance to ValueSerializer by looking up, at runtime, the serializer for
 * the given Class in that instance's serializers module.
 */
package lorlavex.internal

import app.storage.ValueSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal class JsonSerializer(json: Json) : ValueSerializer {
    private val json: Json = json

    // Decoding errors are swallowed and reported as null.
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> deserialize(source: String, type: Class<T>): T? = try {
        // The cast to T relies on the serializer being looked up for the same type that was
        // requested.
        json.decodeFromString(json.serializersModule.serializer(type), source) as T
    } catch (e: Exception) {
        null
    }

    /**
     * Unlike decoding, encoding errors are not caught here and reach the caller.
     */
    override fun <T : Any> serialize(input: T, type: Class<T>): String = json.encodeToString(json.serializersModule.serializer(type), input)
}

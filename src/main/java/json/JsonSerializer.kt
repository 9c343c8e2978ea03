package json

import a1.e_2
import app.storage.ValueSerializer
import kl.b_2
import kl.t_2

class JsonSerializer : ValueSerializer {
    /**
     * One json instance, configured by JsonSettings, serves both serialize and deserialize.
     */
    private val json: b_2 = t_2.a(JsonSettings)

    // Failures while decoding yield null instead of an exception
    override fun <T> deserialize(source: String, type: Class<T>): T? {
        return try {
            val module = json.b
            val serializer = e_2.I(module, type)
            json.b(serializer, source) as T?
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Unlike deserialize, encoding failures are not caught and reach the caller.
     */
    override fun <T> serialize(eventValue: T, type: Class<T>): String? {
        val module = json.b
        val serializer = e_2.I(
            module, type
        )
        return json.c(serializer, eventValue)
    }
}

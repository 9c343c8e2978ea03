/*
 * Stores conversation custom fields and tags as JSON strings in a cache store under the keys
 * CUSTOM_FIELDS and TAGS. Values are encoded on save and decoded on read. Every access runs on one
 * shared single-thread dispatcher.
 */
package conversation.metadata

import app.preference.PreferenceDelegate
import app.storage.CacheStore
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.util.concurrent.Executors

internal class MetadataStorage(private val dataStore: CacheStore, val json: Json) {
    // Single thread so that reads and writes of the stored values never overlap
    val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * The delegate holds only the raw string. The JSON structure exists only in the encode and
     * decode calls.
     */
    private val customFieldsPref = PreferenceDelegate(dataStore, "CUSTOM_FIELDS", String::class.java)
    var customFields by customFieldsPref
    private val tagsPref = PreferenceDelegate(dataStore, "TAGS", String::class.java)
    var tags by tagsPref

    suspend fun getConversationFields(): Map<String, Any>? = withContext(dispatcher) {
        customFields?.let {
            // With the nullable serializer, a stored JSON null decodes to null instead of failing.
            // Values use the Json module's serializer for Any.
            json.decodeFromString(
                MapSerializer(String.serializer(), json.serializersModule.serializer<Any>()).nullable,
                it
            )
        }
    }

    suspend fun getConversationTags(): List<String>? = withContext(dispatcher) {
        tags?.let {
            json.decodeFromString(ListSerializer(String.serializer()), it)
        }
    }

    suspend fun saveConversationFields(fields: Map<String, Any>) {
        withContext(dispatcher) {
            // Each save replaces the whole stored string, so fields left out of the new map are
            // lost.
            customFields = json.encodeToString(
                MapSerializer(String.serializer(), json.serializersModule.serializer<Any>()),
                fields
            )
        }
    }

    suspend fun saveConversationTags(tags: List<String>) {
        withContext(dispatcher) {
            // The qualifier is needed because the parameter tags shadows the property.
            this@MetadataStorage.tags = json.encodeToString(ListSerializer(String.serializer()), tags)
        }
    }
}

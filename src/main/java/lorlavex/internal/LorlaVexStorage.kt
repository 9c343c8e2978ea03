package lorlavex.internal

import app.storage.CacheStore

/**
 * The kit's own small settings (push token, integration id, visit type), kept in [keyValueStore]
 * under fixed keys. Setting null removes the entry.
 */
internal class LorlaVexStorage(val keyValueStore: CacheStore) {
    var pushToken: String?
        get() = keyValueStore.get(PUSH_TOKEN, String::class.java)
        set(value) = write(PUSH_TOKEN, value)

    var integrationId: String?
        get() = keyValueStore.get(INTEGRATION_ID, String::class.java)
        set(value) = write(INTEGRATION_ID, value)

    /** The name of a [model.StartMode] constant. */
    var visitType: String?
        get() = keyValueStore.get(VISIT_TYPE, String::class.java)
        set(value) = write(VISIT_TYPE, value)

    private fun write(key: String, value: String?) {
        if (value == null) keyValueStore.remove(key) else keyValueStore.put(value, String::class.java, key)
    }

    private companion object {
        const val PUSH_TOKEN = "PUSH_TOKEN"
        const val INTEGRATION_ID = "INTEGRATION_ID"
        const val VISIT_TYPE = "VISIT_TYPE"
    }
}

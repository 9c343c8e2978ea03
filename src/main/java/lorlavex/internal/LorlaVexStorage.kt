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

    /** This install's client id, made once and kept. */
    val clientId: String
        get() = keyValueStore.get(CLIENT_ID, String::class.java)
            ?: java.util.UUID.randomUUID().toString().also { write(CLIENT_ID, it) }

    /** Ids of the actions still waiting to be sent, and of those that failed (comma-separated in the store). */
    fun getPendingActions(): List<String> = readList(PENDING_ACTIONS)

    fun getFailedActions(): List<String> = readList(FAILED_ACTIONS)

    private fun readList(key: String): List<String> =
        keyValueStore.get(key, String::class.java)?.split(',')?.filter { it.isNotEmpty() } ?: emptyList()

    private fun write(key: String, value: String?) {
        if (value == null) keyValueStore.remove(key) else keyValueStore.put(value, String::class.java, key)
    }

    private companion object {
        const val PUSH_TOKEN = "PUSH_TOKEN"
        const val INTEGRATION_ID = "INTEGRATION_ID"
        const val VISIT_TYPE = "VISIT_TYPE"
        const val CLIENT_ID = "CLIENT_ID"
        const val PENDING_ACTIONS = "PENDING_ACTIONS"
        const val FAILED_ACTIONS = "FAILED_ACTIONS"
    }
}

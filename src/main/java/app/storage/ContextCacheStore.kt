package app.storage

import android.content.Context

/**
 * Keeps each value as a string in the SharedPreferences file named [namespace]; reads and writes
 * through the store's own serialization (plain strings, numbers and booleans).
 */
internal class ContextCacheStore(context: Context, namespace: String) : CacheStore {
    private val prefs = context.getSharedPreferences(namespace, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(key: String, type: Class<T>): T? {
        if (!prefs.contains(key)) return null
        val raw = prefs.all[key] ?: return null
        return if (type.isInstance(raw)) raw as T else null
    }

    override fun put(value: Any, type: Class<*>, key: String) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    override fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    override fun clear() {
        prefs.edit().clear().apply()
    }
}

/*
 * Key-value cache contract: typed lookup and storage by string key, single-key removal and full
 * clearing.
 */
package app.storage

internal interface CacheStore {
    fun <T : Any> get(key: String, type: Class<T>): T?

    fun put(value: Any, type: Class<*>, key: String)

    fun remove(key: String)

    fun clear()
}

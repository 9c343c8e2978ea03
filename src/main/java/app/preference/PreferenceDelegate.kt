package app.preference

import app.storage.CacheStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A nullable property kept in a [CacheStore] under [key]; setting null removes the entry.
 */
internal class PreferenceDelegate<T : Any>(
    private val store: CacheStore,
    private val key: String,
    private val type: Class<T>,
) : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = store.get(key, type)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        if (value == null) store.remove(key) else store.put(value, type, key)
    }
}

/*
 * Contract for turning typed values into strings and back, where either direction may return null.
 */
package app.storage

interface ValueSerializer {

    fun <T : Any> serialize(value: T, type: Class<T>): String?

    fun <T : Any> deserialize(json: String, type: Class<T>): T?

}

package app.util

import com.google.gson.Gson

/**
 * Gson text of a value, as screens pass it on in arguments (read back with Gson).
 */
fun toJson(value: Any?): String = Gson().toJson(value)

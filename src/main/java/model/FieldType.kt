/*
 * Serializable form field kinds, each paired with its wire string value.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
internal enum class FieldType(internal val value: String) {
    TEXT("text"),
    EMAIL("email"),
    SELECT("select")
}

/*
 * Serializable name and label pair used as a select-field choice.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
internal data class FieldOption(val name: String, val label: String)

/*
 * Serializable pair of a name and a label, both required, with no defaults.
 */
package app.rest.model

import kotlinx.serialization.Serializable

@Serializable
data class SendFieldSelectDto(
    val name: String,
    val label: String
)

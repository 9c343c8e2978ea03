/*
 * Serializable payload holding one activity type string, which ActivityDataRequestDto nests as its
 * activity field.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.ActivityDataDto")
internal data class ActivityDataDto(
    val type: String
)

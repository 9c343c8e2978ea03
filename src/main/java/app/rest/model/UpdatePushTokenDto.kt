/*
 * Serializable holder of a nullable push notification token and a nullable integration id; neither
 * has a default.
 */
package app.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdatePushTokenDto(val pushNotificationToken: String?,
                                       val integrationId: String?)

/*
 * Enumerates two intent kinds for serialization; each constant is encoded by its SerialName string
 * rather than its Kotlin name.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.Intent")
internal enum class IntentType {
    @SerialName("conversation:start")
    CONVERSATION_START,

    @SerialName("proactiveMessaging")
    PROACTIVE;
}

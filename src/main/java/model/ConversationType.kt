/*
 * Conversation types, each serialized under the name given by SerialName.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.model.ConversationType")
internal enum class ConversationType {
    @SerialName("personal")
    PERSONAL,
    /**
     * The JSON name "sdkGroup" differs from the constant name GROUP.
     */
    @SerialName("sdkGroup")
    GROUP
}

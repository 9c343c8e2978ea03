package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.model.AuthorType")
enum class AuthorType(internal val value: String) {

    /**
     * @property [USER] The app user.
     * @property [BUSINESS] The app maker.
     */
    @SerialName("appUser")
    USER("appUser"),

    @SerialName("appMaker")
    BUSINESS("appMaker")

}

/*
 * Serializable tags that refine an author's type; AI is the only value.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.model.AuthorSubtype")
enum class AuthorSubtype {

    AI,

}

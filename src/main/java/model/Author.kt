/*
 * Serializable author record where every field has a default, so Author() alone yields a USER with
 * a new random UUID as userId.
 */
package model

import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.model.Author")
data class Author(
    val userId: String = UUID.randomUUID().toString(),
    val type: AuthorType = AuthorType.USER,
    val subtypes: List<AuthorSubtype> = listOf(),
    val displayName: String = "",
    val avatarUrl: String? = null
) {

    /**
     * Keeps type, subtypes and avatarUrl from this instance; only the ID and name change.
     */
    fun copyWithUserAndName(userId: String, displayName: String): Author =
        copy(userId = userId, displayName = displayName)

}

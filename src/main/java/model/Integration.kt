/*
 * Holds an integration id with two user conversation permission flags.
 */
package model

internal data class Integration(
    val id: String,
    val canUserCreateMoreConversations: Boolean,
    val canUserSeeConversationList: Boolean
)

/*
 * Builds the User model from an app-user response: each conversation is mapped using the current
 * user's id and the app's users, and the realtime settings also get the app and user ids.
 */
package model

import app.rest.model.AppUserResponseDto
import mapping.toConversation

internal fun AppUserResponseDto.toConversationData(appId: String, authenticationType: AuthToken): User {
    val userId = appUser.userId

    val conversations = conversations.map { conv -> conv.toConversation(userId, appUsers) }

    val realtimeDto = settings.realtime
    val realtimeSettings = RealtimeSettings(
        realtimeDto.enabled,
        realtimeDto.baseUrl,
        realtimeDto.retryInterval.toLong(),
        realtimeDto.maxConnectionAttempts,
        realtimeDto.connectionDelay.toLong(),
        appId = appId,
        userId = userId
    )

    // Only the token field matching the AuthToken subtype gets a value; Anonymous leaves both the
    // session token and JWT null.
    return User(
        userId,
        appUser.givenName,
        appUser.surname,
        appUser.email,
        appUser.locale,
        appUser.avatarUrl,
        appUser.externalId,
        conversations,
        realtimeSettings,
        TypingSettings(settings.typing.enabled),
        (authenticationType as? AuthToken.SessionToken)?.value,
        (authenticationType as? AuthToken.Jwt)?.value,
        conversationsPagination.hasMore
    )
}

/**
 * A non-null sessionToken becomes a SessionToken, otherwise Anonymous is used, so this path never
 * sets a JWT.
 */
internal fun AppUserResponseDto.toConversationDataForAppId(appId: String) =
    toConversationData(appId, sessionToken?.let { AuthToken.SessionToken(it) } ?: AuthToken.Anonymous)

package app.user.actions

import model.AuthToken
import model.User
import okhttp3.Credentials

/**
 * JWTs go out as Bearer, session tokens as Basic with the username, anything else as empty.
 */
internal fun User.authorizationHeader(): String = when (val authToken = authToken) {
    is AuthToken.Jwt -> "Bearer ${authToken.value}"
    is AuthToken.SessionToken -> Credentials.basic(username, authToken.value)
    else -> ""
}

/** How the user was authenticated: by a JWT, by a session token, or not at all. */
internal val User.authToken: AuthToken
    get() = jwt?.let { AuthToken.Jwt(it) } ?: sessionToken?.let { AuthToken.SessionToken(it) } ?: AuthToken.Anonymous

/** The session's username is the user's id. */
private val User.username: String get() = id

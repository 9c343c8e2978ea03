package app.user.actions

import model.AuthToken
import model.Session
import okhttp3.Credentials

/**
 * JWTs go out as Bearer, session tokens as Basic with the username, anything else as empty.
 */
fun Session.authorizationHeader(): String = when (val authToken = authToken) {
    is AuthToken.Jwt -> "Bearer ${authToken.value}"
    is AuthToken.SessionToken -> Credentials.basic(username, authToken.value)
    else -> ""
}

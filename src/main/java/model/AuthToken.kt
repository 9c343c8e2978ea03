/*
 * Closed set of credentials: a JWT value, a session token value, or anonymous access.
 */
package model

sealed class AuthToken {
    data class Jwt(val value: String) : AuthToken()
    data class SessionToken(val value: String) : AuthToken()
    object Anonymous : AuthToken()
}

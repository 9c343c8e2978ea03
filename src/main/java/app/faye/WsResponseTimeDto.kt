package app.faye

import kotlinx.serialization.Serializable

/**
 * Websocket DTO for response time
 *
 * @property upper upper bound of response time
 * @property lower lower bound of response time
 */
@Serializable
data class WsResponseTimeDto
    (
    val upper: Long,
    val lower: Long
) {
    // Empty companion allows type-level extensions; upper and lower have no defaults.
    companion object
}

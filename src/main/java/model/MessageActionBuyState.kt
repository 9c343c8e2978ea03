/*
 * Serializable purchase state of a message action: offered or paid.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
internal enum class MessageActionBuyState {
    OFFERED,
    PAID
}

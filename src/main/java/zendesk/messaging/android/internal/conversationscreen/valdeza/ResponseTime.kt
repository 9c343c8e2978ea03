/*
 * Holds a lower and an upper Long bound together as one value.
 */
package zendesk.messaging.android.internal.conversationscreen.valdeza

internal data class ResponseTime(
    val lower: Long,
    val upper: Long,
)

/*
 * Sealed set of three states where only Queued carries data, a ResponseTime, so when-expressions
 * over it can be exhaustive.
 */
package zendesk.messaging.android.internal.conversationscreen.valdeza

internal sealed class ValdeZaState {
    data class Queued(val responseTime: ResponseTime) : ValdeZaState()
    data object Cleared : ValdeZaState()
    data object Assigned : ValdeZaState()
}

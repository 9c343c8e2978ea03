/*
 * Queues a ConversationSummaryMapper only when the summary state's result succeeded; a failed
 * result adds nothing to the scope.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result

internal class ConversationInfoMapper(
    private val state: ConversationSummary
) : (MapEventsScope) -> Unit {

    override fun invoke(mapEvents: MapEventsScope) {
        if (state.result is Result.Success) {
            mapEvents.add(ConversationSummaryMapper(state))
        }
    }
}

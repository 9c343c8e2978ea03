/*
 * Builds a LazyState action from a message state's failure cause; ConversationEffectsMapper
 * creates it only after seeing a Failure, as the cast requires.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result
import lorlavex.StoreAction

internal class LazyStateFactory(val state: Effect.MessageState) : Function0<StoreAction.LazyState> {
    override fun invoke(): StoreAction.LazyState {
        return StoreAction.LazyState((state.result as Result.Failure).cause)
    }

}

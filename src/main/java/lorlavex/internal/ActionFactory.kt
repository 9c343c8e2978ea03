/*
 * Builds an ActionLoaded action from an action state's failure cause; the cast needs a Failure
 * result, which ActionEventsMapper checks before creating this factory.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result
import lorlavex.StoreAction

internal class ActionFactory(val state: Effect.ActionState) : Function0<StoreAction.ActionLoaded> {
    override fun invoke(): StoreAction.ActionLoaded {
        return StoreAction.ActionLoaded((state.result as Result.Failure).cause)
    }

}

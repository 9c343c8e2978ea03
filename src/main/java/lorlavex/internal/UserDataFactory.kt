/*
 * Builds a UserData action from a handoff message action's id and content, plus the text of the
 * input state.
 */
package lorlavex.internal

import lorlavex.StoreAction
import model.MessageAction

internal class UserDataFactory(private val source: MessageAction.HandoffAction, private val config: Effect.InputState) : Function0<StoreAction.UserData> {
    override fun invoke() = StoreAction.UserData(source.id, source.content, config.text)
}

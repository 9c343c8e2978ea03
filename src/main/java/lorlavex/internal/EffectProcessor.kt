/*
 * Turns the results of user effects (a persisted-user check, user creation and login) into
 * ConfiguringCaptureSession.Processed values. Where a user is present, it is passed to
 * api.processUser, and the follow-up effect that call returns becomes the Processed effect.
 * Alongside it, each method builds an ordered list of UserActions, and the original result is
 * carried through as userResult.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result
import lorlavex.StoreAction
import model.User
import zendesk.core.ui.android.internal.local.LocaleProvider

internal class EffectProcessor(
    private val repository: CaptureSession,
    private val api: ConversationApi,
    private val localeProvider: LocaleProvider,
) {

    /**
     * With no persisted user, the effect is null and the action list stays empty. Otherwise
     * SetUser comes first, followed by Done if the user has events.
     */
    suspend fun processCheckForPersistedUserResult(state: Effect.PersistedUserState): ConfiguringCaptureSession {
        val actions = mutableListOf<UserAction>()
        val effect = state.user?.let { user: User ->
            val userUpdateEffect = api.processUser(user = user)

            actions.add(UserAction.SetUser(user = state.user))

            // Done is added only when the user has at least one event; with none, the list holds
            // just SetUser.
            if (user.events.isNotEmpty()) {
                actions.add(UserAction.Done)
            }

            userUpdateEffect
        }

        return ConfiguringCaptureSession.Processed(
            effect = effect,
            userActionList = actions,
            userResult = state.result,
        )
    }

    /**
     * In every outcome, resultActions are forwarded unchanged as photoUploaderActionList.
     */
    suspend fun processCreateUserResult(state: Effect.CreateUserState, resultActions: List<StoreAction>): ConfiguringCaptureSession {
        val actions = mutableListOf<UserAction>()
        val effect = when (val userResult = state.result) {
            is Result.Success -> {
                val user = userResult.value
                val userUpdateEffect = api.processUser(user = user)

                if (user.events.isNotEmpty()) {
                    actions.add(UserAction.Done)
                }

                // SetId is appended after any Done, and only when the state carries a user id;
                // with a null id, no SetId is added.
                state.userId?.let { appUserId ->
                    actions.add(UserAction.SetId(id = appUserId))
                }

                userUpdateEffect
            }
            is Result.Failure -> {
                // A failure returns early with a null effect and an empty action list, so
                // processUser is never called.
                return ConfiguringCaptureSession.Processed(
                    effect = null,
                    photoUploaderActionList = resultActions,
                    userActionList = actions,
                    userResult = state.result,
                )
            }
            else -> null
        }

        return ConfiguringCaptureSession.Processed(
            effect = effect,
            photoUploaderActionList = resultActions,
            userActionList = actions,
            userResult = state.result,
        )
    }

    /**
     * On success, the list is an optional Done followed by Login(0, false). On failure, Processed
     * gets only userResult, and its other fields take their constructor defaults.
     */
    suspend fun processLoginUserResult(state: Effect.LoginState): ConfiguringCaptureSession = when (val userResult = state.result) {
        is Result.Success -> {
            val user = userResult.value
            val userUpdateEffect = api.processUser(user = user)
            val actions = mutableListOf<UserAction>()

            if (user.events.isNotEmpty()) {
                actions.add(UserAction.Done)
            }

            actions.add(UserAction.Login(0, false))

            ConfiguringCaptureSession.Processed(
                effect = userUpdateEffect,
                userActionList = actions,
                userResult = userResult,
            )
        }
        is Result.Failure -> ConfiguringCaptureSession.Processed(userResult = userResult)
    }
}

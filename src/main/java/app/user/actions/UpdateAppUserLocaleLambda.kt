/*
 * Passes the request's device locale to the api to update the app user's locale, then returns the
 * payload-free Done result.
 */
package app.user.actions

import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction

internal class UpdateAppUserLocaleLambda(private val processor: UserActionProcessor, private val request: UserAction.UpdateAppUserLocale): SuspendLambda0<ActionResult>() {
    override suspend operator fun invoke(): ActionResult = with(processor) {
        api.updateAppUserLocale(request.deviceLocale)
        return@with ActionResult.Done
    }

}

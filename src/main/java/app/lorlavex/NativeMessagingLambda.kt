/*
 * Hands each SessionState it receives to the app component's task runner through its notify call.
 */
package app.lorlavex

import app.chat.state.SessionState
import app.di2.AppComponent

internal class NativeMessagingLambda(
    private val appComponent: AppComponent,
) : suspend (SessionState) -> Unit {
    override suspend operator fun invoke(session: SessionState) {
        appComponent.getTaskRunner().notify(session)
    }
}

package app.lorlavex

import app.chat.state.SessionState
import app.di2.AppComponent
import app.kit.LorlaVexEvent
import kotlinx.coroutines.CoroutineScope

internal class InitialiseLorlaVexLambda(
    private val appComponent: AppComponent,
    private val event: LorlaVexEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Only valid for LorlaVexAuthFailed events; any other event type throws
        // ClassCastException here.
        appComponent.getTaskRunner().notify(SessionState.AuthenticationFailed((event as LorlaVexEvent.LorlaVexAuthFailed).error))
    }
}

package app.faye

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import messaging.HandshakeRequest
import messaging.OptionalFields

/**
 * Reconnects the Faye client after a client error, once the configured retry interval has passed.
 */
internal class OnClientErrorLambda(private val client: DefaultSunCoFayeClient) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits retryInterval in settings.timeUnit, e.g. 5 with SECONDS gives 5000 ms.
        delay(client.settings.timeUnit.toMillis(client.settings.retryInterval))
        // Counted before connecting, so failed attempts count too.
        client.connectionAttempts++
        client.client.send(
            HandshakeRequest(
                optionalFields = OptionalFields(),
                connectOptionalFields = OptionalFields()
            )
        )
    }
}

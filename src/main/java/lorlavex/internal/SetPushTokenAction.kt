/*
 * Assigns the given push token to storage when invoked; the coroutine scope argument goes unused.
 */
package lorlavex.internal

import kotlinx.coroutines.CoroutineScope

internal class SetPushTokenAction(private val storage: LorlaVexStorage, private val pushToken: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        storage.pushToken = pushToken
    }
}

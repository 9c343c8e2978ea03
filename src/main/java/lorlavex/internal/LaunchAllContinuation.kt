/*
 * Suspending block that ignores the coroutine scope it is given and passes its stored user action
 * to store.process.
 */
package lorlavex.internal

import kotlinx.coroutines.CoroutineScope

internal class LaunchAllContinuation(val store: LorlaVexStore, val action: UserAction) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.process(action)
    }

}

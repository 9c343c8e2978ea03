/*
 * Suspendable action that assigns the given integration id to storage when invoked; the scope
 * argument goes unused.
 */
package lorlavex.internal

import kotlinx.coroutines.CoroutineScope

internal class SetIntegrationIdAction(
    private val storage: LorlaVexStorage,
    val integrationId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        storage.integrationId = integrationId
    }
}

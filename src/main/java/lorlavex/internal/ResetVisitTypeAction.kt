/*
 * Resets the visit type by writing the NEW and VISIT_TYPE constants straight through the key-value
 * store, not through visitType.
 */
package lorlavex.internal

import kotlinx.coroutines.CoroutineScope

internal class ResetVisitTypeAction(private val storage: LorlaVexStorage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        storage.keyValueStore.put("NEW", String::class.java, "VISIT_TYPE")
    }
}

/*
 * Stores the visit type as its enum constant name, the form GetVisitTypeContinuation matches back
 * against the StartMode values.
 */
package lorlavex.internal

import kotlinx.coroutines.CoroutineScope
import model.StartMode

internal class SetVisitTypeAction(private val storage: LorlaVexStorage, private val visitType: StartMode) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        storage.visitType = visitType.name
    }
}

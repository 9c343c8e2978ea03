package lorlavex.internal

import kotlinx.coroutines.CoroutineScope
import model.StartMode

internal class GetVisitTypeContinuation(private val storage: LorlaVexStorage) : suspend (CoroutineScope) -> StartMode? {
    /**
     * Reads the stored visit type back as its StartMode constant; nothing stored (or a name no
     * constant has) gives null.
     */
    override suspend fun invoke(scope: CoroutineScope): StartMode? {
        val visitTypeResult = storage.visitType
        return StartMode.values().firstOrNull { it.name == visitTypeResult }
    }
}

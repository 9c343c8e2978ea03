package lorlavex.internal

import zendesk.lorlavex.android.OperationResult

// Always succeeds with Unit, whatever the request.
internal class ConstantResultProvider : ResultProvider {
    /**
     * The cast is unchecked; a caller expecting a non-Unit T fails only when reading the value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> fetchResult(request: ResultRequest): OperationResult<T> =
        OperationResult.Success(Unit) as OperationResult<T>
}

package lorlavex.internal

import kotlinx.coroutines.CoroutineDispatcher

/**
 * getContextProvider supplies the base dispatcher for LorlaVex.createScope scopes.
 */
internal interface Dependencies {
    fun getTransport(): CoroutineDispatcher

    fun getClientConfig(): CoroutineDispatcher

    fun getContextProvider(): CoroutineDispatcher
}

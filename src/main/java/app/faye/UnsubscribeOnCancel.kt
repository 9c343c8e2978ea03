package app.faye

/**
 * Removes [listener] from the Faye client of [client] when invoked.
 */
internal class UnsubscribeOnCancel(
    private val client: DefaultSunCoFayeClient,
    private val listener: ChannelListener
) : Function1<Throwable?, Unit> {
    /**
     * Ignores cause, so the listener is removed for any outcome.
     */
    override fun invoke(cause: Throwable?) {
        client.client.removeListener(listener)
    }
}

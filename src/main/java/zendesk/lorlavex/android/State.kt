package zendesk.lorlavex.android

/** The kit's state after an action result has been applied. */
internal sealed class State {
    data class RecordChanged(val value: Any?) : State()

    data class ValueUpdated(val value: Any?) : State()

    data class Failed(val cause: Throwable) : State()
}

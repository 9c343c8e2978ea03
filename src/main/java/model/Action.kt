package model

/** An action a business message offers; handoff actions are the ones told apart. */
internal sealed class Action {
    /** Hands the conversation on to an agent once [triggered]. */
    data class HandoffAction(val triggered: Boolean) : Action()
}

package app.events

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide event scope: `job` parents the event collectors started while a user is signed in
 * (sign-out cancels its children, not the job), and `lastEvent` holds the last event delivered.
 */
object EventBus {
    @JvmField
    val job: CompletableJob = SupervisorJob()

    @JvmField
    var lastEvent: Any? = null
}

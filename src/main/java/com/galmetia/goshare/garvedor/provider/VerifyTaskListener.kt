package com.galmetia.goshare.garvedor.provider

/**
 * Implemented by the verification host activity; the prepare screen hands it to the task when the
 * scan starts, and the activity hears when the verification is dismissed.
 */
interface VerifyTaskListener {
    fun onVerifyDismissed()
}

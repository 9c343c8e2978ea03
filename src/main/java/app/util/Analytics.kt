/*
 * Singleton wrapper around Firebase Analytics that is built from the application context on first
 * access. Events are sent by name only, with no parameters.
 */
package app.util

import com.galmetia.goshare.MainApplication
import com.google.firebase.analytics.FirebaseAnalytics
import logging.AppLog

object Analytics {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        val context = MainApplication.context
        if (context != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        } else {
            AppLog.logFailure("Cannot initialize analytics with null context")
        }
    }

    fun logEvent(eventName: String) {
        // A null bundle sends the event with no parameters.
        firebaseAnalytics.logEvent(eventName, null)
    }
}

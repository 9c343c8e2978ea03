/*
 * Opens the Zendesk messaging screen with a fixed tag and the given versions as conversation
 * fields, only after a caller sets initialized to true; otherwise it logs and returns.
 */
package app.helpcenter

import android.content.Context
import logging.AppLog
import zendesk.android.Zendesk

object MessagingLauncher {
    @JvmField
    var initialized = false;

    @JvmStatic
    fun show(activity: Context, htsVersion: String?, appVersion: String?) {
        if (!initialized) {
            AppLog.log("Please initialize help center properly")
            return
        }
        val tags = listOf("app_android")
        // A null version becomes an empty string, so both field ids are always sent.
        val fields = mapOf(
            hts_version_id to htsVersion.orEmpty(),
            app_version_id to appVersion.orEmpty()
        )
        val messaging = Zendesk.instance.messaging
        messaging.setConversationTags(tags)
        messaging.setConversationFields(fields)
        messaging.showMessaging(activity)
    }

    private const val hts_version_id = "44237199391513"
    private const val app_version_id = "44237096637465"
}

/*
 * Shows the Zendesk Support request form with a fixed subject and tag, after overriding the help
 * center locale and setting an anonymous identity built from the given name and email; until a
 * caller sets initialized to true, a call only logs.
 */
package app.helpcenter

import android.content.Context
import java.util.Locale
import logging.AppLog
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.Support
import zendesk.support.request.RequestActivity

object ZendeskSupportLauncher {
    @JvmField
    var initialized = false;

    @JvmStatic
    fun showRequestForm(activity: Context, name: String?, email: String?) {
        if (!initialized) {
            AppLog.log("Please initialize help center properly")
            return
        }
        val user = Locale("zh-tw")
        Support.INSTANCE.setHelpCenterLocaleOverride(user)
        val identity: Identity = AnonymousIdentity.Builder()
            .withNameIdentifier(name)
            .withEmailIdentifier(email)
            .build()
        // Set on every call, before the form opens, replacing any identity set earlier on the
        // shared Zendesk instance.
        Zendesk.INSTANCE.setIdentity(identity)
        val ticketSubject = "Acme Scooters - Issue Report"
        RequestActivity.builder()
            .withRequestSubject(ticketSubject)
            .withTags("android")
            .show(activity)
    }

}

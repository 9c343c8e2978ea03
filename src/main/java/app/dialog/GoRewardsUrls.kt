package app.dialog

import android.content.Context
import android.os.Build
import app.model.UserProfile
import app.util.AppUtils
import app.util.CryptoUtil
import app.util.UiUtils
import com.galmetia.goshare.MainApplication
import com.galmetia.goshare.R

object GoRewardsUrls {
    /**
     * A null profile sends every user field as an empty string.
     */
    fun buildActivationUrl(u: UserProfile?, goShareGuid: String): String {
        val context = MainApplication.context
        val localeStr = getLocaleTag(context)

        val email = u?.getEmail() ?: ""
        // country holds the national form of the number and is sent as phone. A phone number here
        // requires a non-null context.
        val country = u?.getPhoneNumber()
            ?.let { UiUtils.toNationalNumber(context!!, it) } ?: ""
        // countryCode holds the international form of the same number.
        val countryCode = u?.getPhoneNumber()
            .let { if (it == null) "" else UiUtils.toInternationalPhone(context!!, it) }
        val firstName = u?.getFirstName() ?: ""
        val lastName = u?.getLastName() ?: ""
        val baseUrl = CryptoUtil.decrypt(AppUtils.getAppContext().getString(R.string.pocket_activate_url))
        val sb = StringBuilder()
        sb.append(baseUrl)
        // Every user value is URL-encoded. The trailing fixed parameters are appended as they are.
        sb.append("?lang=").append(UiUtils.urlEncode(localeStr))
        sb.append("&goShareGuid=").append(UiUtils.urlEncode(goShareGuid))
        sb.append("&email=").append(UiUtils.urlEncode(email))
        sb.append("&countryCode=").append(UiUtils.urlEncode(countryCode))
        sb.append("&phone=").append(UiUtils.urlEncode(country))
        sb.append("&firstName=").append(UiUtils.urlEncode(firstName))
        sb.append("&lastName=").append(UiUtils.urlEncode(lastName))
        sb.append("&action=activateGoPocket&pid=80000")
        val url = sb.toString()
        return url
    }

    /**
     * A null context falls back to "zh-TW".
     */
    fun getLocaleTag(context: Context?): String {
        if (context == null) {
            return "zh-TW"
        }
        val tag: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the tag comes from the locale list. Underscores become hyphens and the
            // result is cut to 5 characters, so "en_US" gives "en-US".
            tag = com.google.android.gms.internal.clearcut.b_2.b(context.resources.configuration.locales).toString().replace("_", "-")
                .take(5)
        } else {
            tag = context.resources.configuration.locale.toString().replace("_", "-")
                .take(5)
        }

        return tag
    }
}

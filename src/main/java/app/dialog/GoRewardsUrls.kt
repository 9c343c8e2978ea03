/*
 * Builds the GoRewards activation URL from the user's profile and the device locale. A missing
 * profile or field becomes an empty string, and each value is URL-encoded before it is appended as
 * a query parameter.
 */
package app.dialog

import android.content.Context
import android.os.Build
import app.model.UserProfile
import app.util.AppUtils
import app.util.CryptoUtil
import app.util.toInternationalPhone
import app.util.toNationalNumber
import app.util.urlEncode
import com.galmetia.goshare.R

object GoRewardsUrls {
    @JvmStatic
    fun buildActivationUrl(u: UserProfile?, goShareGuid: String): String {
        val context: Context? = AppUtils.getAppContext()
        val localeStr = getLocaleTag(context)

        val email = u?.getEmail() ?: ""
        val country = u?.getPhoneNumber()
            ?.let { toNationalNumber(context!!, it) } ?: ""
        // The phone number goes through toInternationalPhone and is sent as countryCode, while
        // country above comes from toNationalNumber and is sent as phone.
        val countryCode = u?.getPhoneNumber()
            .let { if (it == null) "" else toInternationalPhone(context!!, it) }
        val firstName = u?.getFirstName() ?: ""
        val lastName = u?.getLastName() ?: ""
        val baseUrl = CryptoUtil.decrypt(AppUtils.getAppContext().getString(R.string.pocket_activate_url))
        val sb = StringBuilder()
        sb.append(baseUrl)
        sb.append("?lang=").append(urlEncode(localeStr))
        sb.append("&goShareGuid=").append(urlEncode(goShareGuid))
        sb.append("&email=").append(urlEncode(email))
        sb.append("&countryCode=").append(urlEncode(countryCode))
        sb.append("&phone=").append(urlEncode(country))
        sb.append("&firstName=").append(urlEncode(firstName))
        sb.append("&lastName=").append(urlEncode(lastName))
        // These two parameters are fixed and appended without encoding.
        sb.append("&action=activateGoPocket&pid=80000")
        val url = sb.toString()
        return url
    }

    @JvmStatic
    fun getLocaleTag(context: Context?): String {
        if (context == null) {
            // Without a context the tag falls back to zh-TW.
            return "zh-TW"
        }
        val tag: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Underscores in the first locale become hyphens and only five characters are kept, so
            // en_US gives en-US and zh_TW_#Hant gives zh-TW.
            tag = context.resources.configuration.locales.get(0).toString().replace("_", "-")
                .take(5)
        } else {
            tag = context.resources.configuration.locale.toString().replace("_", "-")
                .take(5)
        }

        return tag
    }
}

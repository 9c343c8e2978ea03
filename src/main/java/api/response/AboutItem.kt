package api.response

import com.galmetia.goshare.R

/**
 * The agreement pages a user is shown: the server's agreement type code, the display order (see
 * ValueComparator), the title and the page address as string resources. Unknown stands for any
 * type code this build does not list (UserAgreementInfo.getAgreementType).
 */
enum class AboutItem(val code: Int, val value: Int, val titleRes: Int, val descriptionRes: Int) {
    TermsOfService(1, 0, R.string.title_tos, R.string.url_tos),
    PrivacyPolicy(2, 1, R.string.title_privacy_policy, R.string.url_privacy_policy),
    Unknown(0, Int.MAX_VALUE, 0, 0);

    companion object {
        /** The listed pages in display order, without Unknown. */
        @JvmStatic
        fun all(): List<AboutItem> = values().filter { it != Unknown }.sortedWith(ValueComparator<AboutItem>())
    }
}

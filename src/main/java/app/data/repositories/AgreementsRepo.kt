/*
 * Holds the preference helper and agreement API that the repository extension functions use.
 */
package app.data.repositories

import app.api.UserAgreementApi
import com.galmetia.goshare.data.local.pref.PreferenceHelper

class AgreementsRepo(
    val preferenceHelper: PreferenceHelper,
    val apiService: UserAgreementApi
)

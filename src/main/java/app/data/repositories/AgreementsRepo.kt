package app.data.repositories

import androidx.datastore.preferences.protobuf.l_2
import app.api.UserAgreementApi
import com.galmetia.goshare.data.local.pref.PreferenceHelper

/**
 * Holds the token source and API used by the agreement extension functions.
 */
class AgreementsRepo(
    val preferenceHelper: PreferenceHelper,
    val apiService: UserAgreementApi
) : l_2()

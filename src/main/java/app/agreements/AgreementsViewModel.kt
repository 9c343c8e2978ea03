package app.agreements

import androidx.lifecycle.viewModelScope
import api.response.AgreementResponse
import app.data.repositories.AgreementsRepo
import kotlinx.coroutines.launch
import lifecycle.DisposableViewModel
import lifecycle.SingleEventLiveData

/**
 * The repository is public so the extension functions in this package can reach it.
 */
class AgreementsViewModel(val agreementsRepo: AgreementsRepo) : DisposableViewModel(){
  val agreementsLiveData = SingleEventLiveData<AgreementResponse>()

  /** Fetches the user's agreements on the main-thread scope; the result reaches agreementsLiveData. */
  fun launchFetchUserAgreements() {
    viewModelScope.launch { fetchUserAgreements() }
  }

  /** Sends the agreed ids; the outcome is not reported back. */
  fun launchAgreeUserAgreements(agreements: List<String>) {
    viewModelScope.launch { agreeUserAgreements(agreements) }
  }
}

package app.agreements

import api.response.AgreementResponse
import app.data.repositories.AgreementsRepo
import lifecycle.DisposableViewModel
import lifecycle.SingleEventLiveData

/**
 * The repository is public so the extension functions in this package can reach it.
 */
class AgreementsViewModel(val agreementsRepo: AgreementsRepo) : DisposableViewModel(){
  val agreementsLiveData = SingleEventLiveData<AgreementResponse>()
}

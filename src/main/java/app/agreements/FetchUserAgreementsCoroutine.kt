/*
 * Loads the user's agreements on the IO dispatcher, then publishes the response to
 * agreementsLiveData only when the result carries data.
 */
package app.agreements

import api.response.AgreementResponse
import app.data.repositories.fetchUserAgreements
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AgreementsViewModel.fetchUserAgreements(){
  val result = withContext(Dispatchers.IO) {
    agreementsRepo.fetchUserAgreements()
  }

  // withContext resumes on the caller's dispatcher, so the LiveData value is set back on the
  // launching scope's thread; an empty result leaves observers untouched.
  if (result.hasData()) {
    agreementsLiveData.value = result.data as AgreementResponse
  }
}

package app.agreements

import app.data.repositories.AgreeAgreementsCoroutine
import app.data.repositories.ApiProcessWithoutResultCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AgreementsViewModel.agreeUserAgreements(agreements: List<String>){
  // Runs on the IO dispatcher. Its outcome is not returned to the caller.
  withContext(Dispatchers.IO) {
    ApiProcessWithoutResultCoroutine(AgreeAgreementsCoroutine(agreements, agreementsRepo))
  }
}

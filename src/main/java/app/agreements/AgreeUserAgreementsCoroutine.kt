/*
 * Runs the repository's agreement submission on the IO dispatcher and suspends until it finishes,
 * discarding any result.
 */
package app.agreements

import app.data.repositories.agreeUserAgreements
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AgreementsViewModel.agreeUserAgreements(agreements: List<String>){
  withContext(Dispatchers.IO) {
    agreementsRepo.agreeUserAgreements(agreements)
  }
}

package app.agreements

import app.data.repositories.FetchAgreementsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AgreementsViewModel.fetchUserAgreements(){
  val result = withContext(Dispatchers.IO) {
    FetchAgreementsCoroutine(agreementsRepo)
  }

  // Observers are updated only when data came back.
  if (result.hasData()) {
    // Setting value needs the main thread, so call this from a main-thread coroutine.
    agreementsLiveData.value = result.data
  }
}

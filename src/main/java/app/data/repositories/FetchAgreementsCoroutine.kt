/*
 * Fetches the user's agreements with the stored access token through apiProcess.
 */
package app.data.repositories

suspend fun AgreementsRepo.fetchUserAgreements() = apiProcess {
    @Suppress("UNCHECKED_CAST")
    apiService.getUserAgreements(preferenceHelper.getAccessTokenWithType()) as retrofit2.Response<Any>
}

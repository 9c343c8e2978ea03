package app.data.repositories

/**
 * Failures come back as error Resources from apiProcess, not as exceptions.
 */
suspend fun AgreementsRepo.fetchUserAgreements() = apiProcess {
    apiService.getUserAgreements(preferenceHelper.getAccessTokenWithType())
}

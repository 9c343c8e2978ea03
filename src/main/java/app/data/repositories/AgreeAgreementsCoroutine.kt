/*
 * Posts the given agreement IDs with the stored access token and reports only success or the error
 * code.
 */
package app.data.repositories

suspend fun AgreementsRepo.agreeUserAgreements(agreementIds: List<String>) =
    apiProcessWithoutResult {
        val params = HashMap<String, Any>().apply {
            put("agreement_ids", agreementIds)
        }
        apiService.postUserAgreements(preferenceHelper.getAccessTokenWithType(), params)
    }

/*
 * Requests further coupon promotions after the given cursor, authorized with the stored token.
 */
package promotion

suspend fun PromotionRepo.fetchCooperatedPromotionsNext(nextCursor: String) = run {
    val authorizationHeader = preferenceHelper.getAccessTokenWithType()
    promotionApiService.getCouponPromotions(authorizationHeader, 5, nextCursor)
}

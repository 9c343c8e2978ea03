/*
 * Requests coupon promotions, authorized with the stored access token and type.
 */
package promotion

suspend fun PromotionRepo.fetchCooperatedPromotionsFirst() = run {
    val authorizationHeader = preferenceHelper.getAccessTokenWithType()
    promotionApiService.getCouponPromotionsBySize(authorizationHeader, 10)
}

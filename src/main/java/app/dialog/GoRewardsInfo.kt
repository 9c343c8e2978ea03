/*
 * Holds a user's GoRewards activation state, points, expiry time and deduction choice.
 */
package app.dialog

data class GoRewardsInfo (
    @JvmField val activated: Boolean = false,
    val points: Int = 0,
    val expiredTime: Long = 0,
    val rewardsDeduction: Boolean = true // 預設: 扣除GoRewards點數
)

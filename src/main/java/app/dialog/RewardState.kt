package app.dialog

/**
 * The rewards (pocket) promotion state the backend reports as `pocket_promotion_state`: the landing
 * page offers activating now, applying for the card later, or earning more once activated.
 */
enum class RewardState(val code: Int) {
    ACTIVATED_NOW(0),
    ACTIVATED_LATER(1),
    ALREADY_ACTIVATED(2)
}

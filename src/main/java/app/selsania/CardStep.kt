package app.selsania

/**
 * Steps of the card (driver's licence) scan. SelsaNiaTask.navigateToPhase moves to `previous`
 * before acting, so each step links to the one that follows it in the flow: prepare -> front scan
 * -> front confirm -> back scan -> back confirm -> upload -> prepare (done). PREPARE is ordinal 0;
 * VerificationActivity's close handler rewinds ordinals 1..5.
 */
enum class CardStep {
    PREPARE,
    FRONT_SCAN,
    FRONT_CHECK,
    BACK_SCAN,
    BACK_CHECK,
    VERIFY_CHECK;

    val previous: CardStep?
        get() = when (this) {
            PREPARE -> FRONT_SCAN
            FRONT_SCAN -> FRONT_CHECK
            FRONT_CHECK -> BACK_SCAN
            BACK_SCAN -> BACK_CHECK
            BACK_CHECK -> VERIFY_CHECK
            VERIFY_CHECK -> PREPARE
        }
}

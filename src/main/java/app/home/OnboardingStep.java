/*
 * Lists six onboarding states, from not logged in, through the document, card and payment
 * problems, to wallet card binding.
 */
package app.home;

public enum OnboardingStep {
    NOT_LOGIN,
    DOC_NOT_VERIFIED,
    CREDIT_CARD_UNBIND,
    PAYMENT_REQUEST,
    PAYMENT_ERROR,
    WALLET_CARD_BIND
}

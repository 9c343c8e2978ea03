package app.model

/**
 * How a coupon is verified (the server's veri_method code): nothing to do, or by email.
 */
enum class ContactType(val code: Int) {
    NONE(0), EMAIL(1)
}

/*
 * Forwards each observed invoice type to the fragment; a null value throws.
 */
package app.payment2

class IntObserver(val fragment: PaymentDetailFragment) : (Int?) -> Unit {
    override fun invoke(data: Int?) { fragment.setInvoiceType(data!!) }
}

/*
 * Shows the top title with the observed text, or hides it entirely when the text is null or empty.
 */
package app.payment2

import android.view.View

class OptionalTextBinder(val fragment: PaymentDetailFragment) : (String?) -> Unit {
    override fun invoke(data: String?) { if (data.isNullOrEmpty()) fragment.binding.linepayTopTitle.setVisibility(View.GONE) else {
            fragment.binding.linepayTopTitle.setVisibility(View.VISIBLE)
            fragment.binding.linepayTopTitle.setText(data)
        }
    }
}

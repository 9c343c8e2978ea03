/*
 * Routes a view's focus changes to one of three targets, picked by the type code given at
 * construction. Each branch casts target without a check, so the target must match its code or the
 * cast throws ClassCastException. Code 0 hides the keyboard on blur, code 1 keeps a field
 * controller's flags in step, and any other code re-feeds a form.
 */
package promotion

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.forms.FormController
import app.input.InputFieldController

class FocusChangeHandler(private val target: Any, private val type: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val fragment = target as PromotionVerificationFragment
                if (!hasFocus) {
                    val context = fragment.requireContext()
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The focused view's own window token picks the window whose soft keyboard is
                    // hidden.
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }

            1 -> {
                val ignores = target as InputFieldController
                // Focus is set before update() runs, so the update is made with the new focus
                // value.
                ignores.setFocused(hasFocus)
                ignores.update()
                if (!hasFocus) {
                    ignores.setActive(false)
                    ignores.setDirty(false)
                }
            }

            else -> {
                val formController = target as FormController
                formController.update(formController.source.currentValue(), true)
                FormController.refresh(formController)
            }
        }
    }
}

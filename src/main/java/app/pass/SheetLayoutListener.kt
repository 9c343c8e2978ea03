/*
 * After the first layout pass, forces the bottom sheet dialog fully open and stops it from being
 * collapsed, hidden or cancelled by a tap outside.
 */
package app.pass

import android.view.View
import android.view.ViewTreeObserver
import com.galmetia.goshare.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SheetLayoutListener(
    private val view: View,
    private val sheet: PassPurchaseSheet
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so this runs only once, since the layout it requests would trigger it
        // again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        ((sheet.dialog ?: return) as? BottomSheetDialog)?.run {
            setCanceledOnTouchOutside(false)

            findViewById<View>(R.id.design_bottom_sheet)?.also {
                BottomSheetBehavior.from(it).run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isHideable = false
                }
                it.parent.parent.requestLayout()
            }
        }
    }
}

package app.chat.attachment

import android.os.Build
import android.view.View

/**
 * Specifies a list of [InsetsListener] for listening to and applying
 * window insets to the [View].
 *
 * The listeners are only set on API 35 and above.
 *
 * @param listeners a list of [InsetsListener]
 */
fun View.setInsetsListeners(vararg listeners: View.OnApplyWindowInsetsListener) {
	// Below API 35 no listener is set, and the view keeps its default insets handling.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
		this.setOnApplyWindowInsetsListener { view, insets ->
			listeners.forEach { it.onApplyWindowInsets(view, insets) }
			// Returned unchanged after every listener runs.
			insets
		}
	}
}

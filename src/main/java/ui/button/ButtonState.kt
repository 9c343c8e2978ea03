/*
 * Immutable button display state; ButtonState() gives an empty, clickable, non-loading button with
 * no colors.
 */
package ui.button

data class ButtonState(
    val text: String = "",
    val isLoading: Boolean = false,
    val backgroundColor: Int? = null,
    val textColor: Int? = null,
    val loadingColor: Int? = null,
    val isClickable: Boolean = true,
)

/*
 * Immutable content and styling of a text cell; null lists and colors mean none set, and action
 * buttons take actionColor/actionTextColor when enabled and disabledColor/disabledTextColor
 * otherwise.
 */
package ui.textcell

import actionbutton.ActionButton
import contextualmenu.ContextualMenuOption

data class TextCellState(
    val messageText: String = "",
    val actions: List<ActionButton>? = null,
    val contextualMenuOptions: List<ContextualMenuOption>? = null,
    val aiGenerated: Boolean = false,
    val aiDisclaimerTextColor: Int? = null,
    val aiDisclaimerImageColor: Int? = null,
    val aiDisclaimerBorderColor: Int? = null,
    val textColor: Int? = null,
    val backgroundColor: Int? = null,
    val backgroundDrawable: Int? = null,
    val actionColor: Int? = null,
    val actionTextColor: Int? = null,
    val disabledColor: Int? = null,
    val disabledTextColor: Int? = null,
)

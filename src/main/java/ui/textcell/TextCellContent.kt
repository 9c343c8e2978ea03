package ui.textcell

import androidx.compose.runtime.Composable
import app.ui.aitag.AiGeneratedTag
import zendesk.ui.android.conversation.textcell.TextCellView

/**
 * Text and icon both use one color at one alpha, read from the view.
 */
class TextCellContent(private val view: TextCellView) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AiGeneratedTag(
            textColor = view.j.value.copy(alpha = view.h),
            iconTint = view.j.value.copy(alpha = view.h),
        )
    }
}

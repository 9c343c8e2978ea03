/*
 * Shows a modal confirmation dialog: a white rounded card with a title, a message, and cancel and
 * confirm buttons. A back press or a tap outside only sets showDialog to false. Nothing here reads
 * showDialog, so the caller must stop composing the dialog when that value turns false.
 */
package app.support.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.galmetia.goshare.R

/**
 * Both callbacks are passed through unchanged. Dismissing by back press or an outside tap does not
 * call onCancel.
 */
@Composable
fun ConfirmDialog(
    title: String = "Title",
    content: String = "Content",
    confirmText: String = stringResource(com.galmetia.goshare.R.string.general_button_confirm),
    cancelText: String = stringResource(com.galmetia.goshare.R.string.general_button_cancel),
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    showDialog: MutableState<Boolean> = mutableStateOf(true)
) {
    Dialog(
        onDismissRequest = {
            showDialog.value = false
        },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        // The horizontal padding keeps the full-width card inset from the screen edges.
        Surface(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dialog_padding_horizontal)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.cardview_radius)),
            color = Color.White,
        ) {
            // The card content (title, text, cancel then confirm button) is SupportCardContent.
            SupportCardContent(title, content, cancelText, onCancel, confirmText, onConfirm)()
        }
    }
}

package app.support.ui

import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import com.galmetia.goshare.R
import m1.c1_2

/**
 * Dismissing by tapping outside or pressing back only sets showDialog to false and never calls
 * onCancel. The caller decides what a false value hides.
 */
@Composable
fun ConfirmDialog(
    title: String = "Title",
    content: String = "Content",
    confirmText: String = a5.a_2.O(com.galmetia.goshare.R.string.general_button_confirm),
    cancelText: String = a5.a_2.O(com.galmetia.goshare.R.string.general_button_cancel),
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    showDialog: c1_2<Boolean> = al.k_2.B(true)
) {
    r3.b_2.a(
        onDismissRequest = {
            showDialog.value = false
        },
        properties = r3.q_2(true, true, 20)
    ) {
        g1.c0_2.a(
            modifier = f_2.m(
                d_2.d(f_2.a, al.c_2.A(R.dimen.dialog_padding_horizontal), 0f, 2),
            ),
            shape = c1.f_2.a(al.c_2.A(R.dimen.cardview_radius)),
            backgroundColor = f2.x_2.c,
        ) {
            ConfirmDialogContent(title, content, cancelText, onCancel, confirmText, onConfirm)
        }
    }
}

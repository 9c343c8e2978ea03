package app.payment2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog2.AlertDialogs

/**
 * The storage-permission dialog of the attachments page: "go to settings" opens the app's system
 * settings; "no thanks" does nothing.
 */
class AttachmentActionListener(private val fragment: ExpenseAttachmentFragment) : AlertDialogs.ActionCallback {
    override fun onConfirm() {
        val context = fragment.context ?: return
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun onCancel() {
    }
}

package app.chat.attachment

import android.content.Context
import android.widget.TextView

import com.galmetia.goshare.R

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A [BottomSheetDialog] that displays a menu for the user to select how they would like to
 * attach content to a message.
 *
 * @param context a context
 * @param titles a list of menu item titles to display
 * @param action an [AttachmentMenuListener]
 */
internal class AttachmentMenuDialog(
	context: Context,
	titles: List<String>,
	action: AttachmentMenuListener
) : BottomSheetDialog(context) {

	companion object {
		/**
		 * Index of the camera title in titles; media and document titles follow at the next two
		 * indices.
		 */
		internal const val menuIndex = 0
	}

	init {
		// Views are looked up as nullable, so every use below is null-safe.
		setContentView(R.layout.zui_view_attachment_menu)

		// find menu item views
		val takePhotoMenuItem = findViewById<TextView>(R.id.menu_item_camera)
		val pickPhotoMenuItem = findViewById<TextView>(R.id.menu_item_media)
		val pickDocumentMenuItem = findViewById<TextView>(R.id.menu_item_document)

		// set menu item text
		titles.getOrNull(menuIndex)?.let { takePhotoMenuItem?.text = it }
		// A short titles list keeps the remaining items' layout text instead of failing.
		titles.getOrNull(menuIndex + 1)?.let { pickPhotoMenuItem?.text = it }
		titles.getOrNull(menuIndex + 2)?.let { pickDocumentMenuItem?.text = it }

		// The listener runs before dismiss, while the dialog is still showing.
		takePhotoMenuItem?.setOnClickListener { action.onTakePhotoClicked(); dismiss() }
		pickPhotoMenuItem?.setOnClickListener { action.onSelectMediaClicked(); dismiss() }
		pickDocumentMenuItem?.setOnClickListener { action.onSelectDocumentClicked(); dismiss() }

		setCancelable(true)
	}
}

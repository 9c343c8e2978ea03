/*
 * Callbacks for the three attachment menu choices: media, camera photo, document.
 */
package app.chat.attachment

internal interface AttachmentMenuListener {
	fun onSelectMediaClicked()
	fun onTakePhotoClicked()
	fun onSelectDocumentClicked()
}

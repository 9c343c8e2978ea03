/*
 * Receives picked media URIs as a list, or one taken photo's URI.
 */
package app.chat.attachment

import android.net.Uri

internal interface AttachmentSelectionCallback {
	fun onMediaSelected(uris: List<Uri>)

	fun onPhotoTaken(uri: Uri)
}

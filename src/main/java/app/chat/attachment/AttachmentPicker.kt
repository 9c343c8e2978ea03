package app.chat.attachment

import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Registers ActivityResultLaunchers on an [ActivityResultRegistry] that allow a user to select an
 * attachment or take a photo, and registers callbacks that return the [Uri](s) for the user's
 * selection to the [AttachmentSelectionCallback] that was provided during instantiation.
 *
 * For taking a photo with the device camera, the [Uri] where the photo should be stored is
 * passed to [launchTakePicture].
 *
 * @param registry an [ActivityResultRegistry] for registering the launchers
 * @param selectionCallback an [AttachmentSelectionCallback] to call with the result of this
 * [AttachmentPicker] (selected [Uri](s) or taken photo)
 * @param uriProvider a provider of a [Uri] for storing a taken photo
 */
internal class AttachmentPicker(
	private val registry: ActivityResultRegistry,
	@JvmField val selectionCallback: AttachmentSelectionCallback,
	private val uriProvider: () -> Uri
) : DefaultLifecycleObserver {

	/**
	 * The take-picture result carries only a success flag, so the target Uri is kept here until it
	 * returns.
	 */
	private var pendingUri: Uri? = null

	private lateinit var galleryPicker: ActivityResultLauncher<*>
	private lateinit var documentPicker: ActivityResultLauncher<*>
	private lateinit var takePicture: ActivityResultLauncher<Uri>

	/**
	 * Stores the target Uri before launching; a later call replaces it.
	 */
	fun launchTakePicture(input: Uri) {
		pendingUri = input
		takePicture.launch(input)
	}

	/**
	 * Registration happens here, so calling launchTakePicture before onCreate throws on the unset
	 * lateinit launcher.
	 */
	override fun onCreate(owner: LifecycleOwner) {
		// register callbacks
		galleryPicker = registry.register(
			"GALLERY_PICKER", owner, ActivityResultContracts.GetMultipleContents()
		) {
			selectionCallback.onMediaSelected(it)
		}

		documentPicker = registry.register(
			"DOCUMENT_PICKER", owner, ActivityResultContracts.GetContent()
		) { uri ->
			uri?.let {
				// A cancelled document pick yields null and is ignored.
				selectionCallback.onMediaSelected(listOf(uri))
			}
		}

		takePicture = registry.register(
			"TAKE_PICTURE", owner, ActivityResultContracts.TakePicture()
		) {
			// A failed or cancelled capture reports nothing to the callback.
			if (it) {
				pendingUri?.let { uri -> selectionCallback.onPhotoTaken(uri) }
			}
		}
	}
}

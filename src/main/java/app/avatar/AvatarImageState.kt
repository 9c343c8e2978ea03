/*
 * Immutable avatar display settings; avatarSize holds a dimension resource id, not pixels, and
 * every property has a default.
 */
package app.avatar

import android.net.Uri

import com.galmetia.goshare.R

data class AvatarImageState(
	val uri: Uri? = null,
	val shouldAnimate: Boolean = true,
	val avatarSize: Int = R.dimen.zuia_avatar_image_size,
	val backgroundColor: Int? = null,
	val mask: AvatarMask = AvatarMask.NONE
) {
	/**
	 * Builder class for the [AvatarImageState].
	 */
	class AvatarImageStateBuilder {
		/**
		 * Exposed as a plain Java field and starts with all defaults.
		 */
		@JvmField
		var imageState: AvatarImageState = AvatarImageState()
	}
}

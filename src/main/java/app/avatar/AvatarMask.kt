package app.avatar

/**
 * The shape an avatar image is cut to; the avatar state starts with no mask. (The messaging UI's
 * avatar mask, which no served library provides here.)
 */
enum class AvatarMask {
	NONE,
}

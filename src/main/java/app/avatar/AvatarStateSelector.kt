package app.avatar

/**
 * Selects the avatar state from the given [AvatarStateHolder], returning it unchanged.
 *
 * @return the resulting avatar state after the invocation.
 */
internal object AvatarStateSelector :  (AvatarStateHolder) -> AvatarStateHolder {
	/**
	 * Returns the same instance; no copy is made.
	 */
	override fun invoke(current: AvatarStateHolder): AvatarStateHolder {
		return current
	}
}

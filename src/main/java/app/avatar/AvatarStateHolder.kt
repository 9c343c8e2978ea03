package app.avatar

/**
 * Holder for avatar state.
 *
 * @param builder the builder that supplies the [AvatarImageState]
 */
internal class AvatarStateHolder(
	builder: AvatarStateBuilder
) {

	/**
	 * Read once at construction; later changes to the builder do not affect this holder.
	 */
	internal val imageState = builder.imageState

	/**
	 * Default builder for this class.
	 */
	internal constructor(): this(AvatarStateBuilder())

	/**
	 * Builder class for the [AvatarStateHolder].
	 */
	class AvatarStateBuilder {
		var imageState: AvatarImageState = AvatarImageState()
	}
}

/*
 * Pairs a ButtonState with a click callback, both copied once from a mutable Builder at
 * construction; toBuilder copies them back into a fresh Builder so a changed holder can be made.
 */
package ui.button

import app.platform.PlatformConstants

internal class ButtonStateHolder internal constructor(
    builder: Builder,
) {
    internal val onClick: () -> Unit = builder.onClick
    val state: ButtonState = builder.state
    internal constructor() : this(builder = Builder())

    class Builder {
        var onClick: () -> Unit = { PlatformConstants.VERSION_FLAG }
        var state: ButtonState = ButtonState()

        // Replaces state with the block's result, e.g. update { it.copy(isLoading = true) }.
        fun update(block: (ButtonState) -> ButtonState) {
            state = block(state)
        }
    }

    internal fun toBuilder(): Builder =
        Builder()
            .also {
                it.onClick = onClick
                it.state = state
            }
}

/*
 * Singleton mapper that returns the given TextCellViewModel unchanged.
 */
package ui.textcell

internal object StateIdentity : (TextCellViewModel) -> TextCellViewModel {
    override fun invoke(model: TextCellViewModel): TextCellViewModel = model
}

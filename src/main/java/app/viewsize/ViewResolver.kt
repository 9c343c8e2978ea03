/*
 * Exposes the view being measured and whether padding is subtracted from its size.
 */
package app.viewsize

interface ViewResolver<T : android.view.View> : SizeResolver {

    val view: T

    val subtractPadding: Boolean
}

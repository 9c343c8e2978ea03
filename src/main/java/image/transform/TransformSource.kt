/*
 * Supplies a TransformationSpec through getTransformation.
 */
package image.transform

interface TransformSource {
    fun getTransformation(): TransformationSpec
}

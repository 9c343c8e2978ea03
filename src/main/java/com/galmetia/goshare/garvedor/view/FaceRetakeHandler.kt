/*
 * Undoes one capture made by loadFaceReview: it frees the review crop, drops the latest scaled
 * bitmap, moves the analyzer back to the smile step and shows the shutter button again.
 */
package com.galmetia.goshare.garvedor.view

import app.face.analysis.FaceType
import app.util.hide
import app.util.show

internal fun retakeFace(fragment: VerifyScanFaceFragment) {
    fragment.capturedBitmap?.recycle()
    fragment.faceViewModel.scaledBitmaps.size
    // The list must not be empty, because lastIndex is then -1 and removeAt(-1) throws.
    fragment.faceViewModel.scaledBitmaps.removeAt(fragment.faceViewModel.scaledBitmaps.lastIndex)
    fragment.faceAnalyzer.faceType = FaceType.SMILE
    fragment.binding.imgFaceReview.hide()
    fragment.binding.layConfirmManually.hide()
    fragment.binding.layTakeManually.hide()
    show(fragment.binding.btnPhotoTake)
}

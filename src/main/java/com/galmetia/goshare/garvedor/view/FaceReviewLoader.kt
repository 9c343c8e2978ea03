/*
 * Takes a photo from the fragment and, if one is returned, appends a copy scaled to the face card
 * size to the view model's list. It then shows a centred square crop for review and enables the
 * primary button.
 */
package com.galmetia.goshare.garvedor.view

import android.graphics.Bitmap
import android.view.View
import app.selsania.CardSpec

internal suspend fun loadFaceReview(fragment: VerifyScanFaceFragment) {
    fragment.capturePhoto()?.let { bitmap ->
        val index = fragment.faceViewModel.scaledBitmaps.size
        fragment.faceViewModel.scaledBitmaps.add(
            index,
            Bitmap.createScaledBitmap(
                bitmap,
                CardSpec.FACE.size.width.toInt(),
                CardSpec.FACE.size.height.toInt(),
                false
            )
        )
        // Centered square crop for the review image
        val w = bitmap.width
        val h = bitmap.height
        // The square's side is the shorter edge, so a 640x480 frame gives l = 480 and a crop
        // offset of (80, 0).
        val l = minOf(w, h)
        fragment.capturedBitmap = Bitmap.createBitmap(bitmap, (w - l) / 2, (h - l) / 2, l, l)
        fragment.binding.imgFaceReview.setImageBitmap(fragment.capturedBitmap)
        fragment.binding.imgFaceReview.visibility = View.VISIBLE
        fragment.binding.layConfirmManually.visibility = View.VISIBLE
        fragment.binding.mBtnPrimary.isEnabled = true
    }
}

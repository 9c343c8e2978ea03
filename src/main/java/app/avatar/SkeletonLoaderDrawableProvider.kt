/*
 * Supplies the inbound skeleton-loader drawable, resolved through the held Context each time the
 * provider is invoked as a no-argument function.
 */
package app.avatar

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.galmetia.goshare.R

internal class SkeletonLoaderDrawableProvider(private val context: Context) : () -> Drawable? {
	override fun invoke(): Drawable? {
		return ContextCompat.getDrawable(context, R.drawable.zuia_skeleton_loader_inbound)
	}
}

package app.avatar

import android.content.Context
import android.graphics.drawable.Drawable

import com.galmetia.goshare.R

import j6.c_2

internal class SkeletonLoaderDrawableProvider(private val context: Context) : () -> Drawable? {
	/**
	 * Resolved on every call rather than cached; the result may be null.
	 */
	override fun invoke(): Drawable? {
		return c_2.a(R.drawable.zuia_skeleton_loader_inbound, context)
	}
}

/*
 * Drawable resource whose recycle does nothing and whose size is estimated from the drawable's
 * intrinsic dimensions.
 */
package drawable;

import android.graphics.drawable.Drawable;

public final class SizedDrawableResource extends DrawableResource<Drawable> {
    @Override
    public final void recycle() {
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public final int getSize() {
        // Assumes four bytes per pixel, so a 10 by 20 drawable gives 800; a zero or negative
        // product is raised to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    protected SizedDrawableResource(Drawable drawable) {
        super(drawable);
    }
}

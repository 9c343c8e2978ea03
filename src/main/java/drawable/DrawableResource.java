/*
 * Base Glide resource that holds a non-null Drawable and hands out a fresh copy on each get call.
 * Initialize prepares the bitmap of a BitmapDrawable, or the first frame of a GifDrawable, for
 * drawing; other drawable types are left as they are.
 */
package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        Preconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    public void initialize() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @Override
    public final Object get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // A new drawable from the constant state keeps callers from sharing mutable state such as
        // bounds; without a constant state the single held instance is returned.
        return constantState != null ? constantState.newDrawable() : drawable;
    }
}

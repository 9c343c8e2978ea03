/*
 * Glide decoder that passes an already decoded Drawable through, wrapped in a
 * SizedDrawableResource; it claims every source and ignores the requested size and options.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder implements ResourceDecoder {
    @Override
    public final Resource decode(Object o, int i, int i2, Options options) {
        Drawable source = (Drawable) o;
        // A null source gives a null resource.
        return source != null ? new SizedDrawableResource(source) : null;
    }

    @Override
    public final boolean handles(Object o, Options options) {
        Drawable source = (Drawable) o;
        return true;
    }
}

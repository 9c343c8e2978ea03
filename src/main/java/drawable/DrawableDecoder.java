package drawable;

import android.graphics.drawable.Drawable;

import engine.Resource;

import load.BufferDecoder;
import load.Options;

public final class DrawableDecoder implements BufferDecoder {
    @Override
    public final Resource decode(Object o, int i, int i2, Options options) {
        Drawable source = (Drawable) o;
        return source != null ? new SizedDrawableResource(source) : null;
    }

    @Override
    public final boolean handles(Object o, Options options) {
        Drawable source = (Drawable) o;
        // Accepts every source, including null.
        return true;
    }
}

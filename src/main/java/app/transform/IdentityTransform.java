/*
 * Glide transformation that returns every resource unchanged, shared through the single INSTANCE.
 */
package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransform<T> implements Transformation<T> {

    public static final IdentityTransform INSTANCE = new IdentityTransform<>();

    @Override
    public final Resource<T> transform(Context glideContext, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Writing no bytes leaves the disk cache key the same as it would be without this transform.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}

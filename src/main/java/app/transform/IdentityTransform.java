package app.transform;

import com.bumptech.glide.d_2;

import java.security.MessageDigest;

import n7.k_2;

import q7.u_2;

/**
 * Passes the resource through unchanged and writes nothing into the cache-key digest.
 */
public final class IdentityTransform<T> implements k_2<T> {

    public static final IdentityTransform INSTANCE = new IdentityTransform<>();

    @Override
    public final u_2 a(d_2 glideContext, u_2 resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
    }
}

/*
 * Glide URL whose cache key drops everything from the last '?' onward, so "a/b.png?t=1" and
 * "a/b.png?t=2" share one cache entry.
 */
package app.util;

import com.bumptech.glide.load.model.GlideUrl;

import java.net.URL;

public final class CleanUrl extends GlideUrl {

    @Override
    public final String getCacheKey() {
        String originalUrl = toStringUrl();
        return originalUrl.contains("?") ?
                originalUrl.substring(0, originalUrl.lastIndexOf("?")) : originalUrl;
    }

    public CleanUrl(String url) {
        super(url);
    }

    protected CleanUrl() {
        super((URL) null);
    }

}

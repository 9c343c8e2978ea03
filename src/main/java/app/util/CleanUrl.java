package app.util;

import java.net.URL;

public final class CleanUrl extends u7.f_2 {

    /**
     * Drops everything from the last "?" on, so "a/b?x=1" becomes "a/b".
     */
    @Override
    public final String c() {
        String originalUrl = d();
        return originalUrl.contains("?") ?
                originalUrl.substring(0, originalUrl.lastIndexOf("?")) : originalUrl;
    }

    protected CleanUrl() {
        super((URL) null);
    }

}

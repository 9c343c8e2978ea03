/*
 * Immutable description of one ad banner: a local drawable or an image URL, plus the link to open
 * and how to open it.
 */
package ui.ads;

import androidx.annotation.DrawableRes;

public final class AdItem {

    /**
     * A non-zero value takes precedence over imageUrl in AdViewHolder.bind.
     */
    public final int imageResId;
    public final String imageUrl;
    public final String linkUrl;

    /* type
     * 0: open WebView
     * 1: open Browser
     * */
    public final int type;

    public AdItem(String imageUrl, @DrawableRes int imageResId, int type, String linkUrl) {
        this.imageResId = imageResId;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.type = type;
    }
}

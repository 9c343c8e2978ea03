package app.scan;

import android.graphics.Rect;

/**
 * Holds the bounding rectangle of the scan target.
 */
public final class ScanBounds {
    public Rect rect;

    /**
     * Stores the given rect itself, so later changes to it are drawn.
     */
    public ScanBounds(Rect rect) {
        this.rect = rect;
    }
}

/*
 * Comparator over ScanBounds that uses the width times the height of each rect.
 */
package app.scan;

import java.util.Comparator;

// orders bounds by area, largest first
public final class PreviewSizeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        ScanBounds bounds1 = (ScanBounds) first;
        ScanBounds bounds2 = (ScanBounds) second;
        int area1 = bounds1.rect.width() * bounds1.rect.height();
        int area2 = bounds2.rect.width() * bounds2.rect.height();
        // Arguments are swapped on purpose; equal areas such as 10 by 10 and 20 by 5 compare as 0.
        return Integer.compare(area2, area1);
    }
}

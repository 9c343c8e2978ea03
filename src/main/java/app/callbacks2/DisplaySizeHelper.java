/*
 * Measures one display's real pixel size as a landscape Size, caps it by area and remembers the
 * result. getInstance() builds a single shared helper from the first context passed in. getSize()
 * returns the cached size or calls computeSize(), which asks findDisplay() which display to
 * measure and then applies the area cap and the quirk override.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

import displaysize.DisplaySizeQuirks;
import resolution.ResolutionLookup;

// Finds the display to measure and caches its size, capped at MAX_RESOLUTION.
public final class DisplaySizeHelper {

    /**
     * Area cap of 1920 × 1080 = 2,073,600 pixels: a 2400 × 1080 display (2,592,000) is replaced by
     * this size outright, so its own aspect ratio is not kept.
     */
    public static final Size MAX_RESOLUTION = new Size(1920, 1080);
    public static volatile DisplaySizeHelper instance;
    public static final Object LOCK = new Object();

    public final DisplayManager displayManager;
    public volatile Size cachedSize = null;
    public final DisplaySizeQuirks sizeCache;

    public DisplaySizeHelper(Context context) {
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        sizeCache = new DisplaySizeQuirks();
    }

    /**
     * Double-checked locking on the volatile field; only the call that creates the instance uses
     * its context, and contexts passed later are ignored.
     */
    public static DisplaySizeHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new DisplaySizeHelper(context);
                }
            }
        }
        return instance;
    }

    public final Size computeSize() {
        Display display = findDisplay();
        Point outSize = new Point();
        display.getRealSize(outSize);
        // Puts the larger side first, e.g. a real size of 1080 × 2400 becomes 2400 × 1080.
        Size defaultSize = outSize.x > outSize.y ? new Size(outSize.x, outSize.y)
                : new Size(outSize.y, outSize.x);

        if (defaultSize.getWidth() * defaultSize.getHeight() > MAX_RESOLUTION.getWidth()
                * MAX_RESOLUTION.getHeight()) {
            defaultSize = MAX_RESOLUTION;
        }

        // Only when the quirk is present, a resolution from ResolutionLookup.getMaxResolution(1)
        // with a larger area replaces the capped size, so the result can exceed the cap.
        if (sizeCache.quirk != null) {
            Size maxSupportedResolution = ResolutionLookup.getMaxResolution(1);

            if (maxSupportedResolution != null) {
                if (maxSupportedResolution.getWidth() * maxSupportedResolution.getHeight() > defaultSize.getWidth() * defaultSize.getHeight()) {
                    defaultSize = maxSupportedResolution;
                }
            }
        }
        return defaultSize;
    }

    public final Display findDisplay() {
        Display[] displays = displayManager.getDisplays();
        // A lone display is returned whatever its state.
        if (displays.length == 1) {
            return displays[0];
        } else {
            // Pick the largest display that is not switched off.
            Display biggestNonInvalidDisplay = null;
            int maxDisplaySize = -1;
            for (Display display : displays) {
                if (display.getState() == Display.STATE_OFF) {
                    continue;
                }

                Point realSize = new Point();
                display.getRealSize(realSize);
                // The strict comparison keeps the earlier display when two have equal area.
                if (realSize.x * realSize.y > maxDisplaySize) {
                    maxDisplaySize = realSize.x * realSize.y;
                    biggestNonInvalidDisplay = display;
                }
            }
            if (biggestNonInvalidDisplay == null) {
                // No display is on: fall back to the one with the largest size.
                maxDisplaySize = -1;
                for (Display display : displays) {
                    Point realSize = new Point();
                    display.getRealSize(realSize);
                    if (realSize.x * realSize.y > maxDisplaySize) {
                        biggestNonInvalidDisplay = display;
                        maxDisplaySize = realSize.x * realSize.y;
                    }
                }
                // The searches start at -1 and every area is at least 0, so the first display
                // examined always replaces null; this throws only when getDisplays() returned an
                // empty array.
                if (biggestNonInvalidDisplay == null) {
                    throw new IllegalArgumentException(
                            "No display can be found from the input display manager!");
                }
            }
            return biggestNonInvalidDisplay;
        }
    }

    /**
     * The first computed size is kept for the helper's lifetime, since cachedSize is never reset
     * in this class; two threads arriving together may both compute and store a size.
     */
    public final Size getSize() {
        if (cachedSize != null) {
            return cachedSize;
        }
        cachedSize = computeSize();
        return cachedSize;
    }
}

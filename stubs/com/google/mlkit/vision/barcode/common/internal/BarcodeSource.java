// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.internal.BarcodeSource (ML Kit barcode scanning
// needs Google Play services at run time): where a detected barcode lies, as the detector reports it.
package com.google.mlkit.vision.barcode.common.internal;

import android.graphics.Point;
import android.graphics.Rect;

public interface BarcodeSource {
    Rect getBoundingBox();

    Point[] getCornerPoints();
}

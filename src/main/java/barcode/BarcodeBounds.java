/*
 * Holds an ML Kit barcode source and, when given a matrix, passes the source's bounding box and
 * corner points to the CommonConvertUtils transforms; no separate copy is kept, so any change
 * lands on the objects the source returned.
 */
package barcode;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.internal.CommonConvertUtils;

public final class BarcodeBounds {
    public final BarcodeSource barcode;

    public BarcodeBounds(BarcodeSource source, Matrix matrix) {
        this.barcode = source;
        // Applies the matrix to the source's box and corner points, when both are present.
        Rect boundingBox = source.getBoundingBox();
        if (!(boundingBox == null || matrix == null)) {
            CommonConvertUtils.transformRect(boundingBox, matrix);
        }
        // Checked apart from the box, so corner points are still mapped when the box is null, and
        // a null matrix skips both.
        Point[] cornerPoints = source.getCornerPoints();
        if (!(cornerPoints == null || matrix == null)) {
            CommonConvertUtils.transformPointArray(cornerPoints, matrix);
        }
    }
}

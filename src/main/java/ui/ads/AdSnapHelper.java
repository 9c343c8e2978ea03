/*
 * Snaps the ad carousel like LinearSnapHelper but shortens the horizontal snap distance by 15 dp,
 * so the snapped item rests offset from the centred position.
 */
package ui.ads;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

public final class AdSnapHelper extends LinearSnapHelper {

    public final Context context;

    public AdSnapHelper(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = super.calculateDistanceToFinalSnap(layoutManager, targetView);
        // For example, if Dp2px yields 45 px, a computed snap distance of 300 px becomes 255 px.
        int movePx = (int) AppUtils.Dp2px(10 + 5, context);
        // -15 for greater px and margin
        out[0] -= movePx;

        return out;
    }

}

/*
 * Runs when the QR text's zoom animation ends. If the fragment still has a context and the QR text
 * is visible, it shows clipView and starts a 500 ms reveal. A float animator from the text width
 * down to 0 drives TextClipUpdateListener, and RestartDelayListener then schedules the hide step.
 */
package app.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.galmetia.goshare.R;

public final class ZoomAnimationEndListener extends AnimatorListenerAdapter {
    public final ZoomAnimationRunnable runnable;

    public ZoomAnimationEndListener(ZoomAnimationRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        MapFragment fragment = runnable.fragment;
        if (fragment.getContext() != null && fragment.qrText.getVisibility() == View.VISIBLE) {
            // These pixel sizes from dimension resources are the full width and height of the clip
            // rect.
            float width = fragment.getContext().getResources().getDimensionPixelSize(R.dimen.scan_qrcode_text_width);
            float height = fragment.getContext().getResources().getDimensionPixelSize(R.dimen.scan_qrcode_text_height);
            fragment.clipView.setVisibility(View.VISIBLE);
            ValueAnimator va = ValueAnimator.ofFloat(width, 0.0F);
            va.setDuration(500L);
            va.addUpdateListener(new TextClipUpdateListener(fragment, width, height));
            va.addListener(new RestartDelayListener(fragment));
            va.start();
        }
    }
}

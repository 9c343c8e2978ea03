package com.galmetia.goshare.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import app.panel.MapFragment;

/**
 * Runs when the splash logo has shrunk: the splash fades out and is hidden, the ads panel and the
 * map come back, and routes that arrived while the splash was up are opened.
 */
public final class SplashEndListener extends AnimatorListenerAdapter {
    public final MainActivity activity;

    public SplashEndListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        final MainActivity main = activity;
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(main.binding.splashContainer, "alpha", 1.0f, 0.0f);
        fadeOut.setDuration(300L);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator fade) {
                super.onAnimationEnd(fade);
                main.binding.splashContainer.setVisibility(View.GONE);
            }
        });
        fadeOut.start();

        // From here on routes open at once instead of being remembered.
        main.canHandleRoutes = true;
        main.overlayView.setAlpha(1.0f);
        main.overlayView.fadeInAndAutoScroll();
        if (main.mapFragment != null) {
            main.mapFragment.enableMap(true);
            // The map's overlay, pin, card, badge and route button, made transparent for the splash, fade back in.
            final MapFragment map = main.mapFragment;
            for (View view : new View[]{map.topOverlay, map.centerPin, map.bottomCard, map.scooterBadge, map.routeButton}) {
                view.animate().alpha(1.0f).setDuration(300L);
            }
        }

        // Links, pushes and payment results that came with the launch intent are handled now.
        if (main.getIntent() != null) {
            main.handleIntentData(main.getIntent(), false);
            main.handleTypeExtra(main.getIntent());
        }
    }
}

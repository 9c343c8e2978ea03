package com.galmetia.goshare.ui.user.profile;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import motion.ProgressLayout;

public class CollapsibleToolbar extends ProgressLayout implements AppBarLayout.a_2 {
    public CollapsibleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a(AppBarLayout appBarLayout, int verticalOffset) {
        // Maps the offset to progress: 0 gives 0, and -totalScrollRange gives 1. For example, -150
        // of 300 gives 0.5.
        this.setProgress((float)(-verticalOffset) / (float) (appBarLayout.getTotalScrollRange()));

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The parent must be an AppBarLayout, or this cast throws. The contains check keeps a
        // single entry across re-attaches.
        AppBarLayout list = (AppBarLayout) getParent();
        if (list.h == null) {
            list.h = new ArrayList<>();
        }
        if (!list.h.contains(this)) {
            list.h.add(this);
        }
    }
}

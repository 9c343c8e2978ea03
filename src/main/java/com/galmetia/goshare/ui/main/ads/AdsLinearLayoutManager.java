/*
 * Builds a horizontal linear layout manager that sets every child's width to the screen width
 * minus a padding dimension. Each of the three layout-params factory methods first builds params
 * the usual way and then passes them through applyAdWidth. applyAdWidth reads the screen size and
 * the padding through the context stored at construction.
 */
package com.galmetia.goshare.ui.main.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import app.util.AppUtils;

public class AdsLinearLayoutManager extends LinearLayoutManager {

    /**
     * Both constructors set this, and applyAdWidth uses it for the window service and resource
     * lookups.
     */
    public Context context;

    public AdsLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
        this.context = context;
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams lp = super.generateDefaultLayoutParams();
        applyAdWidth(lp);
        return lp;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(context, attrs);
        applyAdWidth(lp);
        return lp;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        RecyclerView.LayoutParams lp = super.generateLayoutParams(params);
        applyAdWidth(lp);
        return lp;
    }

    public final void applyAdWidth(final RecyclerView.LayoutParams lp) {
        // Example: a 1080 px screen width minus a 64 px padding gives items 1016 px wide, while
        // the height stays as generated.
        int screenWidth = AppUtils.getScreenWidth((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)) - context.getResources().getDimensionPixelSize(R.dimen.ads_width_padding);
        lp.width = screenWidth;
    }

    public AdsLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }
}

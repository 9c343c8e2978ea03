/*
 * Stand-in for com.zhpan.indicator.base.BaseIndicatorView (zhpanvip viewpagerindicator, served by
 * no registry the build uses): keeps the slider settings and follows a ViewPager2's page; draws
 * nothing. Only the members the app calls.
 */
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Stores the slider settings from its chainable setters, and the page count and selected page of a
 * ViewPager2 once attached, but draws nothing, unlike the library view, which paints the sliders.
 */
public class BaseIndicatorView extends View {
    public int normalSliderColor;
    public int checkedSliderColor;
    public float normalSliderWidth;
    public float checkedSliderWidth;
    public float sliderGap;
    public int indicatorStyle;
    public int slideMode;
    public int pageSize;
    public int currentPosition;

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseIndicatorView setSliderColor(int normalColor, int selectedColor) {
        normalSliderColor = normalColor;
        checkedSliderColor = selectedColor;
        return this;
    }

    public BaseIndicatorView setSliderWidth(float normalWidth, float checkedWidth) {
        normalSliderWidth = normalWidth;
        checkedSliderWidth = checkedWidth;
        return this;
    }

    public BaseIndicatorView setSliderGap(float gap) {
        sliderGap = gap;
        return this;
    }

    public BaseIndicatorView setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public BaseIndicatorView setSlideMode(int mode) {
        slideMode = mode;
        return this;
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        if (viewPager.getAdapter() != null) pageSize = viewPager.getAdapter().getItemCount();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                invalidate();
            }
        });
    }
}

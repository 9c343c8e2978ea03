/*
 * Stand-in for com.zhpan.indicator.IndicatorView (zhpanvip viewpagerindicator, served by no
 * registry the build uses); see base/BaseIndicatorView.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;

public class IndicatorView extends BaseIndicatorView {
    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Extends SwitchCompat so that each measure pass, after normal measuring, writes 50dp converted to
 * pixels into the SwitchCompat field declared as "Q" through reflection, using the context kept at
 * construction.
 */
package com.galmetia.goshare.ui.base.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.reflect.Field;

import app.util.AppUtils;

public class CustomSwitchCompat extends SwitchCompat {

    public final Context context;

    public CustomSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public final void onMeasure(int w, int h) {
        super.onMeasure(w, h);
        try {
            Field mSwitchPaddingField = SwitchCompat.class.getDeclaredField("Q");
            mSwitchPaddingField.setAccessible(true);
            // The write comes after super.onMeasure, so the size just measured used the field's
            // earlier value; a missing field or denied access is only printed.
            mSwitchPaddingField.setInt(this, (int) AppUtils.Dp2px(50.0F, context));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}

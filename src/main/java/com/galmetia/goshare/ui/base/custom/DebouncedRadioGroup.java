/*
 * A RadioGroup that never registers a caller's checked-change listener directly: each one is
 * wrapped in a DebouncedCheckedChangeListener given this group, which exposes a main-looper
 * Handler, a delay defaulting to 500 and a DebounceRunnable slot as public fields.
 */
package com.galmetia.goshare.ui.base.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import app.ui.widget.DebouncedCheckedChangeListener;

import debounce.DebounceRunnable;

public class DebouncedRadioGroup extends RadioGroup {

    public static final int defaultId;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public DebounceRunnable changeListener;
    public long debounceTime = 500;

    public DebouncedRadioGroup(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only updates the field; a listener already set is not wrapped again.
     */
    public void setDebounceTime(long time) {
        this.debounceTime = time;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(new DebouncedCheckedChangeListener(this, listener));
    }

    static {
        // Never changes afterwards, so defaultId is always 0.
        defaultId = 0;
    }
}

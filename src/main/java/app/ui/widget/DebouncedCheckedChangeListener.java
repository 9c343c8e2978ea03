/*
 * Delays radio group check changes and forwards only the last of a quick series to the wrapped
 * listener. It uses the handler, pending runnable and delay held by the DebouncedRadioGroup, so
 * every listener on that group shares one pending delivery.
 */
package app.ui.widget;

import android.os.Handler;
import android.widget.RadioGroup;

import com.galmetia.goshare.ui.base.custom.DebouncedRadioGroup;

import debounce.DebounceRunnable;

public final class DebouncedCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final DebouncedRadioGroup debouncedGroup;
    public final RadioGroup.OnCheckedChangeListener listener;

    public DebouncedCheckedChangeListener(DebouncedRadioGroup debouncedGroup, RadioGroup.OnCheckedChangeListener listener) {
        this.debouncedGroup = debouncedGroup;
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Drop any pending delivery so only the latest change reaches the listener
        DebounceRunnable debounceRunnable = this.debouncedGroup.changeListener;
        Handler handler = this.debouncedGroup.handler;
        if (debounceRunnable != null) {
            handler.removeCallbacks(debounceRunnable);
        }
        // Example: with debounceTime 300 ms, checks at 0 and 100 ms leave only the second, which
        // is delivered at 400 ms. The new runnable is stored so that the next change can remove
        // it.
        DebounceRunnable runnable = new DebounceRunnable(this.listener, radioGroup, i);
        handler.postDelayed(runnable, debouncedGroup.debounceTime);
        this.debouncedGroup.changeListener = runnable;
    }
}

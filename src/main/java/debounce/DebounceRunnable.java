package debounce;

import android.widget.RadioGroup;

/**
 * The delayed delivery DebouncedCheckedChangeListener posts: hands the latest group and checked id to the listener.
 */
public final class DebounceRunnable implements Runnable {

    public final RadioGroup.OnCheckedChangeListener listener;
    public final RadioGroup group;
    public final int checkedId;

    public DebounceRunnable(RadioGroup.OnCheckedChangeListener listener, RadioGroup group, int checkedId) {
        this.listener = listener;
        this.group = group;
        this.checkedId = checkedId;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onCheckedChanged(group, checkedId);
        }
    }
}

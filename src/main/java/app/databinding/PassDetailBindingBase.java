/*
 * Keeps the five value text views of the pass detail screen as final fields, assigned once when
 * PassDetailBinding calls this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class PassDetailBindingBase extends ViewDataBinding {

    public static final int NONE;
    public final AppCompatTextView mileageFeeText;
    public final AppCompatTextView dueTimeText;
    public final AppCompatTextView durationText;
    public final AppCompatTextView overtimeFeeText;
    public final AppCompatTextView mileageLimitText;

    static {
        NONE = 0;
    }

    /**
     * Parameters are matched to fields by name, not by position: the third argument, tvMileageFee,
     * goes into mileageFeeText even though that field is declared first.
     */
    public PassDetailBindingBase(Object bindingComponent, View root,
                                 AppCompatTextView tvDueTime, AppCompatTextView tvDuration,
                                 AppCompatTextView tvMileageFee,
                                 AppCompatTextView tvMileageLimit,
                                 AppCompatTextView tvOvertimeFee) {
        // The 0 declares that there are no observed fields.
        super(bindingComponent, root, 0);
        this.dueTimeText = tvDueTime;
        this.durationText = tvDuration;
        this.mileageFeeText = tvMileageFee;
        this.mileageLimitText = tvMileageLimit;
        this.overtimeFeeText = tvOvertimeFee;
    }
}

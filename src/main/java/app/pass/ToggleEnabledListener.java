package app.pass;

import android.widget.CompoundButton;

import app.databinding.ReceiptFormBindingBase;

/**
 * A [CompoundButton.OnCheckedChangeListener] that toggles the enabled state of the confirm button.
 * //一个[CompoundButton.OnCheckedChangeListener]，用于切换确认按钮的启用状态。
 */
public final class ToggleEnabledListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The binding whose confirmButton this listener drives. It must be set before the first check
     * change arrives.
     */
    public final ReceiptFormBindingBase owner;

    /**
     * Constructs a ToggleEnabledListener to manage the enabled state of the confirm button in the given [ReceiptFormBindingBase].
     *
     * @param owner The [ReceiptFormBindingBase] instance whose confirm button will be toggled.//其确认按钮将被切换的[ReceiptFormBindingBase]实例。
     */
    public ToggleEnabledListener(ReceiptFormBindingBase owner) {
        this.owner = owner;
    }

    /**
     * Sets the enabled state of the bound confirm button based on the checked status.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of the button.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ReceiptFormBindingBase $this$onCheckedChanged = this.owner;
        // The confirm button follows the check box. Checking enables it and unchecking disables it
        // again, so confirming is possible only while the box stays checked.
        $this$onCheckedChanged.confirmButton.setEnabled(isChecked);
    }
}

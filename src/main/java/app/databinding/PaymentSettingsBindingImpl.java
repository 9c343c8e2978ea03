/*
 * Concrete binding for the payment detail layout, rooted in a CoordinatorLayout. The constructor
 * maps 44 view slots and passes 26 of them up to PaymentSettingsBinding by position. It then
 * clears the tags on the root and on the card zone layout, tags the root with this binding and
 * marks it dirty so that a rebind is scheduled. With no variables or observed fields,
 * executeBindings only resets dirtyFlags, and every read or write of that flag is made under the
 * binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.user.reward.GoRewardsCard;

public final class PaymentSettingsBindingImpl extends PaymentSettingsBinding {
    /**
     * Ids run from slot 2 to slot 43, giving 42 entries. Slot 0 is the root, and slot 1, absent
     * from this map, is read as cardZoneLayout, so 2 + 42 = 44 slots are requested.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Overwritten with 1 by the constructor before it returns.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.payment_detail_title, 2);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.payment_detail_subtitle, 3);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.card_zone_card_image, 4);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.card_go_rewards, 5);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.card_zone_card_mask, 6);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.card_zone_card_last_four, 7);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.card_zone_card_type, 8);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.auto_deduction_container, 9);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.auto_deduction_title, 10);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.switch_rewards_deduction, 11);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.card_list_container, 12);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.card_list_card_type, 13);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.card_list_card_mask, 14);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.card_list_card_last_four, 15);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.card_next, 16);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.warning_credit_card, 17);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.payment_method_container, 18);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.payment_method_text, 19);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.radio_credit_card_layout, 20);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.credit_card_img, 21);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.creditcard_title, 22);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.creditcard_check_img, 23);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.radio_linepay_layout, 24);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.rect_divider, 25);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.linepay_img, 26);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.linepay_top_title, 27);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.linepay_title, 28);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.linepay_check_img, 29);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.invoice_settings_text, 30);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.invoice_settings_layout, 31);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.invoice_title, 32);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.invoice_img, 33);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.corporate_plan_text, 34);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.corporate_plan_layout, 35);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.corporate_plan_title, 36);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.icon_img, 37);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.corporate_plan_img, 38);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.easywallet_plan_layout, 39);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.easywallet_icon_img, 40);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.easywallet_plan_img, 41);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.progress_layout, 42);
        PaymentSettingsBindingImpl.VIEW_ID_MAP.put(R.id.progress_bar, 43);
    }

    public PaymentSettingsBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Collects the layout's views by their index in the id map
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, null, PaymentSettingsBindingImpl.VIEW_ID_MAP));
    }

    private PaymentSettingsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts by position in PaymentSettingsBinding's parameter order, for example slot 9 to
        // autoDeductionContainer, slot 5 to the rewards card and slot 1 to cardZoneLayout. Slots
        // not listed, such as 2 and 10, are collected by mapBindings but not kept in fields.
        super(bindingComponent, root, (ConstraintLayout) bindings[9], (GoRewardsCard) bindings[5], (TextView) bindings[15], (LinearLayoutCompat) bindings[14], (ImageView) bindings[13], (ConstraintLayout) bindings[12], (ImageView) bindings[4], (TextView) bindings[7], (ImageView) bindings[8], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[35], (TextView) bindings[36], (ImageView) bindings[23], (ConstraintLayout) bindings[39], (ImageView) bindings[37], (ConstraintLayout) bindings[31], (TextView) bindings[32], (ImageView) bindings[29], (TextView) bindings[27], (TextView) bindings[3], (LinearLayoutCompat) bindings[18], (ConstraintLayout) bindings[42], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[24], (SwitchCompat) bindings[11], (ImageView) bindings[17]);
        // Clears the tags of the two views that are not found through the id map: the card zone
        // layout in slot 1 and, next, the root in slot 0.
        this.cardZoneLayout.setTag((Object) null);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        // Stores this binding under the library's dataBinding key so that it can be recovered from
        // the root view.
        root.setTag(R.id.dataBinding, (Object) this);
        // Mark everything dirty, then schedule a rebind
        synchronized (this) {
            // Starts dirty; hasPendingBindings stays true until executeBindings sets the flags back to 0.
            this.dirtyFlags = 1L;
        }
        // Queues a rebind, which in turn runs executeBindings and clears the flag.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to views here; resetting the flag to 0 is what ends the pending
            // state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after construction the flag is 1, so this returns true. After
            // executeBindings it is 0 and this returns false, and invalidateAll sets it back to 1.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false asks for no rebind on any field change.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Restores the constructor's value, so the next call to hasPendingBindings sees work
            // pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout accepts no variable ids.
        return false;
    }
}

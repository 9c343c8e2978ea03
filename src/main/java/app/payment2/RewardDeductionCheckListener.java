/*
 * Saves the reward-deduction switch: each check change writes its new state under
 * pref_key_reward_deduction, the key PaymentResultHandler also fills from the server, and sends no
 * request.
 */
package app.payment2;

import android.widget.CompoundButton;


public final class RewardDeductionCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * <p>This field stores fragment object. Please use with cautions.</p>
     *
     */
    public final PaymentDetailFragment fragment;

    public RewardDeductionCheckListener(final PaymentDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final String key = "pref_key_reward_deduction";
        fragment.getPreferenceHelper().prefs.edit().putBoolean(key, isChecked).apply();
    }
}

/*
 * Top map card that, when tapped, picks the account setup step still pending from the stored
 * preference states and reports it to the host fragment's callback. The constructor inflates the
 * card layout into this view and registers this card as the click listener of the inner card view,
 * so taps on that view run onClick.
 */
package map.panel;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.databinding.AttentionCardBaseBinding;
import app.home.OnboardingStep;
import app.panel.MapFragment;
import app.util.AppUtils;

public final class AttentionCard extends TopCard implements View.OnClickListener {

    @NonNull public final AttentionCardBaseBinding binding;

    public AttentionCard(@NonNull MapFragment host) {
        super(host);

        // Inflate the `map_top_attention_card` layout XML to this view
        binding = (AttentionCardBaseBinding) a5.e_2.b(
                LayoutInflater.from(context), R.layout.map_top_attention_card, this, true, null);
        // The listener is set on the inner card view from the binding, not on this CardView
        // itself, so only taps that reach that view run onClick.
        binding.cardView.setOnClickListener(this);
    }

    // Reports the first pending account step to the host's callback
    @Override
    public void onClick(View view) {
        // Checks run in a fixed order: login, then both document states, then card binding, then
        // payment request, payment error and wallet. Only the first pending step is reported.
        if (!AppUtils.isLoggedIn(host.preferenceHelper)) {
            MapFragment.Callback callback = host.callback;
            if (callback != null) {
                // If no callback is attached, the tap has no effect; the same null guard repeats
                // in every branch.
                callback.showAttention(OnboardingStep.NOT_LOGIN);
            }
        } else if (host.preferenceHelper.getNetverifyIdState() == 1
                && host.preferenceHelper.getNetverifyDlState() == 1) {
            if (host.preferenceHelper.getCreditcardState() != 1) {
                MapFragment.Callback callback = host.callback;
                if (callback != null) {
                    callback.showAttention(OnboardingStep.CREDIT_CARD_UNBIND);
                }
            } else {
                SharedPreferences sharedPreferences = host.preferenceHelper.sharedPreferences;
                // A nonzero payment request state is read straight from the shared preferences,
                // defaulting to 0. It takes priority over the payment state check below.
                if (sharedPreferences.getInt("pref_key_payment_request_state", 0) != 0) {
                    MapFragment.Callback callback = host.callback;
                    if (callback != null) {
                        callback.showAttention(OnboardingStep.PAYMENT_REQUEST);
                    }
                } else if (host.preferenceHelper.getPaymentState() != 0) {
                    MapFragment.Callback callback = host.callback;
                    if (callback != null) {
                        callback.showAttention(OnboardingStep.PAYMENT_ERROR);
                    }
                } else {
                    PreferenceHelper prefs = host.preferenceHelper;
                    // Payment method 1 gives 2 when the credit card state is 1 and 1 otherwise;
                    // any other payment method gives 0.
                    int walletState = prefs.getPaymentMethod() == 1 ? (prefs.getCreditcardState() == 1 ? 2 : 1) : 0;
                    // Only a value of 1 reports WALLET_CARD_BIND; 0 and 2 end the tap without a
                    // callback.
                    if (walletState == 1) {
                        MapFragment.Callback callback = host.callback;
                        if (callback != null) {
                            callback.showAttention(OnboardingStep.WALLET_CARD_BIND);
                        }
                    }
                }
            }
        } else {
            // Reached when either the ID state or the DL state is not 1, for example ID 1 and DL
            // 0.
            MapFragment.Callback callback = host.callback;
            if (callback != null) {
                callback.showAttention(OnboardingStep.DOC_NOT_VERIFIED);
            }
        }
    }

    @Override
    public boolean isInfoType() {
        // Returns false here, while the navigation-style cards in this package return true.
        return false;
    }
}

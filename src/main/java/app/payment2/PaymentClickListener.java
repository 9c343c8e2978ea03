/*
 * Handles clicks on the payment detail screen, with the kind choosing the behaviour. Kind 0
 * handles the radio rows: the credit-card row sets type 0, and the line-pay row sets type 1 only
 * when TPDLinePay reports it available, otherwise showing a one-button reminder dialog. Any other
 * kind opens card management: a web page when the rewards info is activated, or else the
 * credit-card editor fragment.
 */
package app.payment2;

import android.content.Context;
import android.view.View;

import com.galmetia.goshare.R;

import app.dialog2.AlertDialogs;
import app.editor.CreditCardFragment;
import app.dialog.GoRewardsUrls;
import app.dialog.GoRewardsWebFragment;
import tech.velreto.tpdirect.api.TPDLinePay;
import app.util.AppUtils;
import app.util.CryptoUtil;

public final class PaymentClickListener implements View.OnClickListener {

    /**
     * <p>This field stores given fragment. Please use with cautions.</p>
     *
     */
    public final PaymentDetailFragment fragment;

    public final int kind;

    public PaymentClickListener(final PaymentDetailFragment fragment, final int kind){
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        switch (kind) {
            case 0 -> {
                int rID = v.getId();
                switch (rID) {
                    case R.id.radio_credit_card_layout -> fragment.setInvoiceType(0);
                    case R.id.radio_linepay_layout -> {
                        // Availability is checked against the application context from AppUtils
                        // rather than the fragment's own context.
                        if (TPDLinePay.isLinePayAvailable(AppUtils.INSTANCE.getAppContext())) {
                            fragment.setInvoiceType(1);
                        } else {
                            final AlertDialogs dialogs = fragment.alertDialogHelper;
                            final Context context = dialogs.context;
                            // The title, message and button strings are resolved from the dialog
                            // helper's own context.
                            dialogs.showSingleButtonDialog(
                                    context.getString(R.string.general_title_reminder),
                                    context.getString(R.string.payment_line_pay_not_install_warning),
                                    context.getString(R.string.general_button_ok), null
                            );
                        }
                    }
                    default -> {
                    }
                }
            }
            default -> {
                final var rewardInfo = fragment.viewModel.cardInfoResult;
                // cardInfoResult may not hold a value yet, and a null value counts as not
                // activated, which sends the click to the editor.
                final var isActivated = rewardInfo.getValue() != null && rewardInfo.getValue().activated;
                if(isActivated){
                    final var activity = fragment.getActivity();
                    // The base URL is decrypted from the pocket_home string resource on each
                    // click. The path /web-request/user-token and a lang query from GoRewardsUrls
                    // are appended, and page=card-management is passed as a separate config
                    // argument.
                    final String url = CryptoUtil.decrypt(AppUtils.INSTANCE.getAppContext()
                            .getString(R.string.pocket_home));
                    final String config = "page=card-management";
                    final PaymentDetailFragment fragment2 = fragment;
                    PaymentDetailFragment.navigateTo(fragment2, GoRewardsWebFragment
                            .Factory
                            .newInstance(url + "/web-request/user-token?lang=" + GoRewardsUrls.getLocaleTag(activity), config, true));
                }else{
                    final String title = fragment.getString(R.string.payment_header_edit_credit_card);
                    // The editor is opened with the edit-credit-card header under the fragment tag
                    // "c", with fixed numeric and boolean arguments.
                    fragment.showFragment(CreditCardFragment.newInstance(title, 2, false, false, true), "c");
                }
            }
        }
    }
}

/*
 * Handles the session fetched after a first 403 in AddonPurchaseViewModel. If the session has data
 * and onboarding is complete, it sets the access token expiry time to 0 and calls purchase again
 * with the same token. Otherwise it publishes error text and purchaseSuccess false. The retry
 * cannot repeat, because the view model's loading flag stays set.
 */
package app.payment;

import com.galmetia.goshare.R;

import app.result2.Resource;
import app.util.AppUtils;

public final class PurchaseResultHandler implements io.reactivex.functions.Consumer {
    public final AddonPurchaseViewModel viewModel;
    public final String token;
    public final Resource response;

    public PurchaseResultHandler(AddonPurchaseViewModel arg1, String arg2, Resource arg3) {
        super();
        this.viewModel = arg1;
        this.token = arg2;
        this.response = arg3;
    }

    @Override
    public final void accept(Object resource2) {
        Resource result = (Resource) resource2;
        AddonPurchaseViewModel viewModel = this.viewModel;
        if (result.hasData()) {
            // Retry the purchase once the registration is complete
            if (AppUtils.isOnboardingComplete(viewModel.preferences)) {
                viewModel.preferences.setAccessTokenExpiredTime(0L);
                viewModel.purchase(this.token);
                return;
            }
            // The original purchase error is reported here, not the session's, so its stored 403
            // maps to the registration-not-complete caption.
            Resource resource = this.response;
            viewModel.errorMessage.setValue(AddonPurchaseViewModel.getErrorMessage(resource.errorCode, resource.message));
            viewModel.purchaseSuccess.setValue(Boolean.FALSE);
            return;
        }
        viewModel.errorMessage.setValue(AppUtils.INSTANCE.getAppContext().getString(R.string.error_caption_addon_registration_not_complete));
        viewModel.purchaseSuccess.setValue(Boolean.FALSE);
    }
}

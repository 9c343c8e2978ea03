package app.email;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.PromotionApi;
import lifecycle.DisposableViewModel;

/**
 * The view model AppComponent keys as EmailFormViewModel: built by
 * app.data.repositories.ProviderFactory kind 1 from the PreferenceHelper and the PromotionApi.
 * No screen in the tree reads more of it.
 */
public final class EmailFormViewModel extends DisposableViewModel {
    public final PreferenceHelper preferences;
    public final PromotionApi promotionApi;

    public EmailFormViewModel(PreferenceHelper preferences, PromotionApi promotionApi) {
        this.preferences = preferences;
        this.promotionApi = promotionApi;
    }
}

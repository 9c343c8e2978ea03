/*
 * Builds one of nine types from two injected providers, with caseId chosen at construction. Each
 * get() reads both providers and constructs a new instance; a cast fails with ClassCastException
 * when a provider is wired to the wrong type. Several inputs come from the other factories in this
 * package: ServiceProviderFactory case 0 makes the VehicleHolder for case 5, and ComponentFactory
 * makes the PromotionRepo for case 6 and the AuthService for case 7 and the default.
 */
package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import api.MissionApi;
import app.api.PaymentApi;
import app.api.PromotionApi;
import api.PushApi;
import api.ApiService;
import app.coupon.CouponViewModel;
import app.dialog.RewardViewModel;
import app.mission.MissionViewModel;
import app.otp.SignUpViewModel;
import app.payment.PayDetailViewModel;
import piggybank.TripBonusViewModel;
import promotion.PromotionRepo;
import promotion.PromotionViewModel;
import app.data.repositories.RewardRepo;
import app.scan.ScooterPhotoViewModel;

public final class ServiceFactory implements dagger.internal.Factory {

    public final int caseId;
    public final javax.inject.Provider firstDependency;
    public final javax.inject.Provider secondDependency;

    public ServiceFactory(javax.inject.Provider first, javax.inject.Provider second, int caseId) {
        this.caseId = caseId;
        this.firstDependency = first;
        this.secondDependency = second;
    }

    @Override
    public final Object get() {
        javax.inject.Provider second = this.secondDependency;
        javax.inject.Provider first = this.firstDependency;

        switch (caseId) {
            // Cases 0 to 6 take PreferenceHelper from the first provider and an api or repository
            // from the second.
            case 0:
                return new FcmTokenSync(
                        (PreferenceHelper) first.get(),
                        (PushApi) second.get()
                );
            case 1:
                return new ScooterPhotoViewModel(
                        (PreferenceHelper) first.get(),
                        (ApiService) second.get()
                );
            case 2:
                return new CouponViewModel(
                        (PreferenceHelper) first.get(),
                        (PromotionApi) second.get()
                );
            case 3:
                return new MissionViewModel(
                        (PreferenceHelper) first.get(),
                        (MissionApi) second.get()
                );
            case 4:
                return new PayDetailViewModel(
                        (PreferenceHelper) first.get(),
                        (PaymentApi) second.get()
                );
            case 5:
                return new TripBonusViewModel(
                        (PreferenceHelper) first.get(),
                        (VehicleHolder) second.get()
                );
            case 6:
                return new PromotionViewModel(
                        (PreferenceHelper) first.get(),
                        (PromotionRepo) second.get()
                );
            // Here AuthService comes from the second provider, while the default case takes it
            // from the first and takes PreferenceHelper from the second, so the provider order
            // differs by case.
            case 7:
                return new RewardViewModel(
                        (RewardRepo) first.get(),
                        (AuthService) second.get()
                );
            // Any caseId other than 0 to 7 builds a SignUpViewModel.
            default:
                return new SignUpViewModel(
                        (AuthService) first.get(),
                        (PreferenceHelper) second.get()
                );
        }
    }
}

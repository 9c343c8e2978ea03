package referral;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import androidx.lifecycle.MutableLiveData;

import app.api.PromotionApi;
import app.model.ReferralInfo;
import app.result2.Resource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lifecycle.DisposableViewModel;

/** The free-rides screen's data: the user's referral code and its share link (GET v2/promotions/referrals). */
public final class ReferralViewModel extends DisposableViewModel {
    public static final int stable = 0;
    public final PreferenceHelper preferenceHelper;
    public final PromotionApi api;
    public final MutableLiveData<Resource<ReferralInfo>> referralResult = new MutableLiveData<>();

    public ReferralViewModel(PreferenceHelper preferenceHelper, PromotionApi api) {
        this.preferenceHelper = preferenceHelper;
        this.api = api;
    }

    public final void loadReferral() {
        referralResult.setValue(Resource.loading(null));
        track(api.getReferrals(preferenceHelper.getAuthorizationHeader())
                .subscribeOn(Schedulers.io())
                .map(Resource::fromResponse)
                .observeOn(AndroidSchedulers.mainThread())
                // Was CallbackAdapter's default kind: an empty ReferralInfo gives observers a non-null payload on error.
                .subscribe(referralResult::setValue, th -> referralResult.setValue(Resource.error(0, "", new ReferralInfo()))));
    }
}

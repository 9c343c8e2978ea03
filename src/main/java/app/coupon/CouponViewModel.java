/*
 * Holds the coupon screen's state and starts the first-page coupon request. Three
 * SingleEventLiveData streams carry results to CouponFragment: couponListResult for first pages,
 * applyCouponResult for later pages, and validateCouponResult for code submissions. couponCode
 * keeps the paging cursor, while applying and lastClickTime gate page requests. The fragment and
 * the consumer classes read and write these public fields directly.
 */
package app.coupon;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.PromotionApi;
import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;
import app.model.Coupon;
import api.response.PromotionApiResponse;
import app.result2.Resource;
import app.service.VehicleLogHolder;

public final class CouponViewModel extends DisposableViewModel {
    public final VehicleLogHolder repository;
    /**
     * Next-page cursor from the latest list or page response. Null or empty ends paging.
     */
    public String couponCode;
    public final SingleEventLiveData<Resource<PromotionApiResponse>> couponListResult;
    public final SingleEventLiveData<Resource<PromotionApiResponse>> applyCouponResult;
    public final SingleEventLiveData<Resource<Coupon>> validateCouponResult;
    /**
     * Time of the last tap on the "more" label, used by onItemClick to drop taps less than a
     * second apart.
     */
    public long lastClickTime;
    /**
     * True while a next-page request is running. Set in onItemClick, cleared by both of its result
     * handlers.
     */
    public boolean applying;

    public CouponViewModel(PreferenceHelper settings, PromotionApi api) {
        new SingleEventLiveData<>();
        this.couponListResult = new SingleEventLiveData<>();
        this.applyCouponResult = new SingleEventLiveData<>();
        this.validateCouponResult = new SingleEventLiveData<>();
        new SingleEventLiveData<>();
        this.repository = new VehicleLogHolder(settings, api);
    }

    /**
     * Publishes loading, then requests 10 coupons on the io scheduler. The Disposable is
     * registered through CouponValidateConsumer kind 1. The Resource goes to CouponListConsumer
     * kind 1 and a Throwable to CouponFetchConsumer kind 2, both on the main thread. It runs on
     * first view, on pull-to-refresh, after a code is accepted and after email verification.
     */
    public final void loadCoupons() {
        Resource<PromotionApiResponse> mError = Resource.loading(null);
        this.couponListResult.setValue(mError);

        VehicleLogHolder repository = this.repository;
        String accessToken = repository.prefs.getAuthorizationHeader();

        io.reactivex.Single single = repository.api.getPromotionsBySize(accessToken, 10).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(Resource::fromResponse);

        io.reactivex.Single single1Mapped = single.doOnSubscribe(new CouponValidateConsumer(this, 1)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.internal.observers.ConsumerSingleObserver lambdaObserver = new io.reactivex.internal.observers.ConsumerSingleObserver<>(new CouponListConsumer(this, 1), new CouponFetchConsumer(this, 2));
        single1Mapped.subscribe(lambdaObserver);
    }
}

/*
 * Routes three RxJava callbacks for CouponViewModel, chosen by kind. Kind 0 is an onSubscribe hook
 * that puts the request's Disposable into the view model's disposables (used by applyCoupon). Kind
 * 1 handles the next-page result requested in CouponFragment.onItemClick: it stores the new cursor
 * in couponCode and publishes to applyCouponResult. Any other kind is loadCoupons' onError and
 * publishes a generic error to couponListResult.
 */
package app.coupon;

import java.util.Objects;

import api.response.PromotionApiResponse;
import app.result2.Resource;

public final class CouponFetchConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final CouponViewModel viewModel;

    public CouponFetchConsumer(CouponViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        Resource<PromotionApiResponse> resource;
        switch(this.kind) {
            case 0:
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                this.viewModel.disposables.remove(disposable);
                this.viewModel.disposables.add(disposable);
                return;
            case 1:
                resource = (Resource<PromotionApiResponse>)obj;
                CouponViewModel couponViewModel = this.viewModel;
                couponViewModel.getClass();
                if (resource.hasData()) {
                    PromotionApiResponse fetchCouponsResponse = resource.data;
                    // The next cursor replaces the stored one. A null or empty value makes
                    // onItemClick ignore later taps on the "more" label.
                    couponViewModel.couponCode = fetchCouponsResponse.getNextCursor();
                    couponViewModel.applyCouponResult.setValue(Resource.success(fetchCouponsResponse));
                    // applying is cleared on both outcomes, so the next tap on the label can
                    // request another page.
                    couponViewModel.applying = false;
                } else {
                    PromotionApiResponse mError = new PromotionApiResponse();
                    // The empty response keeps data non-null while carrying the failure's code.
                    // The fragment's applyCouponResult observer ignores results without data.
                    couponViewModel.applyCouponResult.setValue(Resource.error(resource.errorCode, "", mError));
                    couponViewModel.applying = false;
                }
                break;
            default:
                Throwable mValidatedAccountReset = (Throwable) obj;
                CouponViewModel couponViewModel2 = this.viewModel;
                couponViewModel2.getClass();
                Objects.toString(mValidatedAccountReset);
                PromotionApiResponse mError1 = new PromotionApiResponse();
                // Error code 0 with an empty response. The fragment's list observer treats
                // non-null data as a finished load and stops the refresh spinner.
                couponViewModel2.couponListResult.setValue(Resource.error(0, "", mError1));
        }
    }
}

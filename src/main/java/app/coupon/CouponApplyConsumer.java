/*
 * Routes two RxJava callbacks for CouponViewModel, and the kind fixed at construction picks which
 * one. Kind 0 receives the Resource result of a coupon-code submission from
 * CouponFragment.applyCoupon. On success it publishes the coupon to validateCouponResult and
 * reloads the list. On failure it publishes an error code, taking a detailed code from the body of
 * a 400 response when it can. Any other kind receives a Throwable from a next-page request,
 * publishes a generic error to applyCouponResult and clears the applying flag.
 */
package app.coupon;

import java.util.Objects;

import org.json.JSONException;

import org.json.JSONObject;
import app.model.Coupon;
import api.response.PromotionApiResponse;
import app.result2.Resource;

public final class CouponApplyConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept. The fragment passes 0 as applyCoupon's onSuccess and 1 as the
     * onError of the next-page request in onItemClick.
     */
    public final int kind;
    public final CouponViewModel viewModel;

    public CouponApplyConsumer(CouponViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Resource<Coupon> resource = (Resource<Coupon>) obj;
                CouponViewModel couponViewModel = this.viewModel;
                couponViewModel.getClass();
                if (resource.hasData()) {
                    Coupon mError = resource.data;
                    couponViewModel.validateCouponResult.setValue(Resource.success(mError));
                    // Refetches the first page through couponListResult, so the list is rebuilt
                    // after a code is accepted.
                    couponViewModel.loadCoupons();
                    return;
                }

                int errorCode = resource.errorCode;

                // a bad request carries the detailed coupon error code in its body
                if (errorCode == 400) {
                    try {
                        JSONObject coupon = new JSONObject(resource.message);
                        // For example, a body of {"code":200012} publishes error 200012, which
                        // showApplyError maps to the expired caption. The empty Coupon keeps data
                        // non-null, so the fragment's observer does not take the result for
                        // loading.
                        couponViewModel.validateCouponResult.setValue(Resource.error(coupon.getInt("code"), "", new Coupon()));
                        return;
                    } catch (JSONException mValidatedAccountReset) {
                        // If the body is not JSON or has no integer "code", the trace is printed
                        // and the plain 400 is published below instead.
                        mValidatedAccountReset.printStackTrace();
                    }
                }

                // Any non-400 failure publishes its code as is. Showing it falls to the default
                // "try again later" caption unless it matches a listed coupon code.
                couponViewModel.validateCouponResult.setValue(Resource.error(errorCode, "", new Coupon()));
                break;
            default:
                Throwable resource1 = (Throwable) obj;
                CouponViewModel couponViewModel1 = this.viewModel;
                couponViewModel1.getClass();
                Objects.toString(resource1);
                PromotionApiResponse mError1 = new PromotionApiResponse();
                couponViewModel1.applyCouponResult.setValue(Resource.error(0, "", mError1));
                // Clearing applying lets onItemClick start another page request after a failed
                // one.
                couponViewModel1.applying = false;
        }
    }
}

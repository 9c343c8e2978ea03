/*
 * Routes two RxJava callbacks for CouponViewModel, chosen by kind. Kind 0 is applyCoupon's
 * onError. Any Throwable becomes a code 0 error with an empty Coupon on validateCouponResult,
 * which stops the button loader and goes through showApplyError. Other kinds register the
 * request's Disposable on subscribe; loadCoupons uses kind 1.
 */
package app.coupon;

import java.util.Objects;

import app.model.Coupon;
import app.result2.Resource;

public final class CouponValidateConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final CouponViewModel viewModel;

    public CouponValidateConsumer(CouponViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch(this.kind) {
            case 0:
                Throwable mValidatedAccountReset = (Throwable) obj;
                CouponViewModel couponViewModel = this.viewModel;
                couponViewModel.getClass();
                Objects.toString(mValidatedAccountReset);
                Coupon mError = new Coupon();
                couponViewModel.validateCouponResult.setValue(Resource.error(0, "", mError));
                return;
            default:
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                this.viewModel.disposables.remove(disposable);
                this.viewModel.disposables.add(disposable);
                return;

        }
    }
}

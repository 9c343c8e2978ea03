/*
 * Routes two RxJava callbacks for CouponViewModel, chosen by kind. Kind 0 registers a request's
 * Disposable with the view model on subscribe; the fragment's next-page request uses it. Any other
 * kind handles loadCoupons' first-page result. It stores the next cursor in couponCode and
 * publishes the response, or an error with an empty response, to couponListResult, which makes the
 * fragment rebuild its rows.
 */
package app.coupon;

import api.response.PromotionApiResponse;
import app.result2.Resource;

public final class CouponListConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final CouponViewModel viewModel;

    public CouponListConsumer(CouponViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch(this.kind) {
            case 0:
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                this.viewModel.disposables.remove(disposable);
                this.viewModel.disposables.add(disposable);
                return;
            default:
                Resource<PromotionApiResponse> resource = (Resource<PromotionApiResponse>)obj;
                CouponViewModel couponViewModel = this.viewModel;
                couponViewModel.getClass();
                if (resource.hasData()) {
                    PromotionApiResponse fetchCouponsResponse = resource.data;
                    // Storing the cursor here restarts paging from the freshly loaded first page.
                    couponViewModel.couponCode = fetchCouponsResponse.getNextCursor();
                    couponViewModel.couponListResult.setValue(Resource.success(fetchCouponsResponse));
                } else {
                    PromotionApiResponse mError = new PromotionApiResponse();
                    // The empty response keeps data non-null, so the fragment treats the failure
                    // as a finished load rather than loading.
                    couponViewModel.couponListResult.setValue(Resource.error(resource.errorCode, "", mError));
                }
        }
    }
}

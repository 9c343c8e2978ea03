/*
 * A single callback type that picks its behaviour from the kind code set at construction and casts
 * target and extra to whatever that behaviour expects. Several listener interfaces are implemented
 * here. Some methods branch on kind, while apply, onSuccess and then read the fields the same way
 * whatever the kind is. The three fields are final, so one instance keeps its behaviour for life.
 * A kind paired with target or extra objects of the wrong types fails with a ClassCastException at
 * the first cast.
 */
package app.camera.control;

import app.callbacks2.Function;
import app.callbacks2.LinkClickListener;

import app.data.repositories.RentDataRepository;

import app.logging.Logger2;

import app.mapping.StateMappings;

import app.model.AuthToken;
import app.model.Corporate;
import app.model.PaymentRedirect;
import app.model.UserProfile;

import app.payment.AddonPurchaseViewModel;
import app.payment.PurchaseResultHandler;

import app.rental.RentalViewModel;

import app.result2.Resource;

import app.service.AuthService;
import app.service.ProfileLoader;
import app.service.RefreshSubscriber;
import app.service.WalletLoader;

import app.util.AppUtils;

import app.vision.VisionProcessorBase;

import android.content.SharedPreferences;

import api.response.ResponseData;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.base.camerax.GraphicOverlay;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchingCallback implements s3.b_2.c_2, dj.c_2, dj.d_2, OnSuccessListener, Continuation {
    /**
     * Selects the branch in accept and d; values 3, 4, 5 and 8 have their own cases in accept, and
     * any other value falls to the purchase-result branch.
     */
    public final int        kind;
    public final Object target;
    public final Object extra;

    public DispatchingCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public void accept(Object obj) {
    switch (kind) {
        case 3: {
            WalletLoader walletLoader = (WalletLoader) this.target;
            aj.e_2 emitter = (aj.e_2) this.extra;

            sl.b0_2 response = (sl.b0_2) obj;
            // A non-null body counts as success: the profile is saved, then emitted, then b() is
            // called. A null body emits an error Resource with code response.a() and an empty
            // profile, and b() is not called.
            if (response.b != null) {
                UserProfile user = (UserProfile) response.b;

                WalletLoader.saveProfile(walletLoader.api.preferences, user);

                Resource<UserProfile> resource = Resource.success((UserProfile) response.b);
                ((jj.c_2.a_2) emitter).c(resource);
                ((jj.c_2.a_2) emitter).b();
            } else {
                Resource<UserProfile> resource = Resource.error(response.a(), "", new UserProfile());
                ((jj.c_2.a_2) emitter).c(resource);
            }

            return;
        }
        case 4: {
            RefreshSubscriber subscriber = (RefreshSubscriber) this.target;
            aj.e_2 emitter = (aj.e_2) this.extra;
            sl.b0_2 response = (sl.b0_2) obj;
            if (response.b != null) {

                AuthToken token = (AuthToken) response.b;

                // Same success and error split as the profile case, except the token is stored
                // through AuthService.saveToken.
                AuthService.saveToken(subscriber.repository, token);
                Resource<AuthToken> resource = Resource.success((AuthToken) response.b);
                ((jj.c_2.a_2) emitter).c(resource);
                ((jj.c_2.a_2) emitter).b();
            } else {
                Resource<AuthToken> resource = Resource.error(response.a(), "", new AuthToken());
                ((jj.c_2.a_2) emitter).c(resource);
            }

            return;
        }
        case 5: {
            ProfileLoader loader = (ProfileLoader) this.target;
            aj.e_2 singleEmitter = (aj.e_2) this.extra;
            Throwable err = (Throwable) obj;
            int code = AuthService.DEFAULT_CODE;
            Objects.toString(err);
            PreferenceHelper preferenceHelper = loader.api.preferences;
            // On failure the avatar-uploaded preference is reset to false before the throwable is
            // handed to the emitter's d.
            StateMappings.saveBoolean(preferenceHelper.prefs, "pref_key_avatar_uploaded", false);
            ((jj.c_2.a_2) singleEmitter).d(err);

            return;
        }
        case 8: {
            RentalViewModel this_ = (RentalViewModel) this.target;
            String rentalCode = (String) this.extra;
            Resource<String> resource = (Resource<String>) obj;
            PreferenceHelper preferenceHelper = this_.preferenceHelper;
            // Only user status 3 clears the message subject and zeroes the access-token expiry
            // time. It also rechecks the rental code, but only when the user is within ride range.
            // Any other status publishes an error Resource with code -1 and calls
            // isPaymentSetupComplete.
            if (preferenceHelper.getUserStatus() == 3) {
                this_.messageSubject.j("");
                preferenceHelper.setAccessTokenExpiredTime(0L);
                if (this_.isWithinRideRange()) {
                    this_.checkRentalCode(rentalCode);
                }
            } else {
                Resource<String> errorResource = Resource.error(-1, "", null);
                this_.reserveResultSubject.j(errorResource);

                this_.isPaymentSetupComplete();
            }

            return;
        }
        default: {
            AddonPurchaseViewModel addonPurchaseViewModel = (AddonPurchaseViewModel) this.target;
            String purchaseCode = (String) this.extra;
            Resource<PaymentRedirect> purchaseResource = (Resource<PaymentRedirect>) obj;
            int defaultValue = AddonPurchaseViewModel.DEFAULT_VALUE;
            addonPurchaseViewModel.getClass();
            // hasData selects the success path; a success whose data is null is only logged, and
            // nothing is published.
            if (purchaseResource.hasData()) {
                PaymentRedirect data = purchaseResource.data;
                if (data != null) {
                    String redirectPaymentUrl = data.getRedirectPaymentUrl();
                    addonPurchaseViewModel.toastMessage.j(redirectPaymentUrl);
                } else {
                    Logger2.log("Purchase success but no addOn information");
                }
            } else {
                String errorMessage = purchaseResource.message;
                int errorCode = purchaseResource.errorCode;
                Logger2.log("purchase failed with error: " + errorMessage + ", code: " + errorCode);
                // A first 403 refreshes and retries once; otherwise the error is reported.
                if (403 == errorCode && !addonPurchaseViewModel.loading) {
                    // Because loading is set before the refresh starts, a 403 that arrives while
                    // it is still true takes the error branch instead of starting a second
                    // refresh.
                    addonPurchaseViewModel.loading = Boolean.TRUE;

                    jj.c_2 observable = addonPurchaseViewModel.registrationRepository.refresh();
                    Function function = new Function(addonPurchaseViewModel, 13);

                    // The refresh result is mapped through a Function of kind 13 and observed
                    // through bj.a_2.a(). The success handler receives the purchase code and the
                    // failed resource, and a LinkClickListener of kind 16 handles errors.
                    aj.d_2 single = new jj.e_2<>(observable, function).f(bj.a_2.a());

                    PurchaseResultHandler onSuccess = new PurchaseResultHandler(addonPurchaseViewModel, purchaseCode, purchaseResource);
                    LinkClickListener onError = new LinkClickListener(addonPurchaseViewModel, 16);
                    single.a(new hj.f_2<>(onSuccess, onError));

                } else {
                    // For any other failure, the text built from the code and message goes to
                    // errorMessage, and purchaseSuccess is set to false.
                    String listErrorMessage = AddonPurchaseViewModel.getErrorMessage(errorCode, errorMessage);
                    addonPurchaseViewModel.errorMessage.j(listErrorMessage);
                    Boolean succeed = Boolean.FALSE;
                    addonPurchaseViewModel.purchaseSuccess.j(succeed);
                }
            }

            return;
        }
    }
    }

    public Object apply(Object obj) {
        RentDataRepository repository = (RentDataRepository) this.target;
        String b = (String) this.extra;
        sl.b0_2 res = (sl.b0_2) obj;

        repository.getClass();
        ResponseData resData = (ResponseData) res.b;
        // Any status other than 200 returns an error Resource with that status and null data, and
        // the cache is not updated. For example, a 404 gives Resource.error(404, "", null).
        if (res.a() != 200) {
            return aj.d_2.e(Resource.error(res.a(), "", null));
        } else {
            repository.updateCache(resData);
            HashMap<String, String> map = null;
            // The map holds one entry keyed by extra. For example, extra "k" and value "v" give
            // {k=v}. When the value is null the map stays null, so the success Resource carries
            // null data.
            if (resData.getValue() != null) {
                map = new HashMap<>();

                map.put(b, resData.getValue());

            }

            Resource<HashMap<String, String>> resource = Resource.success(map);
            return aj.d_2.e(resource);
        }
    }

    public String d(s3.b_2.a_2 completer) {
        switch (kind) {
            case 1: {
                AtomicReference<s3.b_2.a_2> completerReference = (AtomicReference<s3.b_2.a_2>) this.target;
                String applyTag = (String) this.extra;
                // Kind 1 stores the completer in the shared AtomicReference so whoever holds that
                // reference can complete it later. The returned tag is extra followed by
                // "-status", so "tag" becomes "tag-status".
                completerReference.set(completer);
                return (applyTag + "-status");
            }
            default:
                a0.a_2.g(this.target);
                throw null;
        }
    }

    public void onSuccess(Object obj) {
        VisionProcessorBase processor = (VisionProcessorBase) target;
        GraphicOverlay graphicOverlay = (GraphicOverlay) extra;

        processor.getClass();
        // The graphics are cleared while holding the overlay's lock. The overlay is then
        // invalidated once after clearing and again after handleResults has run.
        synchronized (graphicOverlay.lock) {
            graphicOverlay.graphics.clear();
        }
        graphicOverlay.postInvalidate();
        processor.handleResults(obj);
        graphicOverlay.postInvalidate();
    }

    @Override
    public Object then(Task task) {
        ug.w_2 requests = (ug.w_2) target;
        String key = (String) extra;

        // The key is removed while holding the requests object's monitor. The task itself is
        // returned unchanged, so the continuation passes the original result through.
        synchronized (requests) {
            requests.b.remove(key);

            return task;
        }
    }
}

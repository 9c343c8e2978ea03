/*
 * Serves as one callback class for many roles: the int type chosen at construction decides which
 * branch apply and accept run, while the other interface methods behave the same for every
 * instance. The one-argument apply turns an ApiResponse into a Resource wrapped by AsyncResult.of.
 * A status of 200 gives a success; any other status gives an error carrying the status code, a
 * message and a fallback payload. accept takes Throwables, and only type 9 sorts them by class
 * into log-and-drop or a hand-off to the thread's uncaught exception handler. The remaining
 * methods pass their work to CaptureResults, Rules, Math or the holder they are given.
 */
package app.callbacks2;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;

import app.home.StartupViewModel;
import app.model.EventInfo;
import app.model.RentalPhoto;
import app.model.Coupon2;
import app.model.TripBonus;
import app.model.UserProfile;
import app.model.UserPayment;
import app.model.ScooterRide;
import app.model.UserPurchases;
import app.rental.RentalViewModel;
import app.result2.Resource;
import app.scan.ScooterPhotoViewModel;
import app.service.AuthService;
import app.service.LogTagHolder;
import app.service.VehicleLogHolder;

import api.response.DataResponse;
import api.response.PromotionApiResponse;

import color.ColorMath;
import color.TransferFunction;

import com.galmetia.goshare.MainApplication;

import convert.Converter;

import dispatch.EventDispatcher;

import events.EventHandler;

import functional.BiTransformer;
import functional.ThrowingConsumer;
import functional.Transformer;

import http.ApiResponse;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logging.Logger2;

import reactive.AsyncResult;

import rules.Rule;
import rules.RuleInput;
import rules.RuleResult;
import rules.Rules;

import tasks.TaskQueue;

/**
 * A single instance can be passed wherever any of the implemented interfaces is expected, so one
 * class serves every callback shape; only apply and accept read type.
 */
public final class DispatchAdapter implements Converter, CaptureResults.ResultWait.Condition, Rule, TransferFunction, EventHandler, TaskQueue.Listener, EventDispatcher.DoneListener, ThrowingConsumer, Transformer, BiTransformer {
    /**
     * Fixed for the instance's lifetime. A value with no case of its own goes to that switch's
     * default branch, so type 9 in apply is handled as a ScooterRide response and type 10 in
     * accept is handled by the silent Throwable branch.
     */
    public final int type;

    public DispatchAdapter(int type) {
        this.type = type;
    }

    /**
     * Delegates the whole test to CaptureResults.matches with its flag set to true and returns
     * that answer unchanged.
     */
    @Override
    public final boolean isMet(TotalCaptureResult totalCaptureResult){
        int flags = CaptureResults.Options.flags;
        return CaptureResults.matches(totalCaptureResult, true);
    }


    /**
     * Only a status of exactly 200 counts as success, so 201 or 204 take the error branch. For
     * example, with type 13 a 404 yields Resource.error(404, errorBody text, new Coupon2()), while
     * a 200 yields Resource.success with the body cast to Coupon2. A body of another class throws
     * ClassCastException at that cast.
     */
    @Override
    public final Object apply(Object object) {
        switch (type) {
            // Ignores its input and always answers Boolean.TRUE.
            case 0: {
                Void aVoid = (Void) object;
                return Boolean.TRUE;
            }
            case 10: {
                ApiResponse apiResponse = (ApiResponse) object;
                Resource resource = null;
                if (apiResponse.code() != 200) {
                    // On a non-200 response the message is read from errorBody, so errorBody must
                    // be non-null there; the same holds for every branch that reads it.
                    String message = apiResponse.errorBody.string();
                    resource = Resource.error(apiResponse.code(), message, new UserPurchases());
                } else {
                    resource = Resource.success((UserPurchases) apiResponse.body);
                }

                return AsyncResult.of(resource);
            }
            case 11: {
                ApiResponse apiResponse = (ApiResponse) object;
                int GetWatchTag = LogTagHolder.LOG_TAG_ID;
                Resource resource = null;
                if (apiResponse.code() != 200) {
                    // Unlike most branches, this one reads no error body, so the error message is
                    // always empty.
                    String errorString = "";
                    resource = Resource.error(apiResponse.code(), errorString, new EventInfo());
                } else {
                    resource = Resource.success((EventInfo) apiResponse.body);
                }
                return AsyncResult.of(resource);
            }
            case 12: {
                ApiResponse apiResponse = (ApiResponse) object;
                Resource resource = null;
                Object ret = null;
                // ret stays null, so an error here carries no fallback payload; the success path
                // passes the body through without a cast.
                if (apiResponse.code() != 200) {
                    String message = apiResponse.errorBody.string();
                    resource = Resource.error(apiResponse.code(), message, ret);
                } else {
                    Object data = apiResponse.body;
                    // success case
					if (data != null) {
                        resource = Resource.success(data);
					}
					else
					{
                        resource = Resource.success(null);
					}
				}
                return AsyncResult.of(resource);
            }
            case 13: {
                ApiResponse apiResponse = (ApiResponse) object;
                Resource resource = null;
                if (apiResponse.code() != 200) {
                    String message = apiResponse.errorBody.string();
                    resource = Resource.error(apiResponse.code(), message, new Coupon2());
                } else {
                    resource = Resource.success((Coupon2) apiResponse.body);
                }
                return AsyncResult.of(resource);
            }
            case 14: {
                ApiResponse apiResponse = (ApiResponse) object;
                int LogTagId = VehicleLogHolder.LOG_TAG_ID;
                Resource resource = null;
                if (apiResponse.code() != 200) {
                    String message = apiResponse.errorBody.string();
                    resource = Resource.error(apiResponse.code(), message, new PromotionApiResponse());
                } else {
                    resource = Resource.success((PromotionApiResponse) apiResponse.body);
                }
                return AsyncResult.of(resource);
            }
            case 15: {
                ApiResponse apiResponse = (ApiResponse) object;
                Resource resource = null;
                if (apiResponse.code() != 200) {
                    String message = apiResponse.errorBody.string();
                    resource = Resource.error(apiResponse.code(),message, new DataResponse());
                } else {
                    resource = Resource.success((DataResponse) apiResponse.body);
                }
                return AsyncResult.of(resource);
            }
            case 16: {
                ApiResponse apiResponse = (ApiResponse) object;
                Resource resource = null;
                if (apiResponse.code() != 200) {
                    String message = apiResponse.errorBody.string() ;
                    resource = Resource.error(apiResponse.code(), message, new RentalPhoto());
                } else {
                    resource = Resource.success((RentalPhoto) apiResponse.body);
                }
                return AsyncResult.of(resource);
            }
            case 17: {
                ApiResponse apiResponse = (ApiResponse) object;
                Resource resource = null;
                if (apiResponse.code() != 200) {
                    String message = apiResponse.errorBody.string();
                    resource = Resource.error(apiResponse.code(), message, new DataResponse());
                } else {
                    resource = Resource.success((DataResponse) apiResponse.body);
                }
                return AsyncResult.of(resource);
            }
            case 18: {
                ApiResponse apiResponse = (ApiResponse) object;
                Resource resource = null;
                if (apiResponse.code() != 200) {
                    String message = apiResponse.errorBody.string();
                    resource = Resource.error(apiResponse.code(), message, new TripBonus());
                } else {
                    resource = Resource.success((TripBonus) apiResponse.body);
                }
                return AsyncResult.of(resource);
            }
            case 19: {
                ApiResponse apiResponse = (ApiResponse) object;
                Resource resource = null;
                int m_infoDataTag = AuthService.DEFAULT_CODE;
                if (apiResponse.code() != 200) {
                    String message = apiResponse.errorBody.string();
                    // The error Resource holds null rather than an empty UserPayment.
                    resource = Resource.error(apiResponse.code(), message, null);
                } else {
                    resource = Resource.success((UserPayment) apiResponse.body);
                }
                return AsyncResult.of(resource);
            }
            case 20: {
                ApiResponse apiResponse = (ApiResponse) object;
                Resource resource = null;
                int m_infoDataTag = AuthService.DEFAULT_CODE;
                if (apiResponse.code() != 200) {
                    String message = apiResponse.errorBody.string();
                    // Holds null on error, unlike types 21 and 22, which supply a new UserProfile.
                    resource = Resource.error(apiResponse.code(), message, null);
                } else {
                    resource = Resource.success((UserProfile) apiResponse.body);
                }
                return AsyncResult.of(resource);
            }


            case 21: {
                ApiResponse apiResponse = (ApiResponse) object;
                Resource resource = null;
                int message = AuthService.DEFAULT_CODE;
                if (apiResponse.code() != 200) {
                    // No error body is read: the message is empty and the fallback payload is a
                    // new UserProfile.
                    resource = Resource.error(apiResponse.code(), "", new UserProfile());
                } else {
                    resource = Resource.success((UserProfile) apiResponse.body);
                }
                return AsyncResult.of(resource);
            }
            case 22: {
                ApiResponse apiResponse = (ApiResponse) object;
                int m_infoDataTag = AuthService.DEFAULT_CODE;
                Resource resource = null;
                if (apiResponse.code() != 200) {
                    String message = apiResponse.errorBody.string();
                    resource = Resource.error(apiResponse.code(), message, new UserProfile());
                } else {
                    resource = Resource.success((UserProfile) apiResponse.body);
                }
                return AsyncResult.of(resource);
            }
            case 23: {
                ApiResponse apiResponse = (ApiResponse) object;
                Resource resource = null;
                int message = AuthService.DEFAULT_CODE;
                if (apiResponse.code() != 200) {
                    // The cast to Void passes only for a null body, so a success here always holds
                    // null; a non-null body throws ClassCastException.
                    resource = Resource.error(apiResponse.code(), "", null);
                } else {
                    resource = Resource.success((Void) apiResponse.body);
                }
                return AsyncResult.of(resource);
            }
            case 24: {
                ApiResponse apiResponse = (ApiResponse) object;
                // An error carries a new empty ArrayList instead of null; a success casts the body
                // to the raw List type.
                return AsyncResult.of(apiResponse.code() != 200 ?
                        Resource.error(apiResponse.code(), "", new ArrayList<>()) :
                        Resource.success((List) apiResponse.body));
            }
            default: {
                // Handles every type without its own case, including 9 and 27.
                ApiResponse apiResponse = (ApiResponse) object;
                Resource resource = null;
                if (apiResponse.code() != 200) {
                    resource = Resource.error(apiResponse.code(), apiResponse.errorBody.string(), new ScooterRide());
                } else {
                    Object data = apiResponse.body;
                    // A null success body is replaced by a new ScooterRide, so a success from this
                    // branch never holds null.
                    if (data == null)
                        data = new ScooterRide();
                    resource = Resource.success((ScooterRide) data);
                }
                return AsyncResult.of(resource);
            }
        }
    }

    /**
     * Only type 9 acts on the throwable. Types 27, 28 and every other value cast the argument and
     * return, so a non-Throwable argument fails with ClassCastException.
     */
    @Override
    public final void accept(Object object) {
        switch (type) {
            case 9: {
                Throwable th = (Throwable) object;
                Context context = MainApplication.context;
                // The unwrap runs before classification so the cause is what gets sorted. For
                // example, an UndeliverableException wrapping an IOException is logged under both
                // prefixes and then dropped. If the cause is null, no instanceof test matches and
                // the final else logs it.
                if (th instanceof UndeliverableException) {
                    Logger2.log("UndeliverableException:" + th);
                    th = th.getCause();
                }
                // I/O and interrupt failures are only logged; nothing is rethrown.
                if (th instanceof IOException) {
                    Logger2.log("IOException:" + th);
                    return;
                } else if (th instanceof InterruptedException) {
                    Logger2.log("InterruptedException:" + th);
                    return;
                } else if ((th instanceof NullPointerException) || (th instanceof IllegalArgumentException)) {
                    Logger2.log("NullPointerException:" + th);
                    Thread currentThread = Thread.currentThread();
                    currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);
                    return;
                } else if (th instanceof IllegalStateException) {
                    Logger2.log("IllegalStateException:" + th);
                    Thread currentThread2 = Thread.currentThread();
                    currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, th);
                    return;
                } else {
                    Logger2.log("Undeliverable exception received, not sure what to do" + th);
                    return;
                }
            }
            // Nothing is logged or rethrown here, and the same holds for 28 and default.
            case 27: {
                Throwable th2 = (Throwable) object;
                int STATE_IDLE = StartupViewModel.STATE_IDLE;
                Objects.toString(th2);
                return;
            }
            case 28: {
                Throwable th3 = (Throwable) object;
                int n = ScooterPhotoViewModel.DEFAULT_CODE;
                Objects.toString(th3);
                return;
            }
            default: {
                Throwable th4 = (Throwable) object;
                int n = RentalViewModel.defaultIndex;
                Objects.toString(th4);
                return;
            }
        }
    }

    /**
     * The result comes straight from Rules.evaluate with the shared Plain default instance; type
     * plays no part.
     */
    @Override
    public final RuleResult resolve(RuleInput input) {
        return Rules.evaluate(input, Rule.Defaults.Plain.INSTANCE);
    }


    // Inverse sRGB-style transfer curve, keeping the sign of the input
    @Override
    public final double transform(double d) {
        float[] matrix = ColorMath.matrix;
        double d2;
        // Works on the magnitude d2 and restores the sign with Math.copySign, so transform(-x)
        // equals -transform(x). NaN passes through as NaN.
        if (d < ((double) 0)) {
            d2 = -d;
        } else {
            d2 = d;
        }
        // Magnitudes at or above 0.04045 use the power branch and smaller ones the linear branch.
        // For example, 0.5 gives (0.47393 + 0.05213)^2.4 ≈ 0.214, -0.5 gives ≈ -0.214, and 0.02
        // gives 0.02 × 0.0774 ≈ 0.00155.
        return Math.copySign(d2 >= 0.04045 ? Math.pow(0.9478672985781991 * d2 + 0.05213270142180095, 2.4) : d2 * 0.07739938080495357, d);
    }

    /**
     * Both arguments must be non-null Resources, or a cast or toString call throws. The result is
     * always the first argument unchanged, so apply(a, b) returns a.
     */
    @Override
    public final Object apply(Object object, Object object2) {
        Resource resource = (Resource) object;
        Resource resource2 = (Resource) object2;
        int STATE_IDLE = StartupViewModel.STATE_IDLE;
        resource.toString();
        resource2.toString();
        return resource;
    }

    /**
     * Releases the holder on every completion; z and the dispatcher are not read.
     */
    @Override
    public final void onDone(EventDispatcher.Holder holder, EventDispatcher dispatcher, boolean z) {
        holder.release();
    }


}

/*
 * Holds the rental screen's state: the current ride, the selected marker, rentalState and the beep
 * counters. It drives that state from server answers. Requests run as Rx chains on the io
 * scheduler and are delivered on the main thread. Results go to the SingleEventLiveData subjects,
 * and map changes go through eventDispatcher. applyScooterState is the hub: each ride state 0 to 5
 * updates currentScooter, starts or stops boundary polling and the socket, then saves plate, model
 * and state in preferences. refreshScooters leads to handleScooterList and then fetchScooterList,
 * guarded by scooterListLoading. The error handlers map HTTP codes and the JSON "code" of 409
 * answers to message codes.
 */
package app.rental;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;

import app.api.InvoiceApi;
import app.api.PaymentApi;
import app.api.RentDataApi;
import app.api.ReservationApi;
import app.api.RideDataApi;
import app.api.UserApi;
import app.api.VehicleApi;
import app.data.repositories.RentDataRepository;
import app.di.CardFieldHelper;
import app.invoice.data.InvoiceForm;
import app.invoice.data.InvoiceState;
import app.invoice.data.TaggedValue;
import app.location.ValueHolder;
import app.model.BusinessQuota;
import app.model.Coupon2;
import app.model.ParkingInfo;
import app.model.Region;
import app.model.Scooter;
import app.model.ScooterDetail;
import app.model.ScooterPlan;
import app.model.RouteEndpoints;
import app.model.ScooterRide;
import app.model.UserPurchases;
import app.model.UserPayment;
import app.panel.MapEvent;
import app.panel.ScooterStatus;
import app.requests.ScooterRequestCallback;
import app.result2.Resource;
import app.scooter.data.ScooterDao;
import app.service.AppInfoProvider;
import app.service.AuthComponents;
import app.service.AuthService;
import app.socket.ScooterSocket;
import app.util.Analytics;
import app.util.AppUtils;
import api.AppInfoApi;
import api.AuthApi;
import api.response.BoundaryData;
import api.response.PlanData;
import api.response.RegionData;
import info.AppInfo;
import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.data.remote.apireqbody.ZoneCheckRequestBody;
import com.google.firebase.analytics.FirebaseAnalytics;
import network.auth.AuthApiClient;
import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import tech.velreto.tpdirect.api.TPDLinePay;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDLinePayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.exception.TPDLinePayException;

public final class RentalViewModel extends DisposableViewModel
        implements ScooterSocket.StatusListener, EventDispatcher.RentalEventHost, RideTracker.Callback {
    /**
     * Serves rent, code and route calls. Its localCache holds the scooter list that
     * fetchScooterList counts, startLocationWatch reads and the cursor resets empty.
     */
    public final RentDataRepository repository;
    /**
     * Its fetchSession loads the account, for reloadAccountData and for 409 code 100106 in
     * handleServerError.
     */
    public final AuthService scooterListRepository;
    /**
     * Source of fetchAppInfo, which refreshScooters calls when no cached regions are held.
     */
    public final AppInfoProvider boundaryRepository;
    public final PreferenceHelper preferenceHelper;
    /**
     * Connected when a ride enters state 2, 3 or 5. Its socket is closed with the WebSocket
     * normal-closure code 1000 when the ride ends.
     */
    public final ScooterSocket webSocketManager;
    public final MapRefreshManager mapRefreshManager;
    public final RideTracker rideTracker;
    public final EventDispatcher eventDispatcher;
    public final BoundaryManager boundaryManager;

    public final SingleEventLiveData<Resource<InvoiceForm>> scooterDataSubject = new SingleEventLiveData<>();
    /**
     * Reserve and rent-action outcome: loading, a success wrapping an InvoiceState from
     * postStateEvent, or an error carrying -1 or the HTTP code.
     */
    public final SingleEventLiveData<Resource<InvoiceState>> reserveResultSubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<TaggedValue>> cancelResultSubject = new SingleEventLiveData<>();
    /**
     * Integer message codes set by the checks and error handlers below. handleServerError sets -1
     * for a 409 code it has no case for.
     */
    public final SingleEventLiveData<Integer> messageCodeSubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> messageSubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<ScooterRide> pendingScooterSubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<Void> locationRefreshSubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<Void> rideStartSubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<Integer> batteryLevelSubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<ParkingInfo> boundarySubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<BusinessQuota>> discountSubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<Coupon2>> addOnSubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<UserPurchases>> businessTripSubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> loadingSubject = new SingleEventLiveData<>();
    /**
     * TRUE while the ride is in state 5 and FALSE in state 2. submitRideRequest skips the loading
     * event for action 2 while it is TRUE.
     */
    public final SingleEventLiveData<Boolean> linePaySubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> parkingSubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> rideActiveSubject = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> rentalActiveSubject = new SingleEventLiveData<>();

    /**
     * 60-second poll started in states 2, 3 and 5. It is disposed when the ride reaches state 4,
     * or returns to state 0 from 2, 3 or 5.
     */
    public io.reactivex.disposables.Disposable boundaryPollSubscription;

    /**
     * Starts as an empty ScooterRide, so it is non-null before the first server answer.
     * applyScooterState replaces or updates it.
     */
    public ScooterRide currentScooter = new ScooterRide();
    /**
     * Finished ride held between the end-of-ride branch of applyScooterState and its publication
     * through pendingScooterSubject. After a successful payment redirect it stays held.
     */
    public ScooterRide pendingScooter;
    public Scooter selectedMarker;
    /**
     * Action of the latest submitRideRequest call. handleRentActionResult reads it to choose the
     * branch for 500 and 409 answers.
     */
    public int requestType;
    /**
     * When it holds a non-empty region list, refreshScooters reuses it instead of fetching app
     * info.
     */
    public AppInfo scooterListResponse;
    /**
     * Guards against overlapping list loads: fetchScooterList sets it, and PollingSubscriber
     * clears it when the load completes or fails.
     */
    public boolean scooterListLoading;
    /**
     * Set at the end of every handleScooterList call. Boundaries, plans and parking info are taken
     * only before it is set, and showBoundaryType runs in states 1 to 3 only after.
     */
    public boolean initialLoadDone;
    /**
     * State of currentScooter after the last applyScooterState, so during that method it still
     * holds the previous state.
     */
    public int rentalState;
    public int lastBattery;
    public long lastUpdateTime;
    public Location lastLocation;
    /**
     * Find-scooter pattern kept from the last reserve, park or pause answer; -1 means none.
     * reloadScooterState writes it over a differing pattern from the server.
     */
    public int lastStatusCode = -1;
    public boolean beepSuppressed;
    public io.reactivex.disposables.Disposable scooterPollSubscription;
    /**
     * Counter that isBeepDue tests. onBeep advances it according to the ride's find-scooter
     * pattern.
     */
    public int beepCount;
    public static final int defaultIndex = 0;
    public int scooterModel;
    /**
     * Set by handleRentActionResult on a 500 for actions 1 and 8 and on 409 code 100120, each time
     * together with a beepCount reset.
     */
    public boolean resetPending;
    public final ArrayList pendingList = new ArrayList<>();

    /**
     * The event dispatcher is built before the map refresh and boundary managers because both take
     * it. This object is their host, the socket's status listener and the ride tracker's callback.
     */
    public RentalViewModel(ScooterDao localCache,
                           RideDataApi remoteSource,
                           RentDataApi apiService,
                           UserApi storage,
                           PaymentApi userApi,
                           ReservationApi paymentApi,
                           AppInfoApi appInfoApi,
                           InvoiceApi invoiceApi,
                           VehicleApi vehicleApi,
                           AuthApi authApi,
                           PreferenceHelper preferenceHelper) {
        this.repository = new RentDataRepository(localCache, remoteSource, apiService, paymentApi, preferenceHelper);
        this.scooterListRepository = new AuthService(preferenceHelper, userApi, storage);
        this.boundaryRepository = new AppInfoProvider(preferenceHelper, appInfoApi);
        this.preferenceHelper = preferenceHelper;
        new AuthApiClient(AppUtils.INSTANCE.getAppContext(), preferenceHelper, localCache);
        this.webSocketManager = new ScooterSocket(this, preferenceHelper);
        this.eventDispatcher = new EventDispatcher(this);
        this.mapRefreshManager = new MapRefreshManager(this, vehicleApi, this.eventDispatcher);
        this.rideTracker = new RideTracker(this, preferenceHelper, invoiceApi, storage, this);
        this.boundaryManager = new BoundaryManager(this, preferenceHelper,
                new AuthComponents(preferenceHelper, authApi), this.eventDispatcher);
    }

    /**
     * Handles a failed reserve by its HTTP code and, for 409, by the integer "code" in the JSON
     * message. mode chooses the analytics action for 429, and isNewBike is passed on for code
     * 100106.
     */
    public final void handleServerError(final Resource<ScooterRide> result, final int mode, final boolean isNewBike) {
        final int code = result.errorCode;
        // A 400 posts nothing at all, so reserveResultSubject keeps whatever it last held.
        if (code == 400) return;
        if (code == 403) {
            this.reloadAccountData(false);
            this.reserveResultSubject.setValue(Resource.error(-1, "", null));
            return;
        }
        // Any code other than 400, 403, 409 and 429 fails with that code, drops the selection and
        // reloads only the scooter list (mode 1).
        if (code != 409) {
            if (code != 429) {
                this.reserveResultSubject.setValue(Resource.error(code, "", null));
                this.clearSelectedMarker();
                this.refreshScooters(1);
                return;
            }
            this.messageCodeSubject.setValue(13);
            this.reserveResultSubject.setValue(Resource.error(-1, "", null));
            Analytics analytics = Analytics.INSTANCE;
            Bundle bundle = new Bundle();
            // Mode 0 logs "reserve_regular" and mode 1 "reserve_qrcode". Any other mode logs the
            // event with an empty bundle.
            if (mode != 0) {
                if (mode == 1) {
                    bundle.putString("action", "reserve_qrcode");
                }
            } else {
                bundle.putString("action", "reserve_regular");
            }
            FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
            // Kotlin's lateinit check: if the analytics instance was never set, this throws and
            // the event is not logged.
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent("goshare_request_over_limit", bundle);
            return;
        }

        final int errorCode;
        // A message that is not JSON or lacks an integer "code" is printed and dropped, and no
        // reserve result is posted.
        try {
            errorCode = new JSONObject(result.message).getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        final PreferenceHelper prefHelper = this.preferenceHelper;
        switch (errorCode) {
            // Example: 100100 sets the card state to 0. checkPaymentRequest then posts message 2
            // when the payment state is 0, or message 26 or 3 when it is not.
            case 100100:
                prefHelper.setCreditcardState(0);
                this.checkPaymentRequest();
                this.reserveResultSubject.setValue(Resource.error(-1, "", null));
                return;
            // 100101 sets the payment state to 1. checkPaymentRequest then posts 26 when
            // pref_key_payment_request_state is non-zero, and 3 otherwise.
            case 100101:
                prefHelper.setPaymentState(1);
                this.checkPaymentRequest();
                this.reserveResultSubject.setValue(Resource.error(-1, "", null));
                return;
            // These codes post no reserve result; they drop the selection and reload the scooter
            // list instead.
            case 100102:
            case 100103:
            case 100104:
                this.messageCodeSubject.setValue(12);
                this.clearSelectedMarker();
                this.refreshScooters(1);
                return;
            case 100105:
                this.messageCodeSubject.setValue(7);
                this.clearSelectedMarker();
                this.refreshScooters(1);
                return;
            case 100106:
                // PlanStatusHandler receives the refreshed account together with isNewBike and
                // posts the reserve result; a failed refresh posts it here.
                Single<Resource<UserPayment>> accountObservable = this.scooterListRepository.fetchSession();
                MultiConsumer action = new MultiConsumer(this, 5);
                accountObservable.doOnSubscribe(action).observeOn(AndroidSchedulers.mainThread())
                        // Was PlanStatusHandler kind 1.
                        .subscribe(account -> onAccountAfterReserveError(isNewBike), th -> this.reserveResultSubject.setValue(Resource.error(-1, "", null)));
                return;
            case 100108:
                this.messageCodeSubject.setValue(4);
                this.reserveResultSubject.setValue(Resource.error(-1, "", null));
                return;
            case 100109:
                this.messageCodeSubject.setValue(19);
                this.reserveResultSubject.setValue(Resource.error(-1, "", null));
                return;
            // Codes 100110 and 100111 also reload the account, after posting the message and the
            // failed result.
            case 100110:
                this.messageCodeSubject.setValue(20);
                this.clearSelectedMarker();
                this.reserveResultSubject.setValue(Resource.error(-1, "", null));
                this.reloadAccountData(true);
                return;
            case 100111:
                this.messageCodeSubject.setValue(21);
                this.clearSelectedMarker();
                this.reserveResultSubject.setValue(Resource.error(-1, "", null));
                this.reloadAccountData(true);
                return;
            // The nested switches only split the remaining codes; any code not listed in them
            // posts message -1.
            default:
                switch (errorCode) {
                    case 100113:
                        this.messageCodeSubject.setValue(23);
                        this.reserveResultSubject.setValue(Resource.error(-1, "", null));
                        return;
                    case 100114:
                        this.messageCodeSubject.setValue(24);
                        this.reserveResultSubject.setValue(Resource.error(-1, "", null));
                        return;
                    case 100115:
                        this.messageCodeSubject.setValue(25);
                        this.reserveResultSubject.setValue(Resource.error(-1, "", null));
                        return;
                    default:
                        switch (errorCode) {
                            case 100121:
                                this.messageCodeSubject.setValue(26);
                                this.reserveResultSubject.setValue(Resource.error(-1, "", null));
                                return;
                            case 100122:
                                this.messageCodeSubject.setValue(27);
                                this.reserveResultSubject.setValue(Resource.error(-1, "", null));
                                return;
                            case 100123:
                                this.messageCodeSubject.setValue(33);
                                this.reserveResultSubject.setValue(Resource.error(-1, "", null));
                                return;
                            default:
                                this.messageCodeSubject.setValue(-1);
                                this.reserveResultSubject.setValue(Resource.error(-1, "", null));
                                return;
                        }
                }
        }
    }

    /**
     * Applies an app-info response by mode. Mode 0 runs the first-load setup, fetches the list and
     * refreshes both managers. Mode 1 only fetches the list. Mode 2 runs the setup and refreshes
     * the managers without fetching. Other modes skip all three.
     */
    public final void handleScooterList(int mode, AppInfo response) {
        RegionData regionData = response.getRegionData();
        List<Region> regions = new ArrayList<>();
        // A null region block leaves an empty list, which fetchScooterList still receives in modes
        // 0 and 1.
        if (regionData != null) {
            regions = regionData.getRegions();
        }
        PlanData planData = response.getPlanData();
        List<BoundaryData> boundaries = response.getBoundaries();
        PreferenceHelper prefHelper = this.preferenceHelper;
        MapRefreshManager mapRefreshManager = this.mapRefreshManager;
        BoundaryManager boundaryManager = this.boundaryManager;

        if (mode == 0) {
            if (!this.initialLoadDone) {
                this.updateBoundaries(boundaries);
                // VIP accounts see the VIP boundaries; all other accounts see every boundary.
                if (prefHelper.getCorporateVip()) {
                    this.dispatchEvent(MapEvent.BOUNDARY_SHOW_VIP, null);
                } else {
                    this.dispatchEvent(MapEvent.BOUNDARY_SHOW_ALL, null);
                }
                if (planData != null) {
                    prefHelper.setPlans(planData.getPlans());
                }
            }
            this.fetchScooterList(regions);
            boundaryManager.refresh();
            mapRefreshManager.refresh();
        } else if (mode == 1) {
            this.fetchScooterList(regions);
        } else if (mode == 2) {
            if (!this.initialLoadDone) {
                this.updateBoundaries(boundaries);
                // Mode 2 chooses the boundaries from the current ride's service type instead.
                this.showBoundaryType(this.currentScooter);
                if (planData != null) {
                    prefHelper.setPlans(planData.getPlans());
                }
            }
            boundaryManager.refresh();
            mapRefreshManager.refresh();
        }

        if (!this.initialLoadDone) {
            ParkingInfo parking = response.getParkingInfo();
            if (parking != null) {
                long expireTime = parking.getExpiredTime();
                Calendar calendar = Calendar.getInstance();
                Date now = calendar.getTime();
                calendar.setTimeInMillis(expireTime);
                // Parking info is posted only while its expiry lies in the future; an expiry at or
                // before now is dropped.
                if (now.compareTo(calendar.getTime()) < 0) {
                    this.boundarySubject.setValue(parking);
                }
            }
        }
        // Set whatever the mode. A first call with mode 1 therefore makes later calls skip the
        // boundary, plan and parking setup.
        this.initialLoadDone = true;
    }

    /**
     * Wraps a status in an InvoiceState and always posts it as a success. The status at ordinal 1
     * must come with a Scooter, stored as result. Every other status stores its ScooterRide or
     * null as error, and a wrong type throws ClassCastException.
     */
    public final void postStateEvent(ScooterStatus status, Object data) {
        InvoiceState state = new InvoiceState(status);
        int ordinal = status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                state.result = (Scooter) data;
            } else if (ordinal != 3) {
                state.error = (ScooterRide) data;
            } else {
                state.error = (ScooterRide) data;
            }
        } else {
            state.error = (ScooterRide) data;
            state.error = (ScooterRide) data;
        }
        reserveResultSubject.setValue(Resource.success(state));
    }

    public final void fetchScooterList(final List<Region> regions) {
        // A second call while a load runs returns at once; the flag is cleared in
        // PollingSubscriber.
        if (scooterListLoading) return;
        scooterListLoading = true;

        PreferenceHelper prefHelper = preferenceHelper;
        Long expiredTime = prefHelper.prefs.getLong("pref_key_scooter_list_expired_time", 0L);
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        calendar.setTimeInMillis(expiredTime);
        final int compareResult = now.compareTo(calendar.getTime());
        final RentDataRepository repository = this.repository;

        // Date.compareTo gives -1 only while now is before the expiry. With the expiry 24 hours
        // ahead and a full list fetched once, cursors and cache are kept. After expiry, with no
        // stored expiry (0), or before any full list, they are reset.
        if (compareResult != -1 || !prefHelper.prefs.getBoolean("pref_key_ever_get_full_scooter_list", false)) {
            prefHelper.setScootersCursorMap(new HashMap<>());
            // Was TaskRunnable kind 14: the cursors start over, so the cached list is dropped.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> repository.localCache.deleteAll());
            // shutdown lets the queued delete finish, then ends the thread.
            executor.shutdown();
        }

        // Captured here so ScootersLoader sees the login state at the start of the load.
        boolean loggedIn = AppUtils.hasRefreshToken(prefHelper);
        // The cache count is read on the io scheduler and delivered on the main thread.
        io.reactivex.Observable single = repository.localCache.count().subscribeOn(Schedulers.io()).toObservable();
        ActionConsumer mapper = new ActionConsumer(this, 5);
        io.reactivex.Observable observed = single.doOnSubscribe(mapper).observeOn(AndroidSchedulers.mainThread());
        ScootersLoader onSuccess = new ScootersLoader(this, regions, loggedIn);
        StateConsumer onError = new StateConsumer(this, 5);
        // The cache count, the regions and the captured login state go to ScootersLoader; a failed
        // count goes to StateConsumer.
        observed.subscribe(onSuccess, onError);
    }

    /**
     * Every map event passes through the dispatcher. Callers pass null, a list, an integer, a
     * service id or a ValueHolder as data.
     */
    public final void dispatchEvent(MapEvent event, Object data) {
        this.eventDispatcher.post(event, data);
    }

    /**
     * Distance in metres from the last known location, as computed by Location.distanceBetween. It
     * is 0 when no location is known, which cannot be told apart from standing at the point.
     */
    public final float distanceToLocation(double lat, double lng) {
        Location loc = this.lastLocation;
        if (loc == null) return 0.0f;
        float[] results = new float[1];
        Location.distanceBetween(loc.getLatitude(), this.lastLocation.getLongitude(), lat, lng, results);
        return results[0];
    }

    /**
     * Returns the pause rate of the first plan whose service id matches the selected scooter's
     * (ignoring case) and whose model code is equal. It returns 1.0 when nothing is selected or no
     * plan matches.
     */
    public final double getDiscountPercent() {
        if (this.selectedMarker != null) {
            for (final ScooterPlan plan : this.preferenceHelper.getPlans()) {
                if (this.selectedMarker.getServiceId().equalsIgnoreCase(plan.getServiceId())) {
                    if (this.selectedMarker.getModelCode() == plan.getScooterModelCode()) {
                        return plan.getPauseRate();
                    }
                    continue;
                }
            }
        }
        return 1.0;
    }

    /**
     * Advances beepCount by the find-scooter pattern, stores whether a beep is due, then posts
     * BEEP. Pattern 1 counts 1, 2, 3, 4, 5, so beeps are due at 2 and 5. Pattern 2 climbs to 2 and
     * stays, so every call from the second on is due. Pattern 3 sets 2 at once; other patterns
     * reset to 0, never due.
     */
    public final void onBeep() {
        final ScooterRide ride = this.currentScooter;
        int beepMode = ride.getFindScooterPattern();
        if (beepMode == 1) {
            ++this.beepCount;
        } else if (beepMode == 2) {
            if (++this.beepCount > 2) {
                this.beepCount = 2;
            }
        } else if (beepMode == 3) {
            this.beepCount = 2;
        } else {
            this.beepCount = 0;
        }
        ride.beepDue = this.isBeepDue();
        this.postStateEvent(ScooterStatus.BEEP, this.currentScooter);
    }

    /**
     * Selection is ignored while a rental is in progress.
     */
    public final void selectMarker(Scooter marker) {
        Objects.toString(marker);
        if (this.currentScooter.isAvailable()) {
            this.selectedMarker = marker;
            this.postStateEvent(ScooterStatus.SELECTED, marker);
        }
    }

    /**
     * Copies the ride's map fields into a new Scooter. A null ride gives an empty Scooter. A model
     * code of 0 is not copied, leaving the Scooter's default.
     */
    public static Scooter toMarkerData(final ScooterRide ride) {
        Scooter marker = new Scooter();
        if (ride != null) {
            marker.setId(ride.getScooterId());
            marker.setSocLevel(ride.getSocLevel());
            marker.setLat(ride.getLat());
            marker.setLng(ride.getLng());
            marker.setPlate(ride.getPlate());
            marker.setRemainingMileage(ride.getRemainingMileage());
            marker.setServiceId(ride.getServiceId());
            marker.setServiceType(ride.getServiceType());
            if (ride.getScooterModelCode() != 0) {
                marker.setModelCode(ride.getScooterModelCode());
            }
        }
        return marker;
    }

    /**
     * Flattens the boundaries of every entry into one list for a single update event. A null list
     * sends nothing; an empty one sends an empty update.
     */
    public final void updateBoundaries(List<BoundaryData> list) {
        if (list == null) return;
        ArrayList allBoundaries = new ArrayList<>();
        for (final BoundaryData data : list) {
            allBoundaries.addAll(data.getBoundaries());
        }
        this.dispatchEvent(MapEvent.BOUNDARY_UPDATE_ALL, allBoundaries);
    }

    /**
     * Payment state is checked before the card. A non-zero payment state posts 26 or 3 and stops.
     * Otherwise a card state other than 1 posts 2, and a card state of 1 posts nothing.
     */
    public final void checkPaymentRequest() {
        final PreferenceHelper prefs = this.preferenceHelper;
        if (prefs.getPaymentState() != 0) {
            if (prefs.prefs.getInt("pref_key_payment_request_state", 0) != 0) {
                this.messageCodeSubject.setValue(26);
            } else {
                this.messageCodeSubject.setValue(3);
            }
            return;
        }
        if (prefs.getCreditcardState() != 1) {
            this.messageCodeSubject.setValue(2);
        }
    }

    /**
     * Sends a reserve request. mode goes out as "source" and is also handed to
     * ScooterRequestCallback for the answer.
     */
    public final void requestRentScooter(int mode, String scooterId, String plate) {
        final PreferenceHelper prefs = this.preferenceHelper;
        boolean showTip = prefs.prefs.getBoolean("pref_key_show_service_area_tip", true);
        int corporateType = 0;
        // The first reserve attempt, while the tip preference is still true, only shows message 31
        // and fails with -1. The preference is then cleared, so the next attempt is sent.
        if (showTip) {
            this.reserveResultSubject.setValue(Resource.error(-1, "", null));
            this.messageCodeSubject.setValue(31);
            prefs.prefs.edit().putBoolean("pref_key_show_service_area_tip", false).apply();
            return;
        }
        // Corporate type: 2 for VIP, 1 for basic without a cached value, 0 for basic with one and
        // for everyone else.
        if (prefs.getCorporateVip()) {
            corporateType = 2;
        } else if (prefs.getCorporateBasic()) {
            corporateType = !prefs.hasCachedValue() ? 1 : 0;
        }

        RentDataRepository repository = this.repository;
        HashMap<String, Object> params = new HashMap<>();
        // An empty id or plate is left out, so a request may carry only one of them.
        if (!scooterId.isEmpty()) {
            params.put("scooter_id", scooterId);
        }
        if (!plate.isEmpty()) {
            params.put("plate", plate);
        }
        params.put("source", mode);
        params.put("corporate_type", corporateType);
        String token = repository.preferences.getAuthorizationHeader();
        // Was ValueFunction kind 16: the answer becomes a Resource.
        Single<Resource<ScooterRide>> request = repository.apiService.requestRent(token, params).subscribeOn(Schedulers.io()).map(Resource::fromResponse);
        MultiConsumer mapper = new MultiConsumer(this, 2);
        Single<Resource<ScooterRide>> observed = request.doOnSubscribe(mapper).observeOn(AndroidSchedulers.mainThread());
        ScooterRequestCallback onSuccess = new ScooterRequestCallback(this, mode);
        EventConsumer onError = new EventConsumer(this, 3);
        observed.subscribe(onSuccess, onError);
    }

    /**
     * Checks a rental code, using the same corporate_type rule as requestRentScooter.
     */
    public final void checkRentalCode(String coupon) {
        final PreferenceHelper prefs = this.preferenceHelper;
        int corpType = 0;
        if (prefs.getCorporateVip()) {
            corpType = 2;
        } else if (prefs.getCorporateBasic()) {
            corpType = !prefs.hasCachedValue() ? 1 : 0;
        }

        RentDataRepository repository = this.repository;
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", coupon);
        params.put("corporate_type", corpType);
        String token = repository.preferences.getAuthorizationHeader();
        // Was ConstantFunction kind 17: the answer becomes a Resource.
        Single<Resource<ScooterRide>> request = repository.apiService.checkCode(token, params).subscribeOn(Schedulers.io()).map(Resource::fromResponse);
        EventConsumer mapper = new EventConsumer(this, 1);
        Single<Resource<ScooterRide>> observed = request.doOnSubscribe(mapper).observeOn(AndroidSchedulers.mainThread());
        StateConsumer onSuccess = new StateConsumer(this, 1);
        MultiConsumer onError = new MultiConsumer(this, 1);
        observed.subscribe(onSuccess, onError);
    }

    /**
     * Replaces any running boundary poll. The first tick comes after 60 seconds, then one every 60
     * seconds. loader maps each tick to a request whose result reaches ActionConsumer on the main
     * thread.
     */
    public final void startBoundaryPolling() {
        io.reactivex.disposables.Disposable subscription = this.boundaryPollSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        final io.reactivex.Observable<Long> interval = io.reactivex.Observable.interval(60L, 60L, TimeUnit.SECONDS, Schedulers.computation());
        final StateConsumer mapper = new StateConsumer(this, 3);
        final MultiConsumer loader = new MultiConsumer(this, 3);
        // An error ends this poll; applyScooterState starts a new one when it next enters state 2,
        // 3 or 5.
        final io.reactivex.Observable observable = interval.doOnSubscribe(mapper)
                .flatMapSingle(tick -> (Single) loader.apply(tick))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Was ErrorHandler kind 23: a failed poll is only noted.
        this.boundaryPollSubscription = observable.subscribe(new ActionConsumer(this, 2), th -> Objects.toString(th));
    }

    /**
     * Has no effect while a rental is in progress. Otherwise the unselect event goes out only when
     * a marker was selected, and NONE is posted either way.
     */
    public final void clearSelectedMarker() {
        if (this.currentScooter.isAvailable()) {
            if (this.selectedMarker != null) {
                this.dispatchEvent(MapEvent.MARKER_SCOOTER_UPDATE_UNSELECTED, new ValueHolder<>(this.selectedMarker));
            }
            this.selectedMarker = null;
            this.postStateEvent(ScooterStatus.NONE, null);
        }
    }

    /**
     * mode reaches handleScooterList unchanged, directly or after the app-info fetch.
     */
    public final void refreshScooters(int mode) {
        int priorityCheck = mode;

        // Without cached regions, app info is fetched first and the mode is handed to
        // ResultConsumer. Otherwise the cached response is handled at once.
        if (this.scooterListResponse == null || this.scooterListResponse.getRegionData() == null ||
                this.scooterListResponse.getRegionData().getRegions() == null ||
                this.scooterListResponse.getRegionData().getRegions().isEmpty()) {

            Single<Resource<AppInfo>> appInfo = this.boundaryRepository.fetchAppInfo();
            EventConsumer mapper = new EventConsumer(this, 4);
            Single<Resource<AppInfo>> observed = appInfo.doOnSubscribe(mapper).observeOn(AndroidSchedulers.mainThread());
            observed.subscribe(new ResultConsumer(this, priorityCheck), new MultiConsumer(this, 4));
            return;
        }

        this.handleScooterList(priorityCheck, this.scooterListResponse);
    }

    /**
     * Merges a detail only when it is newer. Example: with a current timestamp of 100, a detail at
     * 90 or 100 is ignored, while one at 120 copies its six fields, timestamp included.
     */
    public final void updateCurrentScooter(final ScooterDetail detail) {
        if (this.currentScooter != null &&
                this.currentScooter.getTimestamp() < detail.getTimestamp()) {
            this.currentScooter.setId(detail.getId());
            this.currentScooter.setState(detail.getState());
            this.currentScooter.setSoc(detail.getSoc());
            this.currentScooter.setTimestamp(detail.getTimestamp());
            this.currentScooter.setScooterId(detail.getScooterId());
            this.currentScooter.setRemainingMileage(detail.getRemainingMileage());
        }
    }

    /**
     * Without a refresh token, only the scooter list is refreshed (mode 0). Otherwise the rent
     * data is loaded and applied, then the list is refreshed.
     */
    public final void reloadScooterState() {
        if (!AppUtils.hasRefreshToken(this.preferenceHelper)) {
            this.refreshScooters(0);
            return;
        }

        Single<Resource<ScooterRide>> rental = this.repository.loadRentData();
        StateConsumer mapper = new StateConsumer(this, 2);
        rental.doOnSubscribe(mapper).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableSingleObserver<Resource<ScooterRide>>() {
            @Override
            public final void onError(Throwable e) {
                int i = RentalViewModel.defaultIndex;
                Objects.toString(e);
                RentalViewModel vm = RentalViewModel.this;
                PreferenceHelper prefs = vm.preferenceHelper;
                if (AppUtils.hasRefreshToken(prefs)) {
                    vm.refreshScooters(0);
                } else {
                    vm.locationRefreshSubject.setValue(null);
                }
            }

            @Override
            public final void onSuccess(Resource<ScooterRide> obj) {
                Resource<?> result = obj;
                int i = RentalViewModel.defaultIndex;
                Objects.toString(result.status);
                if (result.isNotLoading()) {
                    RentalViewModel vm = RentalViewModel.this;

                    if (result.hasData()) {
                        ScooterRide ride = (ScooterRide) result.data;
                        int state = ride.getState();

                        // A differing pattern from the server is overwritten with the one kept
                        // from the last reserve, park or pause, and the beep count starts over.
                        if (vm.lastStatusCode != -1 && ride.getFindScooterPattern() != vm.lastStatusCode) {
                            vm.beepCount = 0;
                            ride.setFindScooterPattern(vm.lastStatusCode);
                        }

                        // Source -1 is never 1 or 8, so the answer is applied as a full state
                        // change, not as a beep.
                        vm.applyScooterState(ride, -1);
                        PreferenceHelper prefs = vm.preferenceHelper;
                        if (AppUtils.hasRefreshToken(prefs)) {
                            // Mode 2 refreshes the boundary and map managers without fetching the
                            // scooter list.
                            vm.refreshScooters(2);
                        }
                        vm.locationRefreshSubject.setValue(null);

                        int rideState = ride.getState();
                        // States 2, 3 and 5 also emit rideStartSubject.
                        if (rideState == 2 || rideState == 3 || rideState == 5) {
                            vm.rideStartSubject.setValue(null);
                        }
                    } else {
                        // On a 404, a rental still shown as running is marked ended (state 4).
                        // Otherwise the ride is reset to state 0 with timestamp 0, and the
                        // selection is dropped. Other errors leave the ride as is.
                        if (result.errorCode == 404) {
                            ScooterRide current = vm.currentScooter;
                            if (current != null && !current.isAvailable()) {
                                current = vm.currentScooter;
                                current.setState(4);
                                vm.applyScooterState(current, -1);
                            } else {
                                current = vm.currentScooter;
                                if (current != null && vm.selectedMarker != null) {
                                    vm.selectedMarker = null;
                                    current.setState(0);
                                    current.setTimestamp(0.0);
                                    vm.applyScooterState(current, -1);
                                } else if (vm.selectedMarker == null) {
                                    current.setState(0);
                                    current.setTimestamp(0.0);
                                    vm.applyScooterState(current, -1);
                                }
                            }
                        }

                        // Every answer without data then refreshes the list in mode 0 when logged
                        // in, and otherwise asks for a location refresh.
                        PreferenceHelper prefs = vm.preferenceHelper;
                        if (AppUtils.hasRefreshToken(prefs)) {
                            vm.refreshScooters(0);
                        } else {
                            vm.locationRefreshSubject.setValue(null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a rent action for the current ride and passes the answer, together with the request,
     * to handleRentActionResult.
     */
    public final void submitRideRequest(final ZoneCheckRequestBody request) {
        // isLocationEnabled checks the internet connection. Without one it posts message 14, and
        // the action fails with -1 before anything is sent.
        if (!this.isLocationEnabled()) {
            this.reserveResultSubject.setValue(Resource.error(-1, "", null));
            return;
        }

        this.requestType = request.getAction();
        switch (request.getAction()) {
            case 0:
                this.reserveResultSubject.setValue(Resource.loading(null));
                break;
            // Action 2 shows no loading while linePaySubject is TRUE, which applyScooterState sets
            // in state 5.
            case 2:
                if (!Boolean.TRUE.equals(this.linePaySubject.getValue())) {
                    this.reserveResultSubject.setValue(Resource.loading(null));
                }
                break;
            case 5:
                this.reserveResultSubject.setValue(Resource.loading(null));
                break;
            default:
                break;
        }

        String scooterId = this.currentScooter.getId();
        RentDataRepository repository = this.repository;
        String token = repository.preferences.getAuthorizationHeader();
        // Was DispatchAdapter kind 25: a 200 with no body still yields a ScooterRide.
        Single<Resource<ScooterRide>> call = repository.apiService.sendRentAction(scooterId, token, request).subscribeOn(Schedulers.io())
                .map(response -> {
                    Resource<ScooterRide> resource = Resource.fromResponse(response);
                    // Example: a success with errorCode 0 and no body becomes a success holding an
                    // empty ScooterRide, so the handler receives a ride object.
                    if (resource.errorCode == 0 && resource.data == null) return Resource.success(new ScooterRide());
                    return resource;
                });
        StateConsumer mapper = new StateConsumer(this, 0);
        Single<Resource<ScooterRide>> observed = call.doOnSubscribe(mapper).observeOn(AndroidSchedulers.mainThread());
        // Was MultiCallback kind 9.
        observed.subscribe(response -> this.handleRentActionResult(response, request), new ActionConsumer(this, 0));
    }

    /**
     * Applies a ride answer by its state, then saves plate, model and state. source is an action
     * code from handleRentActionResult, or -1 from reloadScooterState. In states 1, 3 and 5,
     * sources 1 and 8 are treated as a beep request.
     */
    public final void applyScooterState(final ScooterRide ride, final int source) {
        final PreferenceHelper prefs = this.preferenceHelper;
        int rideState = ride.getState();
        switch (rideState) {
            // State 0, no rental: the ride becomes current and NONE is posted. The block below
            // runs only when the previous state was not 0.
            case 0:
                this.currentScooter = ride;
                this.postStateEvent(ScooterStatus.NONE, ride);
                this.dispatchEvent(MapEvent.DIRECTION_DISMISS, null);
                if (this.rentalState != 0) {
                    this.selectedMarker = null;
                    this.refreshScooters(1);
                    int previousState = this.rentalState;
                    // A previous state of 2, 3 or 5 means a ride just ended. Boundaries, trip
                    // summary and payment are handled, then the boundary poll and the socket are
                    // stopped.
                    if (previousState == 2 || previousState == 3 || previousState == 5) {
                        if (prefs.getCorporateVip()) {
                            this.dispatchEvent(MapEvent.BOUNDARY_SHOW_VIP, null);
                        } else {
                            this.dispatchEvent(MapEvent.BOUNDARY_SHOW_ALL, null);
                        }

                        // A zero timestamp, as set by reloadScooterState on a 404, skips the
                        // payment handling and the trip analytics.
                        if (ride.getTimestamp() != 0.0) {
                            SharedPreferences sharedPreferences = prefs.prefs;
                            if (ride.getScooterModelCode() == 0) {
                                // A missing model code or plate falls back to the one saved by an
                                // earlier call, with defaults 100 and "".
                                ride.setScooterModelCode(sharedPreferences.getInt("pref_key_scooter_model", 100));
                            }
                            if (ride.getPlate() == null) {
                                ride.setPlate(sharedPreferences.getString("pref_key_rental_plate", ""));
                            }
                            this.pendingScooter = ride;
                            boolean linePayAvailable = TPDLinePay.isLinePayAvailable(AppUtils.INSTANCE.getAppContext());
                            // Method 1 with a URL and TPDLinePay available redirects and keeps
                            // pendingScooter held. A redirect exception, a missing URL or an
                            // unavailable app publishes it at once; the last two also set payment
                            // state 1. Other methods publish it at once.
                            if (ride.getPaymentMethod() == 1) {
                                if (ride.getPaymentLinePayUrl() != null && linePayAvailable) {
                                    try {
                                        new TPDLinePay(AppUtils.INSTANCE.getAppContext(), "linepayexample://tech.velreto")
                                                .redirectWithUrl(ride.getPaymentLinePayUrl());
                                    } catch (TPDLinePayException e) {
                                        e.printStackTrace();
                                        this.pendingScooterSubject.setValue(this.pendingScooter);
                                        this.pendingScooter = null;
                                    }
                                } else {
                                    prefs.setPaymentState(1);
                                    ScooterRide pending = this.pendingScooter;
                                    if (pending != null) {
                                        this.pendingScooterSubject.setValue(pending);
                                        this.pendingScooter = null;
                                    }
                                }
                            } else {
                                ScooterRide pending = this.pendingScooter;
                                if (pending != null) {
                                    this.pendingScooterSubject.setValue(pending);
                                    this.pendingScooter = null;
                                }
                            }

                            // Runs after the block above, so it can override that payment state.
                            // Result 1 sets 0, result 2 keeps the current state, and any other
                            // value sets 1.
                            int payState = ride.getPaymentResult();
                            if (payState == 1) {
                                prefs.setPaymentState(0);
                            } else if (payState != 2) {
                                prefs.setPaymentState(1);
                            }

                            this.messageSubject.setValue("");

                            Analytics analytics = Analytics.INSTANCE;
                            Bundle bundle = new Bundle();
                            // scooter model tag
                            String modelTag;
                            // Each model code listed maps to its tag (100 and 102 share one); any
                            // other code is tagged "UNKNOWN".
                            switch (ride.getScooterModelCode()) {
                                case 200:
                                    modelTag = "FRA";
                                    break;
                                case 300:
                                    modelTag = "PSD";
                                    break;
                                case 400:
                                    modelTag = "JSD";
                                    break;
                                default:
                                    switch (ride.getScooterModelCode()) {
                                        case 100:
                                        case 102:
                                            modelTag = "BSD";
                                            break;
                                        case 101:
                                            modelTag = "BTG";
                                            break;
                                        default:
                                            modelTag = "UNKNOWN";
                                            break;
                                    }
                                    break;
                            }
                            bundle.putString("model", modelTag);
                            bundle.putDouble("distance", ride.getDistance());

                            // Example: start 1000 ms and end 151000 ms give 150000 ms, logged as 2
                            // minutes after integer division. A negative span is logged as 0.
                            long durationMs = ride.getTripEndTime() - ride.getTripStartTime();
                            bundle.putDouble("duration", durationMs < 0L ? 0 : (int) (durationMs / 60000L));
                            bundle.putDouble("discount", ride.getDiscount());
                            bundle.putDouble("charged", ride.getPrice());

                            FirebaseAnalytics fb = Analytics.firebaseAnalytics;
                            if (fb == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                throw null;
                            }
                            fb.logEvent("goshare_trip", bundle);
                        }

                        io.reactivex.disposables.Disposable subscription = this.boundaryPollSubscription;
                        if (subscription != null) {
                            subscription.dispose();
                        }

                        WebSocket ws = this.webSocketManager.socket;
                        if (ws != null) {
                            ws.close(1000, "Close by Client.");
                        }
                    }
                } else {
                    // A second state-0 answer only resets the marker type filter.
                    this.dispatchEvent(MapEvent.MARKER_SCOOTER_TYPE_FILTER, 0);
                }
                // Beep state is reset on every state-0 answer.
                this.beepCount = 0;
                this.beepSuppressed = false;
                this.lastStatusCode = -1;
                break;
            case 1:
                this.isBeepDue();
                // A full answer (not a beep) records the find-scooter pattern. Pattern 3 fixes
                // beepCount at 2, so isBeepDue returns true unless beeps are suppressed.
                if (source != 1 && source != 8) {
                    if (ride.getCorporateType() == 1) {
                        prefs.setCorporateBasicSelect(true);
                    }
                    this.lastStatusCode = ride.getFindScooterPattern();
                    if (this.lastStatusCode == 3) {
                        this.beepCount = 2;
                    }
                    boolean skipRoute = false;
                    ride.beepDue = this.isBeepDue();
                    this.postStateEvent(ScooterStatus.RESERVED, ride);
                    this.dispatchEvent(MapEvent.MARKER_SCOOTER_DESTINATION, new ValueHolder<>(toMarkerData(ride)));
                    // No route is fetched when the view model was already in state 1 for the same
                    // ride id (ignoring case), or had no current ride. A new reservation fetches
                    // one when a location is known.
                    if (this.rentalState == 1) {
                        ScooterRide current = this.currentScooter;
                        if (current == null || current.getId().equalsIgnoreCase(ride.getId())) {
                            skipRoute = true;
                        }
                    }
                    if (!skipRoute && this.lastLocation != null) {
                        // Start and end are sent as "lat,lng" strings built with Double.toString.
                        String start = Double.toString(this.lastLocation.getLatitude()) + "," +
                                Double.toString(this.lastLocation.getLongitude());
                        String end = Double.toString(ride.getLat()) + "," + Double.toString(ride.getLng());

                        RentDataRepository repository = this.repository;
                        String token = repository.preferences.getAuthorizationHeader();
                        String locale = AppUtils.getLocaleTag();

                        Single<Response<ResponseBody>> route = repository.routeApi.fetchRoute(token, locale, start, end);
                        // Was ConstantFunction kind 18: the answer's encoded polyline becomes the
                        // route drawn from the user to the scooter.
                        Single<Resource<RouteEndpoints>> mapped = route.subscribeOn(Schedulers.io()).map(response -> {
                            // A failed or empty answer becomes an error with its HTTP code. A body
                            // that is not JSON makes new JSONObject throw, which reaches the error
                            // handler below.
                            if (!response.isSuccessful() || response.body() == null) return Resource.<RouteEndpoints>error(response.code(), "", null);
                            RouteEndpoints endpoints = new RouteEndpoints();
                            JSONObject answer = new JSONObject(response.body().string());
                            endpoints.encodedPath = answer.optString("polyline", "");
                            endpoints.summary = answer.optString("summary", "");
                            return Resource.success(endpoints);
                        });
                        ActionConsumer mapper = new ActionConsumer(this, 4);
                        Single<Resource<RouteEndpoints>> observed = mapped.doOnSubscribe(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        // Was DispatchAdapter kind 29: a failed route is only noted.
                        observed.subscribe(new EventConsumer(this, 5), th -> Objects.toString(th));
                    }
                    if (this.initialLoadDone) {
                        this.showBoundaryType(ride);
                    }
                    if (ride.getServiceType() == 2) {
                        prefs.setCorporateVipSelect(true);
                    }
                    // scooterModel decides which first-ride tip state 2 shows.
                    this.scooterModel = ride.getScooterModelCode();
                    this.currentScooter = ride;
                } else {
                    this.onBeep();
                }
                // Both branches leave a selection: a missing one is rebuilt from the ride.
                if (this.selectedMarker == null) {
                    this.selectedMarker = toMarkerData(ride);
                }
                break;
            // State 2, riding. A ScooterDetail only merges newer fields into the current ride. A
            // full ride replaces it, inheriting service id and type when it has none.
            case 2:
                if (ride instanceof ScooterDetail) {
                    this.updateCurrentScooter((ScooterDetail) ride);
                } else {
                    if (ride.getServiceId() == null) {
                        ride.setServiceId(this.currentScooter.getServiceId());
                        ride.setServiceType(this.currentScooter.getServiceType());
                    }
                    this.currentScooter = ride;
                }

                this.postStateEvent(ScooterStatus.RIDE, this.currentScooter);
                this.dispatchEvent(MapEvent.MARKER_SCOOTER_TYPE_FILTER, 1);
                this.dispatchEvent(MapEvent.DIRECTION_DISMISS, null);

                // Coming from state 3 keeps the boundaries already shown.
                if (this.initialLoadDone && this.rentalState != 3) {
                    this.showBoundaryType(this.currentScooter);
                }
                if (this.currentScooter.getServiceType() == 2) {
                    prefs.setCorporateVipSelect(true);
                }

                // Going straight from reservation to ride shows a tip chosen by scooterModel: 200
                // or 201 gives 17, 500 gives 28, any other 16. Each is shown once, as its
                // preference flag records.
                if (this.rentalState == 1) {
                    if ((this.scooterModel == 200 || this.scooterModel == 201)) {
                        if (!prefs.prefs.getBoolean("pref_key_first_ride_show_fx", false)) {
                            this.messageCodeSubject.setValue(17);
                            prefs.prefs.edit().putBoolean("pref_key_first_ride_show_fx", true).apply();
                        }
                    } else if ((this.scooterModel == 500)) {
                        if (!prefs.prefs.getBoolean("pref_key_first_ride_show_dx", false)) {
                            this.messageCodeSubject.setValue(28);
                            prefs.prefs.edit().putBoolean("pref_key_first_ride_show_dx", true).apply();
                        }
                    } else {
                        if (!prefs.prefs.getBoolean("pref_key_first_ride_show_bx", false)) {
                            this.messageCodeSubject.setValue(16);
                            prefs.prefs.edit().putBoolean("pref_key_first_ride_show_bx", true).apply();
                        }
                    }
                }

                // The poll and socket start on every riding answer; startBoundaryPolling replaces
                // any running poll.
                this.startBoundaryPolling();
                this.webSocketManager.connect();
                this.lastBattery = this.currentScooter.getMissionState();
                this.linePaySubject.setValue(Boolean.FALSE);
                break;
            // State 3, parked: the same merge rule as state 2. A beep source only beeps, after the
            // merge.
            case 3:
                if (ride instanceof ScooterDetail) {
                    this.updateCurrentScooter((ScooterDetail) ride);
                } else {
                    if (ride.getServiceId() == null) {
                        ride.setServiceId(this.currentScooter.getServiceId());
                        ride.setServiceType(this.currentScooter.getServiceType());
                    }
                    this.currentScooter = ride;
                }

                if (source != 1 && source != 8) {
                    ScooterRide current = this.currentScooter;
                    this.lastStatusCode = current.getFindScooterPattern();
                    if (this.lastStatusCode == 3) {
                        this.beepCount = 2;
                    }
                    current.beepDue = this.isBeepDue();

                    this.postStateEvent(ScooterStatus.PARK, this.currentScooter);
                    this.dispatchEvent(MapEvent.MARKER_SCOOTER_TYPE_FILTER, 1);
                    // Coming from state 2 keeps the boundaries already shown.
                    if (this.initialLoadDone && this.rentalState != 2) {
                        this.showBoundaryType(this.currentScooter);
                    }
                    if (this.currentScooter.getServiceType() == 2) {
                        prefs.setCorporateVipSelect(true);
                    }
                    this.startBoundaryPolling();
                    this.webSocketManager.connect();
                    this.lastBattery = this.currentScooter.getMissionState();
                } else {
                    this.onBeep();
                }
                break;
            // State 4, rental ended. Unlike state 0, the cleanup here runs whatever the previous
            // state, and rideActiveSubject gets TRUE.
            case 4:
                this.currentScooter = ride;
                this.dispatchEvent(MapEvent.DIRECTION_DISMISS, null);
                if (prefs.getCorporateVip()) {
                    this.dispatchEvent(MapEvent.BOUNDARY_SHOW_VIP, null);
                } else {
                    this.dispatchEvent(MapEvent.BOUNDARY_SHOW_ALL, null);
                }
                this.refreshScooters(1);
                this.selectedMarker = null;
                this.postStateEvent(ScooterStatus.NONE, null);
                this.beepCount = 0;
                this.beepSuppressed = false;
                this.lastStatusCode = -1;
                this.rideActiveSubject.setValue(Boolean.TRUE);
                if (this.boundaryPollSubscription != null) {
                    this.boundaryPollSubscription.dispose();
                }
                if (this.webSocketManager.socket != null) {
                    this.webSocketManager.socket.close(1000, "Close by Client.");
                }
                break;
            // State 5, paused: as state 3, but without a boundary change and with linePaySubject
            // set TRUE.
            case 5:
                if (ride instanceof ScooterDetail) {
                    this.updateCurrentScooter((ScooterDetail) ride);
                } else {
                    if (ride.getServiceId() == null) {
                        ride.setServiceId(this.currentScooter.getServiceId());
                        ride.setServiceType(this.currentScooter.getServiceType());
                    }
                    this.currentScooter = ride;
                }

                if (source != 1 && source != 8) {
                    ScooterRide current = this.currentScooter;
                    this.lastStatusCode = current.getFindScooterPattern();
                    if (this.lastStatusCode == 3) {
                        this.beepCount = 2;
                    }
                    current.beepDue = this.isBeepDue();

                    this.postStateEvent(ScooterStatus.PAUSE, this.currentScooter);
                    this.dispatchEvent(MapEvent.MARKER_SCOOTER_TYPE_FILTER, 1);
                    this.startBoundaryPolling();
                    this.webSocketManager.connect();
                    this.lastBattery = this.currentScooter.getMissionState();
                    this.linePaySubject.setValue(Boolean.TRUE);
                } else {
                    this.onBeep();
                }
                break;
        }

        // A state outside 0 to 5 reaches here unchanged. After a ScooterDetail that was not newer,
        // currentScooter is the older ride, so rentalState keeps its old state.
        ScooterRide current = this.currentScooter;
        this.rentalState = current.getState();
        String plate = current.getPlate();
        // The plate is saved only when non-empty and the model only when non-zero, so earlier
        // values survive answers that lack them; the state is saved every call.
        if (plate != null && !plate.isEmpty()) {
            prefs.prefs.edit().putString("pref_key_rental_plate", current.getPlate()).apply();
        }
        int model = current.getScooterModelCode();
        if (model != 0) {
            prefs.prefs.edit().putInt("pref_key_scooter_model", model).apply();
        }
        int state = this.currentScooter.getState();
        prefs.prefs.edit().putInt("pref_key_rental_state", state).apply();
    }

    public final boolean isLocationEnabled() {
        if (!AppUtils.hasInternetConnection(AppUtils.INSTANCE.getAppContext())) {
            this.messageCodeSubject.setValue(14);
            return false;
        }
        return true;
    }

    /**
     * Returns true when renting is blocked, posting the first failing check. No refresh token
     * gives 0, either Netverify state (Dl or Id) at 0 gives 1, and a card state of 0 gives 2.
     */
    public final boolean checkAccountState() {
        final PreferenceHelper prefs = this.preferenceHelper;
        if (!AppUtils.hasRefreshToken(prefs)) {
            this.messageCodeSubject.setValue(0);
            return true;
        }
        if (prefs.getNetverifyDlState() == 0 || prefs.getNetverifyIdState() == 0) {
            this.messageCodeSubject.setValue(1);
            return true;
        }
        if (prefs.getCreditcardState() == 0) {
            this.messageCodeSubject.setValue(2);
            return true;
        }
        return false;
    }

    /**
     * True only when both Netverify states (Dl and Id) are 1; any other pair posts message 1.
     */
    public final boolean isPaymentSetupComplete() {
        final PreferenceHelper prefs = this.preferenceHelper;
        if (prefs.getNetverifyDlState() == 1 && prefs.getNetverifyIdState() == 1) {
            return true;
        }
        this.messageCodeSubject.setValue(1);
        return false;
    }

    /**
     * Reads every cached scooter on the io scheduler and hands them to MultiConsumer on the main
     * thread.
     */
    public final void startLocationWatch() {
        Objects.toString(this.selectedMarker);
        io.reactivex.Observable single = this.repository.localCache.getAll().subscribeOn(Schedulers.io()).toObservable();
        StateConsumer mapper = new StateConsumer(this, 6);
        io.reactivex.Observable observed = single.doOnSubscribe(mapper).observeOn(AndroidSchedulers.mainThread());
        // Was ValueFunction kind 20: a failed cache read is only noted.
        observed.subscribe(new MultiConsumer(this, 7), th -> Objects.toString(th));
    }

    /**
     * Routes a finished lookup. A business quota alone goes to discountSubject, and an add-on
     * coupon alone to addOnSubject. Both, neither or no data pass the whole resource to
     * businessTripSubject, as a loading one does.
     */
    public final void handleBusinessTripResult(Resource<UserPurchases> resource) {
        if (resource.isNotLoading()) {
            final UserPurchases data = resource.data;
            final BusinessQuota businessQuota = (data != null) ? data.getBusinesses() : null;
            final Coupon2 coupon = (data != null) ? data.getUserGovAddiPurchases() : null;
            if (businessQuota != null && coupon == null) {
                this.discountSubject.setValue(Resource.success(businessQuota));
            } else {
                if (businessQuota != null || coupon == null) {
                    this.businessTripSubject.setValue(resource);
                    return;
                }
                this.addOnSubject.setValue(Resource.success(coupon));
            }
        } else if (resource.isLoading()) {
            this.businessTripSubject.setValue(resource);
        }
    }

    public final void handleAddOnResult(Resource<Coupon2> coupon) {
        // A finished 404 clears the add-on purchased flag; the result is forwarded in every case.
        if (coupon.isNotLoading() && coupon.errorCode == 404) {
            this.preferenceHelper.prefs.edit().putBoolean("PREF_KEY_UUPay_AddOn_Purchased", false).apply();
        }
        this.addOnSubject.setValue(coupon);
    }

    /**
     * Refreshes the account; failures go to ActionConsumer.
     */
    public final void reloadAccountData(boolean b) {
        Single<Resource<UserPayment>> observable = this.scooterListRepository.fetchSession();
        StateConsumer action = new StateConsumer(this, 4);
        Single<Resource<UserPayment>> source = observable.doOnSubscribe(action).observeOn(AndroidSchedulers.mainThread());

        ActionConsumer handler = new ActionConsumer(this, 3);
        // Was AccountCallback kind 2: fetchSession has already saved the account settings.
        source.subscribe(result -> Objects.toString(result.status), handler);
    }

    public final boolean hasActiveRoute() {
        return this.scooterListResponse != null && this.scooterListResponse.hasRoute();
    }

    /**
     * Service type 0 shows floating boundaries, 1 the dot boundaries of the ride's service id, 2
     * the VIP ones, and any other value all boundaries.
     */
    public final void showBoundaryType(final ScooterRide ride) {
        int type = ride.getServiceType();
        if (type == 0) {
            this.dispatchEvent(MapEvent.BOUNDARY_SHOW_FLOATING, null);
            return;
        }
        if (type == 1) {
            this.dispatchEvent(MapEvent.BOUNDARY_SHOW_DOTS, ride.getServiceId());
            return;
        }
        if (type == 2) {
            this.dispatchEvent(MapEvent.BOUNDARY_SHOW_VIP, null);
            return;
        }
        this.dispatchEvent(MapEvent.BOUNDARY_SHOW_ALL, null);
    }

    /**
     * True when no rental is running and the selected scooter is under 5000 metres away; without a
     * selection or a known location, distance is not checked. Example: 4999 m passes, while 5000 m
     * posts message 6.
     */
    public final boolean isWithinRideRange() {
        if (this.currentScooter == null) return false;

        if (!this.currentScooter.isAvailable()) return false;

        if (this.selectedMarker != null && this.lastLocation != null) {
            float[] results = new float[1];
            Location.distanceBetween(this.lastLocation.getLatitude(),
                    this.lastLocation.getLongitude(),
                    this.selectedMarker.getLat(),
                    this.selectedMarker.getLng(),
                    results);
            if (results[0] >= 5000.0f) {
                this.messageCodeSubject.setValue(6);
                return false;
            }
        }

        return true;
    }

    /**
     * Due when beepCount + 1 is a multiple of 3, that is at counts 2, 5, 8 and so on; never while
     * suppressed.
     */
    public final boolean isBeepDue() {
        if (this.beepSuppressed) return false;

        if ((this.beepCount + 1) % 3 == 0) {
            return true;
        }
        return false;
    }

    /**
     * Builds the discount text, or returns null without an app context or quota. "#.#" with
     * RoundingMode.DOWN keeps one decimal and truncates: 12.39 shows as "12.3", and 5.0 as "5".
     */
    public static String formatDiscountText(final BusinessQuota quota) {
        final Context context = AppUtils.INSTANCE.getAppContext();
        int val = RideTracker.DEFAULT_LIMIT;
        if (context == null || quota == null) return null;

        String result;
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.DOWN);

        // A percentage of 0 or 100 counts as none. Value 0 then means full coverage, and a value
        // gives a per-trip amount. Otherwise value 0 gives a percentage per trip, and both give a
        // percentage with a cap.
        if (quota.getDiscountValue() == 0.0 &&
                (quota.getDiscountPercentage() == 100 || quota.getDiscountPercentage() == 0)) {
            result = context.getString(R.string.business_full_amount_covered);
        } else if (quota.getDiscountValue() != 0.0 &&
                (quota.getDiscountPercentage() == 100 || quota.getDiscountPercentage() == 0)) {
            result = context.getString(R.string.business_discount_value_per_trip,
                    df.format(quota.getDiscountValue()));
        } else if (quota.getDiscountValue() == 0.0 && quota.getDiscountPercentage() != 0) {
            result = context.getString(R.string.business_discount_percent_per_trip,
                    Integer.toString(quota.getDiscountPercentage()));
        } else {
            result = context.getString(R.string.business_discount_percent_with_limit,
                    Integer.toString(quota.getDiscountPercentage()),
                    df.format(quota.getDiscountValue()));
        }

        return result;
    }

    /**
     * Type 1 is a daily limit, type 2 a monthly one, and others mean no cap. Units are plural only
     * above 1, so with limit 3 and 1 left the text uses the plural, then the singular.
     */
    public static String formatTripLimitText(final BusinessQuota quota) {
        final Context context = AppUtils.INSTANCE.getAppContext();
        int val = RideTracker.DEFAULT_LIMIT;
        if (context == null || quota == null) return null;

        String result;
        if (quota.getTimesLimitType() == 1) {
            String limitUnit;
            if (quota.getTimesLimitValue() > 1) {
                limitUnit = context.getString(R.string.business_trips_unit);
            } else {
                limitUnit = context.getString(R.string.business_trip_unit);
            }

            String remainUnit;
            if (quota.getTripTimesRemainingQuota() > 1) {
                remainUnit = context.getString(R.string.business_trips_unit);
            } else {
                remainUnit = context.getString(R.string.business_trip_unit);
            }

            result = context.getString(R.string.business_trip_remain_per_day_with_limit,
                    Integer.toString(quota.getTimesLimitValue()),
                    limitUnit,
                    Integer.toString(quota.getTripTimesRemainingQuota()),
                    remainUnit);
        } else if (quota.getTimesLimitType() == 2) {
            String limitUnit;
            if (quota.getTimesLimitValue() > 1) {
                limitUnit = context.getString(R.string.business_trips_unit);
            } else {
                limitUnit = context.getString(R.string.business_trip_unit);
            }

            String remainUnit;
            if (quota.getTripTimesRemainingQuota() > 1) {
                remainUnit = context.getString(R.string.business_trips_unit);
            } else {
                remainUnit = context.getString(R.string.business_trip_unit);
            }

            result = context.getString(R.string.business_trip_remain_per_month_with_limit,
                    Integer.toString(quota.getTimesLimitValue()),
                    limitUnit,
                    Integer.toString(quota.getTripTimesRemainingQuota()),
                    remainUnit);
        } else {
            result = context.getString(R.string.business_trip_allowance_no_cap);
        }

        return result;
    }

    /**
     * Builds an action-5 request and sends it through submitRideRequest. Extra zones 1 and 2 are
     * enabled on request; otherwise an empty list is still set.
     */
    public final void submitPaymentRequest(boolean enableExtraZones) {
        final ZoneCheckRequestBody requestBody = new ZoneCheckRequestBody(5);
        final ArrayList zones = new ArrayList<>();
        if (enableExtraZones) {
            zones.add(Integer.valueOf(1));
            zones.add(Integer.valueOf(2));
            requestBody.setEnableExtraZoneChecking(zones);
        } else {
            requestBody.setEnableExtraZoneChecking(zones);
        }

        // Loading is posted now because the prime arrives later. A prime success adds the prime to
        // the request. A failure, an exception or an unavailable app sends the request without
        // one.
        if (this.preferenceHelper.getPaymentMethod() == 1) {
            this.reserveResultSubject.setValue(Resource.loading(null));
            boolean linePayAvailable = TPDLinePay.isLinePayAvailable(AppUtils.INSTANCE.getAppContext());
            requestBody.setPaymentMethod(1);
            if (linePayAvailable) {
                try {
                    new TPDLinePay(AppUtils.INSTANCE.getAppContext(), "linepayexample://tech.velreto")
                            .getPrime(new TPDLinePayGetPrimeSuccessCallback() {
                                @Override
                                public final void onSuccess(String prime) {
                                    int i = RentalViewModel.defaultIndex;
                                    requestBody.setPrime(prime);
                                    RentalViewModel.this.submitRideRequest(requestBody);
                                }
                            }, new TPDGetPrimeFailureCallback() {
                                @Override
                                public final void onFailure(int status, String message) {
                                    int i = RentalViewModel.defaultIndex;
                                    RentalViewModel.this.submitRideRequest(requestBody);
                                }
                            });
                } catch (TPDLinePayException e) {
                                        e.printStackTrace();
                    this.submitRideRequest(requestBody);
                }
            } else {
                this.submitRideRequest(requestBody);
            }
        } else {
            requestBody.setPaymentMethod(0);
            this.submitRideRequest(requestBody);
        }
    }

    /** The answer to a rent action (was MultiCallback kind 9): maps 409 codes to messages. */
    private void handleRentActionResult(Resource response, ZoneCheckRequestBody action) {

            
            Objects.toString(response.status);
            action.getClass();
            int errorCode;
            int requestType;
            SingleEventLiveData<Integer> batteryLevelSubject;
            SingleEventLiveData<Resource<InvoiceState>> reserveResultSubject;


            // Loading answers are ignored. A ride answer is applied with the request's action as
            // source.
            if (!response.isNotLoading()) {
                return;
            }
            if (response.hasData()) {
                this.applyScooterState((ScooterRide) response.data, action.getAction());
                return;
            }
            errorCode = response.errorCode;
            // A 400 posts nothing, and a 404 reloads the rental.
            if (errorCode == 400) {
                return;
            }
            if (errorCode == 404) {
                this.reloadScooterState();
                return;
            }
            batteryLevelSubject = this.batteryLevelSubject;
            reserveResultSubject = this.reserveResultSubject;
            if (errorCode != 409) {
                // A 500 on action 5 posts 500 to batteryLevelSubject and fails with -1. On actions
                // 1 and 8 it resets the beep count and sets resetPending. Every other non-409
                // error fails with its code, and all of them reload the rental.
                if (errorCode == 500) {
                    requestType = this.requestType;
                    if (requestType == 5) {
                        batteryLevelSubject.setValue(500);
                        reserveResultSubject.setValue(Resource.error(-1, "", null));
                        this.reloadScooterState();
                        return;
                    }
                    if (requestType == 1 || requestType == 8) {
                        this.beepCount = 0;
                        this.resetPending = true;
                    }
                }
                reserveResultSubject.setValue(Resource.error(errorCode, "", null));
                this.reloadScooterState();
                return;
            }
            int appCode;
            try {
                // An unreadable message gives code 0, which matches no case below.
                appCode = new JSONObject(response.message).getInt("code");
            } catch (JSONException e6) {
                e6.printStackTrace();
                appCode = 0;
            }
            requestType = this.requestType;
            // For action 5, code 100002 only reloads. Any other code, 0 included, goes to
            // batteryLevelSubject and fails without a reload.
            if (requestType == 5) {
                if (appCode == 100002) {
                    this.reloadScooterState();
                } else {
                    batteryLevelSubject.setValue(appCode);
                    reserveResultSubject.setValue(Resource.error(-1, "", null));
                }
                return;
            }
            if (appCode == 100120) {
                this.beepCount = 0;
                this.resetPending = true;
                reserveResultSubject.setValue(Resource.error(-1, "", null));
                this.reloadScooterState();
                return;
            }
            SingleEventLiveData<Integer> messageCodeSubject = this.messageCodeSubject;
            // Codes 100201, 100003, 100004 and 100005 return without a reload. 100301 and the
            // codes that break reload at the end.
            if (appCode == 100201) {
                messageCodeSubject.setValue(9);
                reserveResultSubject.setValue(Resource.error(-1, "", null));
                return;
            }
            if (appCode == 100301) {
                messageCodeSubject.setValue(32);
                reserveResultSubject.setValue(Resource.error(-1, "", null));
            } else {
                switch (appCode) {
                    case 100003:
                        messageCodeSubject.setValue(9);
                        reserveResultSubject.setValue(Resource.error(-1, "", null));
                        return;
                    case 100004:
                        // Code 100004 on action 4 shows message 30 instead of 10.
                        if (requestType == 4) {
                            messageCodeSubject.setValue(30);
                            reserveResultSubject.setValue(Resource.error(-1, "", null));
                            return;
                        }
                        messageCodeSubject.setValue(10);
                        reserveResultSubject.setValue(Resource.error(-1, "", null));
                        return;
                    case 100005:
                        messageCodeSubject.setValue(11);
                        reserveResultSubject.setValue(Resource.error(-1, "", null));
                        return;
                    case 100109:
                        messageCodeSubject.setValue(19);
                        reserveResultSubject.setValue(Resource.error(-1, "", null));
                        break;
                    case 100110:
                        messageCodeSubject.setValue(20);
                        reserveResultSubject.setValue(Resource.error(-1, "", null));
                        this.reloadAccountData(true);
                        break;
                    case 100111:
                        messageCodeSubject.setValue(21);
                        reserveResultSubject.setValue(Resource.error(-1, "", null));
                        this.reloadAccountData(true);
                        break;
                    case 100112:
                        messageCodeSubject.setValue(22);
                        reserveResultSubject.setValue(Resource.error(-1, "", null));
                        this.reloadAccountData(true);
                        break;
                    case 100113:
                        messageCodeSubject.setValue(23);
                        reserveResultSubject.setValue(Resource.error(-1, "", null));
                        break;
                    case 100114:
                        messageCodeSubject.setValue(24);
                        reserveResultSubject.setValue(Resource.error(-1, "", null));
                        break;
                    case 100124:
                        messageCodeSubject.setValue(34);
                        reserveResultSubject.setValue(Resource.error(-1, "", null));
                        break;
                    case 100125:
                        messageCodeSubject.setValue(35);
                        reserveResultSubject.setValue(Resource.error(-1, "", null));
                        break;
                    // Unlisted codes post nothing and only reload the rental. Example: 100110 on
                    // action 2 posts 20, fails with -1, reloads the account, then the rental.
                    default:
                        break;
                }
            }
            this.reloadScooterState();
    }

    public final boolean hasSelection() {
        return this.selectedMarker != null;
    }

    public final void reserve(int mode, String scooterId, String plate) {
        this.requestRentScooter(mode, scooterId, plate);
    }

    public final void resetReservation() {
        this.clearSelectedMarker();
    }

    /**
     * Hands the disposable to the base class's track.
     */
    public final void trackDisposable(io.reactivex.disposables.Disposable disposable) {
        this.track(disposable);
    }

    /** Whether the rental entry shows: verification and the card are both done. */
    public final boolean canRent() {
        return AppUtils.isOnboardingComplete(preferenceHelper);
    }

    /** What the scooter panel's price detail loads the business and add-on tariffs with; set by whoever builds the view model's services. */
    public TariffLoader tariffLoader;

    /** The business tariff (loading, then the plan or a failure) for the price dialog (StateObserver). */
    public final void setBusinessTariffResult(Resource<BusinessQuota> result) {
        this.discountSubject.setValue(result);
    }

    /** The add-on tariff (loading, then the plan or a failure) for the price dialog (StateObserver). */
    public final void setAddOnTariffResult(Resource<Coupon2> result) {
        this.addOnSubject.setValue(result);
    }

    /**
     * After a reserve refused for the driving licence (the account was refreshed): the reserve is reported
     * failed (-1), then message 8 by the licence category. Was PlanStatusHandler kind 1.
     */
    private void onAccountAfterReserveError(boolean isNewBike) {
        // DL categories "1" and "2" get no message, only the access-token expiry set to 0. Any
        // category other than "0", "1" and "2" gets message 8 when a scooter of a model other than
        // 200 or 201 is selected.
        this.reserveResultSubject.setValue(Resource.error(-1, "", null));
        PreferenceHelper preferenceHelper = this.preferenceHelper;
        if (preferenceHelper.getDlCategory().equalsIgnoreCase("1") || preferenceHelper.getDlCategory().equalsIgnoreCase("2")) {
            preferenceHelper.setAccessTokenExpiredTime(0L);
        } else if (preferenceHelper.getDlCategory().equalsIgnoreCase("0")) {
            // With isNewBike false, message 8 depends on the selected scooter's model code and the expiry
            // is reset. With it true, message 8 is always sent and the expiry is left as is.
            if (!isNewBike) {
                Scooter scooter = this.selectedMarker;
                if (scooter != null && !(scooter.getModelCode() == 200 || scooter.getModelCode() == 201)) {
                    this.messageCodeSubject.setValue(8);
                }
                preferenceHelper.setAccessTokenExpiredTime(0L);
            } else {
                this.messageCodeSubject.setValue(8);
            }
        } else {
            Scooter scooter2 = this.selectedMarker;
            if (scooter2 != null && !(scooter2.getModelCode() == 200 || scooter2.getModelCode() == 201)) {
                this.messageCodeSubject.setValue(8);
            }
        }
    }
}

package app.panel;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.service.CountdownService;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.Objects;

import app.agreements.AgreementsViewModel;
import app.dialog2.AlertDialogs;
import app.filter.RecommendView;
import app.home.OnboardingStep;
import app.invoice.data.InvoiceState;
import app.invoice.data.TaggedValue;
import app.map.LocationUpdateCallback;
import app.map.ScooterMapController;
import app.map.panel.ScooterInfoPanel;
import app.model.ParkingInfo;
import app.pass.PassViewModel;
import app.rental.RentalViewModel;
import app.rental.RideTracker;
import app.result2.Resource;
import app.util.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lifecycle.SingleEventLiveData;
import map.panel.TopPanelView;
import network.ViewModelProviderFactory;

/**
 * The home map and the whole ride: the map with its scooters, zones and route, the bottom scooter
 * panel, the top cards and the nearest-scooter button. MainActivity adds it to R.id.map_container
 * and sets {@link #listener}; Dagger sets {@link #viewModelFactory} and {@link #preferenceHelper}.
 */
public class MapFragment extends Fragment implements OnMapReadyCallback, ReturnDialogFragment.ReturnListener,
        ReceiptDialogFragment.ReceiptListener {

    /**
     * Request code of the location permission request.
     */
    public static final int REQUEST_CODE = 1001;

    // Injected.
    public ViewModelProviderFactory viewModelFactory;
    public PreferenceHelper preferenceHelper;

    // View models.
    public RentalViewModel rentalViewModel;
    public PassViewModel passViewModel;
    public AgreementsViewModel agreementsViewModel;
    /**
     * The ride state holder the home observers ask; the rental view model holds it.
     */
    public RentalViewModel rideSession;
    public RideTracker rideTracker;

    // Helpers.
    public AlertDialogs alertDialogs;
    public final PermissionRequester permissionRequester = new PermissionRequester(this);

    /**
     * The activity, set by MainActivity before the fragment is added (or on attach).
     */
    public Host listener;
    public ScooterOverlay scooterOverlay;
    public Callback callback;

    // Map, panels and dialogs.
    public MapView mapView;
    public GoogleMap googleMap;
    public ScooterMapController mapController;
    public ScooterInfoPanel scooterInfoPanel;
    public TopPanelView topPanelView;
    public RecommendView recommendView;
    public MotionSensorTracker motionSensorTracker;
    public FrameLayout panelContainer;
    public ReturnDialogFragment returnDialog;

    // Views of the QR-hint zoom animation and the map overlay.
    public View clipView;
    public View titleView;
    public TextView qrText;
    public View leftButtonView;
    public View centerButtonView;
    public View rightButtonView;
    public View filterButton;
    public View topOverlay;
    public View centerPin;
    public View bottomCard;
    public View scooterBadge;
    public View routeButton;
    public View promotionEntry;
    public TextView messageView;

    // Handler and its runnables.
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideRunnable = new ZoomAnimationRunnable(this);
    public final Runnable startRunnable = () -> {
        if (rentalViewModel != null) {
            rentalViewModel.reloadScooterState();
        }
    };
    // The panel container holds one of two: the nearest-scooter button while nothing is selected or rented, the
    // scooter panel otherwise (StateObserver reads which one is first).
    public final Runnable showRecommendRunnable = () -> showPanel(recommendView);
    public final Runnable hideRecommendRunnable = () -> showPanel(scooterInfoPanel);
    /**
     * Actions posted before the map is ready run once it is.
     */
    public final PendingActions pendingActions = new PendingActions();

    /**
     * The UI event stream (TaggedValue events); the top panel handles them.
     */
    public final SingleEventLiveData<TaggedValue> eventLiveData = new SingleEventLiveData<>();

    // State.
    public PanelMode status = PanelMode.NONE;
    public boolean isPanelReady;
    public boolean isClickLocked;
    public long lastClickTime;
    public boolean recommendPending;
    public boolean isInvoiceLoading;
    public InvoiceState invoiceState;
    public ParkingInfo parkingInfo;
    public boolean cubeEnabled;
    public boolean featureEnabled;
    public Toast currentToast;
    public boolean mapPaused;
    public boolean mapEnabled = true;
    public int returnState;
    /** The attention card's last event (refreshAttention); 0 before the first. */
    public int attentionEvent;

    // CountdownService link.
    public boolean isServiceBound;
    public Messenger serviceMessenger;
    /** The service hands the ride and pause time here once a second; the top panel shows it. */
    public final Messenger clientMessenger = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            eventLiveData.setValue(new TaggedValue(2, msg.obj));
        }
        return true;
    }));
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMessenger = new Messenger(service);
            isServiceBound = true;
            Message register = Message.obtain(null, 0);
            register.replyTo = clientMessenger;
            try {
                serviceMessenger.send(register);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isServiceBound = false;
        }
    };

    @Override
    public void onAttach(Context context) {
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (listener == null && context instanceof Host) {
            listener = (Host) context;
        }
        if (scooterOverlay == null && context instanceof ScooterOverlay) {
            scooterOverlay = (ScooterOverlay) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        rentalViewModel = provider.get(RentalViewModel.class);
        rideSession = rentalViewModel;
        rideTracker = rentalViewModel.rideTracker;
        passViewModel = provider.get(PassViewModel.class);
        agreementsViewModel = provider.get(AgreementsViewModel.class);
        alertDialogs = new AlertDialogs(requireContext());
        callback = step -> {
            if (listener != null) {
                listener.navigateTo(step);
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.map_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = new MapView(requireContext());
        ((ViewGroup) view.findViewById(R.id.map_view_container)).addView(mapView);
        panelContainer = view.findViewById(R.id.panel_container);
        clipView = view.findViewById(R.id.clip_view);
        titleView = view.findViewById(R.id.title_view);
        qrText = view.findViewById(R.id.qr_text);
        leftButtonView = view.findViewById(R.id.left_button);
        centerButtonView = view.findViewById(R.id.center_button);
        rightButtonView = view.findViewById(R.id.right_button);
        topOverlay = view.findViewById(R.id.top_overlay);
        centerPin = view.findViewById(R.id.center_pin);
        bottomCard = view.findViewById(R.id.bottom_card);
        scooterBadge = view.findViewById(R.id.scooter_badge);
        routeButton = view.findViewById(R.id.route_button);
        promotionEntry = view.findViewById(R.id.promotion_entry);
        // The promotions page, closeable since it opens over the map.
        promotionEntry.setOnClickListener(v -> listener.showCloseableFragment(true));
        messageView = view.findViewById(R.id.message_view);
        filterButton = view.findViewById(R.id.filter_button);
        filterButton.setOnClickListener(new VipOptionClickListener(this));

        scooterInfoPanel = new ScooterInfoPanel(this);
        topPanelView = new TopPanelView(this);
        topPanelView.setDisplayListener(new MapPanelListener(this));
        recommendView = new RecommendView(this);
        ((ViewGroup) view.findViewById(R.id.top_panel_container)).addView(topPanelView);
        // Each holds the layout it inflated.
        scooterInfoPanel.addView(scooterInfoPanel.contentView);
        recommendView.addView(recommendView.rootView);
        panelContainer.addView(scooterInfoPanel);

        motionSensorTracker = new MotionSensorTracker(requireContext());
        motionSensorTracker.shakeCallback = new ShakeCallbackImpl(this);

        RentalViewModel vm = rentalViewModel;
        // UI events: the top panel handles them.
        eventLiveData.observe(getViewLifecycleOwner(), topPanelView::handleEvent);
        // MainEventHandler: 0 event, 1 paused flag (the view model's linePaySubject, true while paused),
        // 2 agreements, 3 pending ride (receipt), default parking.
        vm.cancelResultSubject.observe(getViewLifecycleOwner(), new MainEventHandler(this, 0));
        vm.linePaySubject.observe(getViewLifecycleOwner(), new MainEventHandler(this, 1));
        agreementsViewModel.getAgreementsLiveData().observe(getViewLifecycleOwner(), new MainEventHandler(this, 2));
        vm.pendingScooterSubject.observe(getViewLifecycleOwner(), new MainEventHandler(this, 3));
        vm.boundarySubject.observe(getViewLifecycleOwner(), new MainEventHandler(this, 4));
        // PanelStateObserver: 0 price dialog, 1 drunk-drive reminder, 2 help, default return
        // result code (the return request posts 500). The sources of 0 and 1 are not among the
        // view model's streams, so they are not registered here.
        vm.messageSubject.observe(getViewLifecycleOwner(), new PanelStateObserver(this, 2));
        vm.batteryLevelSubject.observe(getViewLifecycleOwner(), new PanelStateObserver(this, 3));
        // StateObserver: 0 add-on coupon, 1 reload, 2 reserve state, 3 event, default business
        // quota.
        vm.addOnSubject.observe(getViewLifecycleOwner(), new StateObserver(this, 0));
        vm.rentalActiveSubject.observe(getViewLifecycleOwner(), new StateObserver(this, 1));
        vm.reserveResultSubject.observe(getViewLifecycleOwner(), new StateObserver(this, 2));
        vm.rideStartSubject.observe(getViewLifecycleOwner(), new StateObserver(this, 3));
        vm.discountSubject.observe(getViewLifecycleOwner(), new StateObserver(this, 4));
        // RideEventObserver: 0 business purchases, 1 refresh, 2 message code, default location
        // refresh.
        vm.businessTripSubject.observe(getViewLifecycleOwner(), new RideEventObserver(this, 0));
        vm.rideActiveSubject.observe(getViewLifecycleOwner(), new RideEventObserver(this, 1));
        vm.messageCodeSubject.observe(getViewLifecycleOwner(), new RideEventObserver(this, 2));
        vm.locationRefreshSubject.observe(getViewLifecycleOwner(), new RideEventObserver(this, 3));

        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        mapController = new ScooterMapController(this, map);
        mapController.listener = new MarkerListener(this);
        // Was UiEventObserver kind 0.
        rentalViewModel.scooterDataSubject.observe(getViewLifecycleOwner(), mapController::onMapEvent);
        startLocationUpdates();
        isPanelReady = true;
        pendingActions.ready = true;
        pendingActions.flush();
        handler.post(startRunnable);
        // The map is up: the activity plays its splash to the end and then ends it.
        if (listener != null) {
            listener.prepareMapTransition();
            listener.onAppReady();
        }
    }

    /**
     * With the location permission, the map controller reads the device's fixes: each update through
     * LocationUpdateCallback, and the current one on a refresh (requestCurrentLocation).
     */
    public final void startLocationUpdates() {
        ScooterMapController controller = mapController;
        if (controller == null || controller.locationEnabled || !hasLocationPermission()) {
            return;
        }
        controller.locationClient = LocationServices.getFusedLocationProviderClient(requireContext());
        controller.locationRequest = LocationRequest.create().setInterval(10000L);
        controller.listener2 = new LocationUpdateCallback(controller);
        controller.locationEnabled = true;
        controller.locationClient.requestLocationUpdates(controller.locationRequest, controller.listener2, Looper.getMainLooper());
        controller.requestCurrentLocation();
    }

    /** A location permission granted from the nearest-scooter button starts the updates. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            startLocationUpdates();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        requireContext().bindService(new Intent(requireContext(), CountdownService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        requireContext().unbindService(serviceConnection);
        isServiceBound = false;
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null && !mapPaused) {
            mapView.onResume();
        }
        // Back with the map up: the activity refreshes its settings once more and finishes a deferred NFC read.
        if (googleMap != null && listener != null) {
            listener.onAppReady();
        }
        // The tracker never registers its own listener; getDefaultSensor may return null.
        if (motionSensorTracker != null && motionSensorTracker.accelerometer != null) {
            motionSensorTracker.sensorManager.registerListener(motionSensorTracker.sensorListener,
                    motionSensorTracker.accelerometer, android.hardware.SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        if (motionSensorTracker != null) {
            motionSensorTracker.sensorManager.unregisterListener(motionSensorTracker.sensorListener);
        }
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        pendingActions.ready = false;
        if (mapController != null && mapController.locationEnabled) {
            mapController.locationClient.removeLocationUpdates(mapController.listener2);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    // ---------- Called from MainActivity ----------

    /**
     * The scooter number read from an NFC tag: once the session is refreshed, checked like a typed rental code.
     */
    public final void checkNfcNumber(String number) {
        if (number == null || number.isEmpty() || rentalViewModel == null) {
            return;
        }
        // Was DispatchingCallback kind 8.
        rentAfterSessionRefresh(() -> rentalViewModel.checkRentalCode(number));
    }

    /**
     * A rental deep link (the scooter's QR code, opened while no rental runs): once the session is refreshed, the
     * scooter is reserved by the plate it names (request type 1).
     */
    public final void drawRoute(String plate) {
        if (plate == null || plate.isEmpty() || rentalViewModel == null) {
            return;
        }
        // Was ResultHandler's rental kind.
        rentAfterSessionRefresh(() -> rentalViewModel.requestRentScooter(1, "", plate));
    }

    /**
     * Only a user who may rent (status 3) goes on to rent, within ride range; any other status reports -1 and
     * rechecks the payment setup.
     */
    private void rentAfterSessionRefresh(Runnable rent) {
        RentalViewModel vm = rentalViewModel;
        vm.scooterListRepository.fetchSession().observeOn(AndroidSchedulers.mainThread()).subscribe(resource -> {
            if (vm.preferenceHelper.getUserStatus() == 3) {
                vm.messageSubject.setValue("");
                // Zeroing the expiry time marks the access token as expired.
                vm.preferenceHelper.setAccessTokenExpiredTime(0L);
                if (vm.isWithinRideRange()) {
                    rent.run();
                }
            } else {
                vm.reserveResultSubject.setValue(Resource.error(-1, "", null));
                vm.isPaymentSetupComplete();
            }
        }, th -> vm.reserveResultSubject.setValue(Resource.error(-1, Objects.toString(th.getMessage(), ""), null)));
    }

    public final void enableMap(boolean enabled) {
        mapEnabled = enabled;
        if (mapView != null) {
            mapView.setEnabled(enabled);
        }
    }

    /**
     * Pauses the map while the splash covers it.
     */
    public final void setMapPaused(boolean paused) {
        mapPaused = paused;
        if (mapView == null || !isResumed()) {
            return;
        }
        if (paused) {
            mapView.onPause();
        } else {
            mapView.onResume();
        }
    }

    public final void resetMap() {
        resetSelection();
        resetRentalViews();
    }

    /** After the user's status changed: boundaries and the map again, not the scooter list (mode 2). */
    public final void refreshMapState() {
        if (rentalViewModel != null) {
            rentalViewModel.refreshScooters(2);
        }
        refreshAttention();
    }

    /**
     * The top panel's attention card follows the account: the first pending step, in the order AttentionCard's tap
     * checks them (TopPanelView events 4 registration, 6 payment request, 5 outstanding payment; 8 takes it away).
     * Only a change is posted: placing the card refreshes the user status, which comes back here.
     */
    public final void refreshAttention() {
        PreferenceHelper prefs = preferenceHelper;
        if (prefs == null) {
            return;
        }
        int event = 8;
        if (!AppUtils.isLoggedIn(prefs) || prefs.getNetverifyIdState() != 1 || prefs.getNetverifyDlState() != 1
                || prefs.getCreditcardState() != 1) {
            event = 4;
        } else if (prefs.sharedPreferences.getInt("pref_key_payment_request_state", 0) != 0) {
            event = 6;
        } else if (prefs.getPaymentState() != 0) {
            event = 5;
        }
        if (event != attentionEvent) {
            attentionEvent = event;
            eventLiveData.setValue(new TaggedValue(event));
        }
    }

    // ---------- Called from the panel observers ----------

    public final void refreshUi() {
        if (scooterInfoPanel != null && invoiceState != null) {
            scooterInfoPanel.render(invoiceState);
        }
        updateRecommendView();
    }

    public final void onAgreementsChecked() {
        resumeAfterAgreement();
    }

    public final void resumeAfterAgreement() {
        refreshMapState();
    }

    public final void refreshAfterAgreement() {
        if (listener != null) {
            listener.refreshUserStatus();
        }
    }

    public final void setLoading(boolean loading) {
        showLoading(loading);
    }

    public final void showLoading(boolean loading) {
        isClickLocked = loading;
        if (getActivity() instanceof Host) {
            ((Host) getActivity()).setProgressVisible(loading);
        }
    }

    public final void showPayment() {
        if (listener != null) {
            listener.showPaymentFragment();
        }
    }

    public final void onReturnStateChanged(int state) {
        setReturnState(state);
    }

    public final void setReturnState(int state) {
        returnState = state;
    }

    public final void clearPanelState() {
        status = PanelMode.NONE;
        if (panelContainer != null) {
            panelContainer.removeAllViews();
        }
    }

    public final void loadBoundaries() {
        if (rentalViewModel != null) {
            rentalViewModel.dispatchEvent(MapEvent.BOUNDARY_UPDATE_ALL, null);
        }
    }

    /**
     * Shows the nearest-scooter button while nothing is selected or rented, the scooter panel otherwise.
     */
    public final void updateRecommendView() {
        if (invoiceState == null || invoiceState.repository == ScooterStatus.NONE) {
            handler.post(showRecommendRunnable);
        } else {
            handler.post(hideRecommendRunnable);
        }
    }

    private void showPanel(View panel) {
        if (panelContainer != null && panel != null && panelContainer.getChildAt(0) != panel) {
            panelContainer.removeAllViews();
            panelContainer.addView(panel);
        }
    }

    public final void resetRentalViews() {
        clearPanelState();
        updateRecommendView();
    }

    /** The map's side of a cleared selection; the view model's (clearSelectedMarker) stays with the caller. */
    public final void resetSelection() {
        if (mapController != null) {
            mapController.deselectDots();
        }
    }

    public final void notifyScooterSelected() {
        if (scooterOverlay != null) {
            scooterOverlay.setHighlighted(true);
        }
    }

    // ---------- Called from the recommend view and cards ----------

    public final boolean hasLocationPermission() {
        Context context = getContext();
        return context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the system location settings when GPS is off.
     */
    public final void promptEnableGps() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return;
        }
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Opens a card's link: mode 1 in the app's web view, otherwise in the browser.
     */
    public final void showBrowser(int mode, String link) {
        if (link == null || link.isEmpty()) {
            return;
        }
        if (mode == 1 && listener instanceof Host) {
            ((Host) listener).openUrl(link);
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    // ---------- Called from the home observers ----------

    public final void showCubeEntry(boolean show) {
        if (scooterBadge != null) {
            scooterBadge.setVisibility(show && cubeEnabled ? View.VISIBLE : View.GONE);
        }
    }

    public final void showFeatureEntry(boolean show) {
        if (promotionEntry != null) {
            promotionEntry.setVisibility(show && featureEnabled ? View.VISIBLE : View.GONE);
        }
    }

    public final void showRentalEntry(boolean show) {
        if (bottomCard != null) {
            bottomCard.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public final void showRidingEntry(boolean show) {
        if (routeButton != null) {
            routeButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public final void refreshUserInfo() {
        if (rentalViewModel != null) {
            rentalViewModel.reloadAccountData(true);
        }
    }

    // ---------- Nested types ----------

    /**
     * The overlay drawn over the map by the activity (MainActivity implements it).
     */
    public interface ScooterOverlay {
        void onDismiss();

        void onRefresh();

        void onReload();

        void onShowDetail();

        void onHelp();

        void onEventTriggered();

        void refreshLayout();

        void reloadScooters();

        void setActive(boolean active);

        void setHighlighted(boolean highlighted);

        void setRentalMode(boolean rentalMode);

        void setOverlayEnabled(boolean enabled);

        void setVisible(boolean visible);
    }

    /**
     * What the map asks of its activity (MainActivity implements it).
     */
    public interface Host {
        void openPaymentFragment();

        void showCloseableFragment(Boolean showClose);

        void onAppReady();

        void prepareMapTransition();

        void navigateTo(OnboardingStep step);

        void showOrderFragment();

        void showWalletFragment();

        void setPendingRefresh(boolean needRefresh);

        void setEnterFromDeepLink(boolean state);

        void showHistoryFragment();

        void showRouteOnMap(String sessionKey);

        void setBackStackMode(int mode);

        void onDismissed();

        void refreshUserStatus();

        void showPaymentFragment();

        void animateOverlay(boolean hide);

        void setProgressVisible(boolean show);

        void openUrl(String url);
    }

    /**
     * The attention card reports the first pending account step here.
     */
    public interface Callback {
        void showAttention(OnboardingStep step);
    }

    /**
     * Marker taps of the map controller come back to this fragment.
     */
    public static final class MarkerListener implements MapOverlay.OverlayListener {
        public final MapFragment fragment;

        public MarkerListener(MapFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * The top panel's display listener.
     */
    public static final class MapPanelListener implements TopPanelView.DisplayListener {
        public final MapFragment fragment;

        public MapPanelListener(MapFragment fragment) {
            this.fragment = fragment;
        }

        public final void collapseExpandedCards() {
            if (fragment.scooterOverlay != null) {
                fragment.scooterOverlay.refreshLayout();
            }
        }

        public final void onCardsHidden() {
            fragment.updateRecommendView();
        }
    }

    /**
     * A shake of the phone reloads the scooters (MotionSensorTracker reads {@link #fragment}).
     */
    public static final class ShakeCallbackImpl implements MotionSensorTracker.ShakeCallback {
        public final MapFragment fragment;

        public ShakeCallbackImpl(MapFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Asks for runtime permissions with the fragment's request code.
     */
    public static final class PermissionRequester {
        public final MapFragment fragment;

        public PermissionRequester(MapFragment fragment) {
            this.fragment = fragment;
        }

        public final void request(String[] permissions) {
            fragment.requestPermissions(permissions, REQUEST_CODE);
        }
    }

    /**
     * Holds dialog actions posted before the map is ready, and confirms them once it is.
     */
    public static final class PendingActions {
        public final ArrayList<AlertDialogs.ActionCallback> actions = new ArrayList<>();
        public boolean ready;

        public final void post(AlertDialogs.ActionCallback action) {
            actions.add(action);
            if (ready) {
                flush();
            }
        }

        public final void flush() {
            ArrayList<AlertDialogs.ActionCallback> copy = new ArrayList<>(actions);
            actions.clear();
            for (AlertDialogs.ActionCallback action : copy) {
                action.onConfirm();
            }
        }
    }
}

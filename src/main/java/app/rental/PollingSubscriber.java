/*
 * Merges the scooter-list cursors from each finished Resource into a shared map and saves them.
 * When the load completes, it also starts the periodic scooter poll for the given RentalViewModel.
 * It skips the poll while a rental is in progress, or when the user logged out during the load.
 * onComplete and onError both end by clearing viewModel.scooterListLoading, so the view model can
 * start another list load.
 */
package app.rental;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.data.repositories.RentDataRepository;
import app.model.ScooterRide;
import app.result2.Resource;
import app.util.AppUtils;

public final class PollingSubscriber extends io.reactivex.observers.DisposableObserver<Object> {
    public final RentalViewModel viewModel;
    /**
     * The map passed in at construction. onNext updates it in place and saves the whole map after
     * each key.
     */
    public final Map map;
    /**
     * Login state given at construction. onComplete compares it with the current refresh-token
     * check to notice a logout that happened during the load.
     */
    public final boolean loggedIn;

    public PollingSubscriber(RentalViewModel viewModel, HashMap hashMap, boolean z) {
        this.viewModel = viewModel;
        this.map = hashMap;
        this.loggedIn = z;
    }

    @Override
    public final void onComplete() {
        int i = RentalViewModel.defaultIndex;
        RentalViewModel viewModel = this.viewModel;
        ScooterRide scooter = viewModel.currentScooter;
        // A rental in progress (the current ride is not available) gets no scooter polling; only
        // the loading flag is cleared.
        if (scooter != null && !scooter.isAvailable()) {
            int state = viewModel.currentScooter.getState();
            viewModel.scooterListLoading = false;
            return;
        }
        PreferenceHelper prefs = viewModel.preferenceHelper;
        boolean hasRefreshToken = AppUtils.hasRefreshToken(prefs);
        // Example: created with loggedIn true while the token is gone now. The cursors are reset,
        // the cached list is deleted off the main thread, and no poll starts. The opposite change
        // (logged in meanwhile) falls through and starts polling.
        if (this.loggedIn != hasRefreshToken) {
            AppUtils.hasRefreshToken(prefs);
            if (!AppUtils.hasRefreshToken(prefs)) {
                prefs.setScootersCursorMap(new HashMap<>());
                RentDataRepository repository = viewModel.repository;
                // Was TaskRunnable kind 14: the cursors start over, so the cached list is dropped.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> repository.localCache.deleteAll());
                executor.shutdown();
                viewModel.scooterListLoading = false;
                return;
            }
        }
        viewModel.startLocationWatch();
        io.reactivex.disposables.Disposable subscription = viewModel.scooterPollSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        // The first tick comes 60 seconds after subscribing, then one every 60 seconds.
        // reloadAction runs once at subscribe time, and onNext runs on the main thread.
        io.reactivex.Observable<Long> interval = io.reactivex.Observable.interval(60L, 60L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation());
        EventConsumer reloadAction = new EventConsumer(viewModel, 8);
        io.reactivex.Observable observeOn = interval.doOnSubscribe(reloadAction::accept).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        StateConsumer onNext = new StateConsumer(viewModel, 8);
        io.reactivex.disposables.Disposable callbackObserver = observeOn.subscribe(onNext::accept, th -> Objects.toString(th));
        viewModel.scooterPollSubscription = callbackObserver;
        Calendar instance = Calendar.getInstance();
        // Calendar field 10 is Calendar.HOUR, so the expiry is 24 hours from now; fetchScooterList
        // keeps the cursors until then.
        instance.add(10, 24);
        prefs.setScooterListExpiredTime(instance.getTimeInMillis());
        viewModel.scooterListLoading = false;
    }

    @Override
    public final void onError(Throwable th) {
        int i = RentalViewModel.defaultIndex;
        Objects.toString(th);
        RentalViewModel viewModel = this.viewModel;
        ScooterRide scooter = viewModel.currentScooter;
        if (scooter == null || scooter.isAvailable()) {
            viewModel.startLocationWatch();
        }
        viewModel.scooterListLoading = false;
        viewModel.locationRefreshSubject.setValue(null);
    }

    @Override
    public final void onNext(Object obj) {
        Resource<?> resource = (Resource<?>) obj;
        int i = RentalViewModel.defaultIndex;
        Objects.toString(resource.status);
        if (resource.isNotLoading()) {
            Map data = (Map) resource.data;
            if (data != null) {
                // For data {a:1, b:2} the map is saved twice, the second time holding both keys.
                for (String key : (Set<String>) data.keySet()) {
                    String value = (String) data.get(key);
                    Map cursorMap = this.map;
                    cursorMap.put(key, value);
                    this.viewModel.preferenceHelper.setScootersCursorMap(cursorMap);
                }
            }
        }
    }
}

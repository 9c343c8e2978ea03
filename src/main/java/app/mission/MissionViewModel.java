/*
 * Loads missions and submits mission actions for the fragment. Each request method first posts a
 * loading Resource on its LiveData, then calls MissionApi on the io scheduler and maps the reply
 * to a Resource. It registers the Disposable through a doOnSubscribe consumer and hands the result
 * to a success consumer and an error consumer on the Android main thread. Each consumer class's
 * kind decides which LiveData it writes. The cursor is shared: list and page loads set it,
 * loadMissionHistory reads it, and a successful action calls loadMissions again.
 */
package app.mission;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.util.HashMap;

import api.MissionApi;

import app.service.SettingsHolder;

import api.response.ListResponse;

import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;
import app.result2.Resource;


public final class MissionViewModel extends DisposableViewModel {
    /**
     * Paging token from the last list or page reply; null or empty means there is nothing more to
     * load.
     */
    public String cursor;
    /**
     * Supplies the authorization header from preferences and the MissionApi used by every request.
     */
    public final SettingsHolder repository;

    /**
     * Full-list results from both loadMissions and loadMissionsPage; the fragment rebuilds all
     * rows from it.
     */
    public final SingleEventLiveData<Resource<ListResponse>> missionsState = new SingleEventLiveData<>();
    /**
     * Next-page results from loadMissionHistory, which the fragment appends after its last row.
     */
    public final SingleEventLiveData<Resource<ListResponse>> historyState = new SingleEventLiveData<>();
    /**
     * Outcome of submitMissionAction; the fragment shows only failures, and a success reloads the
     * list instead.
     */
    public final SingleEventLiveData<Resource<Void>> actionState = new SingleEventLiveData<>();

    public MissionViewModel(PreferenceHelper helper, MissionApi service) {
        this.repository = new SettingsHolder(helper, service);
    }

    public final void loadMissions() {
        Resource<ListResponse> loading = Resource.loading(null);
        this.missionsState.setValue(loading);
        SettingsHolder holder = this.repository;
        String authorizationHeader = holder.prefs.getAuthorizationHeader();
        io.reactivex.Single observable = holder.api.fetchMissions(authorizationHeader, 0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(Resource::fromResponse);
        MissionActionConsumer subscribeConsumer = new MissionActionConsumer(this, 1);
        io.reactivex.Single mapped = observable.doOnSubscribe(subscribeConsumer);
        io.reactivex.Single observed = mapped.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        MissionFetchConsumer fetchConsumer = new MissionFetchConsumer(this, 1);
        MissionStateConsumer stateConsumer = new MissionStateConsumer(this, 2);
        // The first consumer gets the mapped Resource and the second any thrown error; both write
        // missionsState.
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(fetchConsumer, stateConsumer);
        observed.subscribe(observer);
    }

    /**
     * Loads the list for one filter state (the fragment passes 1 or 2) into missionsState, the
     * same LiveData as loadMissions, so the fragment treats both results the same way.
     */
    public final void loadMissionsPage(int state) {
        Resource<ListResponse> loading = Resource.loading(null);
        this.missionsState.setValue(loading);
        SettingsHolder holder = this.repository;
        String authorizationHeader = holder.prefs.getAuthorizationHeader();
        io.reactivex.Single observable = holder.api.fetchMissionsPage(authorizationHeader, state, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(Resource::fromResponse);
        MissionStateConsumer stateConsumer = new MissionStateConsumer(this, 0);
        io.reactivex.Single mapped = observable.doOnSubscribe(stateConsumer);
        io.reactivex.Single observed = mapped.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        MissionLoadConsumer loadConsumer = new MissionLoadConsumer(this, 0);
        MissionActionConsumer actionConsumer = new MissionActionConsumer(this, 0);
        // Success goes to MissionLoadConsumer kind 0 and errors to MissionActionConsumer kind 0,
        // both writing missionsState.
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(loadConsumer, actionConsumer);
        observed.subscribe(observer);
    }

    // Loads the next page of missions after the current cursor, if there is one
    public final void loadMissionHistory(int filter) {
        // Called when the "more" row is tapped; with no cursor nothing is posted, so historyState
        // keeps its last value.
        String nextCursor = this.cursor;
        if (nextCursor != null && !nextCursor.isEmpty()) {
            Resource<ListResponse> loading = Resource.loading(null);
            this.historyState.setValue(loading);
            SettingsHolder holder = this.repository;
            String authorizationHeader = holder.prefs.getAuthorizationHeader();
            io.reactivex.Single observable = holder.api.fetchMissionHistory(authorizationHeader, filter, 5, this.cursor)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(Resource::fromResponse);
            MissionFetchConsumer subscribeConsumer = new MissionFetchConsumer(this, 0);
            io.reactivex.Single mapped = observable.doOnSubscribe(subscribeConsumer);
            io.reactivex.Single observed = mapped.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            MissionStateConsumer stateConsumer = new MissionStateConsumer(this, 1);
            MissionLoadConsumer loadConsumer = new MissionLoadConsumer(this, 1);
            // Page results update historyState and the cursor; thrown errors post a code-0 failure
            // to historyState.
            io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(stateConsumer, loadConsumer);
            observed.subscribe(observer);
        }
    }

    /**
     * Sends {"action": action} for one mission id; the fragment's quit dialog passes 1.
     */
    public final void submitMissionAction(int action, String missionId) {
        Resource<Void> loading = Resource.loading(null);
        this.actionState.setValue(loading);
        HashMap map = new HashMap();
        map.put("action", action);
        SettingsHolder holder = this.repository;
        String authorizationHeader = holder.prefs.getAuthorizationHeader();
        io.reactivex.Single observable = holder.api.submitAction(authorizationHeader, missionId, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(response -> {
                    // Was DispatchAdapter kind 12: any reply but 200 is an error with its code and
                    // body text; a 200 is a success without data.
                    retrofit2.Response<?> reply = (retrofit2.Response<?>) response;
                    if (reply.code() != 200) {
                        // The error body text becomes the message that MissionActionConsumer
                        // parses as JSON for a 409. If reading the body throws, the exception
                        // reaches the error consumer, which posts code 0.
                        return Resource.error(reply.code(), reply.errorBody() != null ? reply.errorBody().string() : "", null);
                    }
                    return Resource.success(null);
                });
        MissionLoadConsumer loadConsumer = new MissionLoadConsumer(this, 2);
        io.reactivex.Single mapped = observable.doOnSubscribe(loadConsumer);
        io.reactivex.Single observed = mapped.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        MissionActionConsumer actionConsumer = new MissionActionConsumer(this, 2);
        MissionFetchConsumer fetchConsumer = new MissionFetchConsumer(this, 2);
        // Replies, failed ones included, go to MissionActionConsumer kind 2, which reloads on
        // success. MissionFetchConsumer kind 2 turns thrown errors into a code-0 failure.
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(actionConsumer, fetchConsumer);
        observed.subscribe(observer);
    }
}

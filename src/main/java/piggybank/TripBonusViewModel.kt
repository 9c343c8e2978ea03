/*
 * Loads or redeems the trip bonus through the api held by VehicleHolder, using the authorization
 * header from its prefs. Each call first posts LOADING to the single-event result. The request
 * runs on the io scheduler and is mapped by Resource.fromResponse, and its outcome is delivered on
 * the main thread. Each subscription goes into the inherited disposables. Overlapping calls are
 * not cancelled, so the last request to finish sets the final value.
 */
package piggybank

import app.model.TripBonus
import app.result2.LoadState
import app.result2.Resource
import app.service.VehicleHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import lifecycle.DisposableViewModel
import lifecycle.SingleEventLiveData

class TripBonusViewModel(
    preferenceHelper: PreferenceHelper,
    private val tripBonusApiHelper: VehicleHolder
) : DisposableViewModel() {

    private val tag: String = TripBonusViewModel::class.java.simpleName

    private val mutableResult = SingleEventLiveData<Resource<TripBonus>>()
    val result: SingleEventLiveData<Resource<TripBonus>>
        get() = mutableResult

    /** Loads the piggy bank (trip bonus) into result. */
    fun loadPiggy() {
        mutableResult.value = Resource(LoadState.LOADING, null, null, 0)
        track(tripBonusApiHelper.api.getTripBonus(tripBonusApiHelper.prefs.authorizationHeader), "load")
    }

    /** Redeems the saved-up bonus as a coupon; the piggy bank as it is then goes to result. */
    fun redeemPiggy() {
        mutableResult.value = Resource(LoadState.LOADING, null, null, 0)
        track(tripBonusApiHelper.api.redeemTripBonus(tripBonusApiHelper.prefs.authorizationHeader), "redeem")
    }

    /**
     * The what argument is used only to label the failure log line.
     */
    private fun track(request: io.reactivex.Single<retrofit2.Response<TripBonus>>, what: String) {
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .map { Resource.fromResponse(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mutableResult.value = it }, {
                    // The throwable is only logged; observers receive an empty error resource
                    // without the cause.
                    Logger.log("$tag: $what piggy bank failed: $it")
                    mutableResult.value = Resource.emptyError()
                })
        )
    }
}

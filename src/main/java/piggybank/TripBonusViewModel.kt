package piggybank

import app.model.TripBonus
import app.result2.Resource
import app.service.VehicleHolder
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import lifecycle.DisposableViewModel
import lifecycle.SingleEventLiveData

class TripBonusViewModel(
    preferenceHelper: PreferenceHelper,
    private val tripBonusApiHelper: VehicleHolder
) : DisposableViewModel() {

    private val tag: String = TripBonusViewModel::class.java.simpleName

    /**
     * Screens observe result, but values are only ever posted through this private field.
     */
    private val mutableResult = SingleEventLiveData<Resource<TripBonus>>()
    val result: SingleEventLiveData<Resource<TripBonus>>
        get() = mutableResult

}

/*
 * Loads the user's reward state in two steps: a session request through AuthService, then, on
 * success, a reward fetch from RewardRepo inside a coroutine. Three LiveData fields carry the
 * outcome to observers: updating is true while a refresh runs, loading turns true when either step
 * fails, and rewardState holds the state matched from the fetched code.
 */
package app.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.repositories.RewardRepo
import app.model.UserProfile
import app.service.AuthService
import app.result2.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import lifecycle.DisposableViewModel
import lifecycle.SingleEventLiveData

class RewardViewModel(
    private val rewardRepo: RewardRepo,
    private val userApiHelper: AuthService
    ) : DisposableViewModel()  {

    val loading = MutableLiveData(false)
    val updating = SingleEventLiveData<Boolean>()
    @JvmField val rewardState = MutableLiveData(RewardState.ACTIVATED_NOW)

    private var userProfile: UserProfile? = null

    fun refreshRewardState() {

        // Returns early when a refresh is still running, so overlapping refreshes are not started.
        if (updating.value == true)  {
            return
        }
        updating.value = true
        // Reset so that the error flag turns true again only if this refresh fails as well.
        loading.value = false

        updateUserThen {
            val result = rewardRepo.fetchReward()
            if (result.hasData()) {
                // A missing promotion state counts as code 0; first throws if no RewardState
                // carries that code.
                val code = result.data?.pocketPromotionState?:0
                rewardState.value = RewardState.values().first { it.code == code }
            } else {
                loading.value = true
            }
            updating.value = false
        }
    }


    private fun updateUserThen(block: suspend () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (userApiHelper.sessionTask() as Single<Resource<UserProfile>>)
            .doOnSubscribe { it: Disposable ->
                disposables.remove(it)
                disposables.add(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                userProfile = if (it.hasData()) it.data else null
                viewModelScope.launch {
                    block()
                }
            }, {
                // A failed user update does not run the block.
                viewModelScope.launch {
                    loading.value = true
                    updating.value = false
                }
            })

    }

    companion object {
        /** Read (and discarded) by the merged consumer app.pass.ConsumerAdapter kind 3. */
        const val logLevel = 0
    }
}

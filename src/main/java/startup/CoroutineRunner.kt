package startup

/** Base of the Kotlin onboarding steps: a connectivity change asks the screen to show its network error. */
abstract class CoroutineRunner : BaseActivity() {
    abstract fun showNetworkErrorIfNeeded()

    override fun onConnectivityChanged() {
        showNetworkErrorIfNeeded()
    }
}

/*
 * Rx observer of Long values that ignores items and errors and starts the view model's countdown
 * only when the stream completes.
 */
package app.otp

import io.reactivex.rxjava3.observers.DisposableObserver

class ViewModelCallback(private val viewModel: SignUpViewModel) :
    DisposableObserver<Long>() {

    override fun onNext(t: Long) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
        viewModel.startCountdown()
    }
}

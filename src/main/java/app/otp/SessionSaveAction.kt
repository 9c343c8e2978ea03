package app.otp

import io.reactivex.disposables.Disposable

class SessionSaveAction(private val viewModel: SignUpViewModel) : (Disposable) -> Unit {

    override fun invoke(_disposable: Disposable) {
        // Each Disposable goes to the view model's disposables, an earlier copy is disposed, then it is added.
        this.viewModel.disposables.removeAndDispose(_disposable)
        this.viewModel.disposables.add(_disposable)
    }
}

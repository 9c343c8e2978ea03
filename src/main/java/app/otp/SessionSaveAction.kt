package app.otp

import app.disposable.Disposable

class SessionSaveAction(private val viewModel: SignUpViewModel) : (Disposable) -> Unit {

    override fun invoke(_disposable: Disposable) {
        // Each Disposable goes to the view model's disposables, first through c, then through b.
        this.viewModel.disposables.c(_disposable)
        this.viewModel.disposables.b(_disposable)
    }
}

package app.pass

import io.reactivex.disposables.Disposable

class BenefitListObserver(private val viewModel: PassViewModel) : (Disposable) -> Unit {
    override fun invoke(value: Disposable) {
        // Each value goes to viewModel.disposables, removed first and then added.
        with(viewModel.disposables) {
            remove(value)
            add(value)
        }
    }
}

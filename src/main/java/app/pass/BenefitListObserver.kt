package app.pass

import app.disposable.b_2

class BenefitListObserver(private val viewModel: PassViewModel) : (b_2) -> Unit {
    override fun invoke(value: b_2) {
        // Each value goes to viewModel.disposables, through c first and then b.
        with(viewModel.disposables) {
            c(value)
            b(value)
        }
    }
}

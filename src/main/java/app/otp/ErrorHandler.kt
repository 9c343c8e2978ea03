/*
 * Turns a failed call into an error Resource on the view model's resend result, carrying the
 * throwable's message.
 */
package app.otp

import app.result2.Resource

class ErrorHandler(private val viewModel: SignUpViewModel) : (Throwable) -> Unit {

    override fun invoke(_throwable: Throwable) {
        SignUpViewModel.INITIAL_VALUE
        _throwable.toString()
        viewModel._resendResult.value =
            Resource.error(0, _throwable.message, "")
    }
}

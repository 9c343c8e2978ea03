/*
 * Routes a verification result into the resend result: present data becomes an empty success,
 * otherwise postResult forwards the error code and message.
 */
package app.otp

import app.result2.Resource

class VerifyResultHandler(private val viewModel: SignUpViewModel) : (Resource<String>) -> Unit {

    override fun invoke(_result: Resource<String>) {
        if (_result.hasData()) {
            viewModel._resendResult.value = Resource.success("")
        } else {
            viewModel.postResult(
                _result.errorCode,
                _result.message,
                viewModel._resendResult
            )
        }
    }
}

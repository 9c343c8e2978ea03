/*
 * Handles a pass purchase response for the sheet that observes it. A successful body without a
 * LINE Pay URL shows the success dialog and closes the sheet; one with a URL closes the sheet and
 * redirects to LINE Pay. For a failure, 409 and 500 bodies are mapped to a PassPurchaseError that
 * either triggers a token refresh or shows its own dialog, and any other code shows the generic
 * failure dialog. Every failure then hides the progress overlay and makes the checkbox and close
 * button clickable again.
 */
package app.pass

import android.view.View
import app.util.AppUtils
import com.galmetia.goshare.R
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import retrofit2.Response
import logging.Logger
import api.response.PurchaseTravelPassApiResponse
import tech.velreto.tpdirect.api.TPDLinePay
import tech.velreto.tpdirect.exception.TPDLinePayException
import util.PassPurchaseError
import app.util.hide

class PurchaseResultCallback(
    private val sheet: PassPurchaseSheet,
) : (Response<Any>) -> Unit {
    override fun invoke(response: Response<Any>) {
        response.run {
            if (isSuccessful) {
                // A successful response with a null body does nothing, so the sheet stays open.
                val purchaseApiResponse = body() as PurchaseTravelPassApiResponse?
                purchaseApiResponse?.run {
                    if (linePayUrl == null) {
                        sheet.dialogHelper.showPassPurchaseResultDialog(true)
                        sheet.dismiss()
                    } else {
                        try {
                            // The sheet closes before the redirect; if the redirect throws, the
                            // error is only printed.
                            sheet.dismiss()
                            val tpdLinePay = TPDLinePay(AppUtils.getAppContext(), "linepayexample://tech.velreto")
                            tpdLinePay.redirectWithUrl(linePayUrl)
                        } catch (e: TPDLinePayException) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                Logger.log("purchasePassResponse failed, code: ${code()}, errorBody: ${errorBody()}")
                when (code()) {
                    // Only 409 and 500 are parsed for a "code" field. A body without one, and
                    // unknown codes, fall back to PURCHASE_TRAVEL_PASS_FAILED.
                    409, 500 -> {
                        // Any failure reading the body or its code field gives an empty string
                        // instead of an exception.
                        val errorCode = try {
                            JSONObject(errorBody()!!.string()).get("code").toString()
                        } catch (e: Exception) {
                            ""
                        }
                        Logger.log("purchasePassResponse failed, errorCode: $errorCode")
                        val purchaseError = PassPurchaseError.values().firstOrNull { it.code == errorCode } ?: PassPurchaseError.PURCHASE_TRAVEL_PASS_FAILED
                        when (purchaseError) {
                            PassPurchaseError.USER_REGISTRATION_INCOMPLETE -> {
                                // No dialog is shown here; a successful refresh does nothing more
                                // and a failed one is only logged.
                                sheet.viewModel.refreshToken()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        {
                                        },
                                        {
                                            Logger.log("refresh token fail, $it")
                                        }
                                    )
                            }
                            else -> {
                                val title = sheet.getString(purchaseError.titleRes)
                                val message = sheet.getString(purchaseError.messageRes)

                                sheet.dialogHelper.showSingleButtonDialog(
                                    title,
                                    message,
                                    sheet.dialogHelper.context.getString(R.string.general_button_ok),
                                    null
                                )
                            }
                        }
                    }
                    else -> sheet.dialogHelper.showPassPurchaseResultDialog(false)
                }
                // Runs for every failure code after its dialog or refresh has started, so the user
                // can check the box again or close the sheet.
                sheet.binding.root.findViewById<View>(R.id.progress_layout).hide()
                sheet.binding.run {
                    checkBox.isClickable = true
                    closeButton.isClickable = true
                }
            }
        }
    }
}

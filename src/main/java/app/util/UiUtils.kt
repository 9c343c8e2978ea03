/*
 * Top-level helpers for views, phone numbers, URL encoding, Retrofit responses and counts, exposed
 * to Java as UiUtils. The phone helpers parse with libphonenumber; on a parse failure they log the
 * exception and return an empty string. toResult turns a response into success when it has a body
 * and into an error otherwise.
 */
@file:JvmName("UiUtils")

package app.util

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.result2.Resource
import io.michaelrocks.libphonenumber.android.NumberParseException
import logging.AppLog
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import retrofit2.Response
import java.net.URLEncoder

/**
 * Only views inside a ConstraintLayout are changed; each call adds the status bar height again, so
 * repeated calls add up.
 */
fun applyTopMargin(targetView: View, fragment: Fragment) {
    val parentView = targetView.parent
    if (parentView !is ConstraintLayout) {
        return
    } else {
        val layoutParams = targetView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin += AppUtils.getStatusBarHeight()
    }

}

fun show(view: View){
    view.visibility = View.VISIBLE
}

fun View.hide(){
    visibility = View.GONE
}

fun toNationalNumber(context: Context, number: String) =
    try {
        // With a null default region the number must carry a leading + and country code; otherwise
        // parsing throws.
        PhoneNumberUtil.createInstance(context).parse(number, null).nationalNumber.toString()
    } catch (ex: NumberParseException) {
        AppLog.logException(ex)
        ""
    }

fun toInternationalPhone(context: Context, number: String) =
    try {
        "+${PhoneNumberUtil.createInstance(context).parse(number, null).countryCode}"
    } catch (ex: NumberParseException) {
        AppLog.logException(ex)
        ""
    }

fun urlEncode(string: String): String = URLEncoder.encode(string, "utf-8")

/**
 * Convert response to resource
 */
fun <T> toResult(response: Response<T>): Resource<T> {

    val body = response.body()
    // A null body, as on any non-2xx response, leads to the error branch.
    var resource: Resource<T>? = body?.let { Resource.success(it) }

    if (resource == null) {
        // The error body is read as a string, or taken as empty when there is none.
        val errorBody = response.errorBody()?.string() ?: ""
        @Suppress("UNCHECKED_CAST")
        resource = Resource.error(response.code(), errorBody, null) as Resource<T>
    }

    return resource

}

/**
 * Groups digits using the default locale, so 1234567 becomes "1,234,567" in an English locale.
 */
fun formatCount(count: Int) = String.format("%,d", count)

/*
 * Formats times, durations, distances and prices for display, and converts dp to pixels and
 * measures the screen and system bars. Launches the app's phone-verification screen, its system
 * settings page and map directions, and checks network state and the sign-in and onboarding flags
 * in PreferenceHelper. Builds the file paths for the avatar, animation, holiday-event and
 * promotion files in the app's private files directory. clearUserData ties these together: it
 * resets preferences and session fields on the calling thread, then deletes those same files, the
 * scooter table, the HTTP cache and cookies on a background thread.
 */
package app.util

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.format.DateFormat
import android.util.Base64
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import app.base.BaseApplication
import com.galmetia.goshare.ui.onboarding.phonelogin.PhoneVerificationActivity
import com.galmetia.goshare.R
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import java.io.File
import java.io.UnsupportedEncodingException
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import app.events.EventBus
import app.helpcenter.MessagingLauncher
import app.model.CardType
import app.scooter.data.ScooterDao
import app.session.SessionConstants

object AppUtils {
    /**
     * File names under filesDir that getAvatarPath, getAnimZipPath and getHolidayEventPath join to
     * the directory path; clearUserData deletes each of those paths.
     */
    private const val ENCODED_AVATAR = "avatar.png"
    private const val ENCODED_ANIMATION_ZIP = "Anim.zip"
    private const val ENCODED_HOLIDAY_EVENT_SEQUENCE = "HOLIDAY_EVENT_SEQUENCE_ANDROID"

    @JvmStatic
    fun formatTime12h(timestamp: Long): String {
        val timeCalendar = Calendar.getInstance()
        timeCalendar.timeInMillis = timestamp

        // "h:mm aa" gives a 12-hour clock without a leading zero and with an AM/PM marker, read in
        // the device's default time zone.
        return DateFormat.format("h:mm aa", timeCalendar).toString()
    }

    @JvmStatic
    fun formatDateTime(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        return DateFormat.format("yyyy/M/d h:mm aa", calendar).toString()
    }

    @JvmStatic
    fun formatDate(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        return DateFormat.format("yyyy/M/d", calendar).toString()
    }

    /**
     * Hours appear only from one hour up: 3725 gives "01:02:05" and 125 gives "02:05"; above 99
     * hours the hour field simply grows wider.
     */
    @JvmStatic
    fun formatDuration(seconds: Int): String =
        if (seconds / 3600 >= 1) {
            String.format(
                "%02d:%02d:%02d",
                seconds / 3600,
                seconds % 3600 / 60,
                seconds % 60
            )
        } else {
            String.format("%02d:%02d", seconds % 3600 / 60, seconds % 60)
        }

    @JvmStatic
    fun formatRemainingTime(context: Context, startAt: Long, expireAt: Long, pausedSeconds: Long): String {
        // pausedSeconds is converted to milliseconds so all three terms share one unit; no
        // rounding up is asked for, so a trailing part-minute is dropped.
        val remainingTime = expireAt - startAt - pausedSeconds * 1000
        return formatRideTime(context, remainingTime, false)
    }

    /**
     * Unlike formatRideTime this returns numbers without labels: 3,661,000 ms is 61 whole minutes
     * plus 1 second, so with roundUp it becomes 62 minutes and splits into 1 hour and 2 minutes.
     */
    @JvmStatic
    fun splitDuration(duration: Long, roundUp: Boolean): CountTime {
        val unit = TimeUnit.MILLISECONDS
        val totalSeconds = unit.toSeconds(duration)
        val totalMinutes = unit.toMinutes(duration)
        // The leftover seconds decide rounding; for a negative duration the remainder is negative,
        // so it never rounds up.
        val minutes = if (roundUp && totalSeconds % 60L > 0L) totalMinutes + 1L else totalMinutes
        val hours = minutes / 60L
        return CountTime(hours.toInt(), (minutes - 60 * hours).toInt())
    }

    @JvmStatic
    fun formatRideTime(context: Context, duration: Long, roundUp: Boolean): String {
        val unit = TimeUnit.MILLISECONDS
        val totalSeconds = unit.toSeconds(duration)
        var minutes = unit.toMinutes(duration)
        if (roundUp && totalSeconds % 60L > 0L) {
            minutes += 1L
        }
        val hours = minutes / 60L
        // Singular or plural labels are chosen from the counts; the minute label is first picked
        // from the total minutes, which can reach 60 or more.
        val hour = context.getString(if (hours < 2L) R.string.trip_detail_value_ride_time_hr else R.string.trip_detail_value_ride_time_hrs)
        var min = context.getString(if (minutes < 2L) R.string.trip_detail_value_ride_time_min else R.string.trip_detail_value_ride_time_mins)
        // Example: 90,000 ms with roundUp is 1 minute plus 30 seconds, rounded to 2, giving "2"
        // plus the plural minute label; 3,900,000 ms is 65 minutes, giving 1 hour and 5 minutes.
        return if (hours < 1L) {
            "$minutes $min"
        } else {
            val remainingMinutes = minutes - 60 * hours
            // In the hours branch the label must follow the remaining minutes, so 61 minutes shows
            // 1 with the singular label rather than the plural one chosen from 61.
            if (remainingMinutes < 2L) {
                min = context.getString(R.string.trip_detail_value_ride_time_min)
            }
            "$hours $hour  $remainingMinutes $min"
        }
    }

    @JvmStatic
    fun Dp2px(dp: Float, context: Context): Float {
        val metrics = context.resources.displayMetrics
        return metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * dp
    }

    @JvmStatic
    fun formatDistanceKm(context: Context, distance: Double): String =
        DecimalFormat("#.#").format(distance) + " " + context.getString(R.string.mileage_km)

    @JvmStatic
    fun formatMileageKm(context: Context, mileage: Double): String =
        "${ceil(mileage).toInt()} ${context.getString(R.string.mileage_km)}"

    @JvmStatic
    fun formatMileageProgress(
        context: Context,
        distanceKm: Double,
        mileageLeftKm: Double,
        formatAsDouble: Boolean
    ): String =
        if (formatAsDouble) {
            "$distanceKm / $mileageLeftKm ${context.getString(R.string.mileage_km)}"
        } else {
            "${ceil(distanceKm).toInt()} / ${ceil(mileageLeftKm).toInt()} ${context.getString(R.string.mileage_km)}"
        }

    @JvmStatic
    fun formatPrice(currency: String?, price: Double): String =
        "${if (currency?.endsWith("TWD") == true) "$" else ""}${DecimalFormat("#.##").format(price)}"

    @JvmStatic
    fun getLocalizedLabel(scheme: Int, context: Context): String =
        context.getString(CardType.CardTypeLookup.forInteger(scheme).answerId)

    @JvmStatic
    fun hasRefreshToken(preferenceHelper: PreferenceHelper): Boolean =
        preferenceHelper.getRefreshToken().isNotEmpty()

    @JvmStatic
    fun isOnboardingComplete(preferenceHelper: PreferenceHelper): Boolean =
        with(preferenceHelper) {
            // Onboarding counts as complete only when all three stored states equal 1;
            // clearUserData resets each to 0.
            netverifyDlState == 1 &&
                    netverifyIdState == 1 &&
                    creditcardState == 1
        }

    // Resets every stored user value and the in-memory session state.
    @JvmStatic
    fun clearUserData(scooterDao: ScooterDao, preferenceHelper: PreferenceHelper) {
        with(preferenceHelper) {
            email = ""
            emailState = 0
            skipToMap = false
            netverifyDlState = 0
            netverifyIdState = 0
            netverifyDlScanReference = ""
            netverifyIdScanReference = ""
            netverifyDlUploadTime = 0
            netverifyIdUploadTime = 0
            creditcardState = 0
            userStatus = 0
            userId = ""
            accessTokenExpiredTime = 0L
            setAccessToken("")
            setRefreshToken("")
            scooterListExpiredTime = 0
            scootersCursorMap = hashMapOf()
            everGetFullScooterList = false
            cachedCreditCard = null
            setUploadedFcmToken(null)
            avatarDefaultId = 0
            setFirstName("")
            setLastName("")
            setDlCategory("")
            plans = null
            tosAgree = false
            tutorialDone = false
            stationMarkerVisible = false
            paymentMethod = 0
            eventAnimationId = ""
            eventAnimationExpiredTime = 0L
            cyneVikShowBx = false
            cyneVikShowFx = false
            cyneVikShowDx = false
            corporateBasic = false
            corporateBasicSelect = false
            corporateVip = false
            corporateVipSelect = false
            corporateCompany = ""
            corporateId = ""
            showServiceAreaTip = true
        }

        // The in-memory session is emptied on the calling thread before any background cleanup
        // starts.
        SessionConstants.sessionId = ""
        SessionConstants.sessionToken = ""
        // The DAO, file and cookie work runs on a new single-thread executor so the caller does
        // not wait for it; it may still be running when this method returns.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            scooterDao.deleteAll()
            File(getAvatarPath(getAppContext())).delete()
            clearHttpCache(getAppContext())
            android.webkit.CookieManager.getInstance().removeAllCookies(null)
            android.webkit.CookieManager.getInstance().flush()
            File(getAnimZipPath()).delete()
            clearHolidayEventFiles()
            // The promotion id is read before it is reset, so its png can still be located.
            deletePngFile(getAppContext(), preferenceHelper.prefs.getString("pref_key_linepay_promotion_id", "") ?: "")
            preferenceHelper.setLinepayPromotionId("")
        }
        // shutdown lets the queued cleanup finish but stops the executor from accepting more
        // tasks, so its thread ends once the work is done.
        executor.shutdown()
        // Only the children of EventBus.job are cancelled; the parent job itself stays active.
        for (child in EventBus.job.children) {
            child.cancel(null)
        }
        EventBus.lastEvent = null
        MessagingLauncher.initialized = false
    }

    @JvmStatic
    fun getBasicAuthHeader(): String {
        val decrypted = CryptoUtil.decrypt(getAppContext().getString(R.string.authorization_oauth_client_id))
        // The credential is the decrypted value plus a colon, with an empty password; NO_WRAP
        // keeps line breaks out of the header value.
        val payload = Base64.encode(
            "$decrypted:".toByteArray(),
            Base64.NO_WRAP
        )

        var payloadStr = ""
        try {
            payloadStr = String(payload)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return "Basic $payloadStr"
    }

    @JvmStatic
    fun getLocaleTag(): String = getLanguageCode() + "-" + Locale.getDefault().country

    @JvmStatic
    fun createPhoneVerificationIntent(context: Context): Intent {
        val intent = Intent(context, PhoneVerificationActivity::class.java)
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the
        // existing back stack, so the verification screen becomes the only activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return intent
    }

    /**
     * Returns false for a null context, no active network or missing capabilities; the active
     * network must also be validated, not just connected.
     */
    @JvmStatic
    fun hasInternetConnection(context: Context?): Boolean {
        var hasConnection = false
        context?.let {
            val cm = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            network?.let {
                val networkCapabilities = cm.getNetworkCapabilities(it)
                hasConnection =
                    networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
            }
        }
        return hasConnection
    }

    @JvmStatic
    fun openAppSettings(context: Context?) {
        context?.let {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", it.packageName, null)
            )
            it.startActivity(intent)
        }
    }

    @JvmStatic
    fun openGoogleMapsDirections(context: Context?, latLng: DoubleArray) {
        // latLng must hold at least two values, latitude first; a null context does nothing.
        context?.let { ctx ->
            val uri = Uri.Builder().scheme("https")
                .authority("www.google.com")
                .appendPath("maps")
                .appendPath("dir")
                .appendPath("")
                .appendQueryParameter("api", "1")
                .appendQueryParameter("destination", latLng[0].toString() + ", " + latLng[1])
                .appendQueryParameter("travelmode", "two-wheeler")
                .build()

            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The intent is limited to the maps app package and only started if that app can
            // handle it; otherwise the call silently does nothing.
            intent.`package` = "com.google.android.apps.maps"
            if (intent.resolveActivity(ctx.packageManager) != null) {
                ctx.startActivity(intent)
            }
        }
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        // The status-bar height is looked up by name among the platform's dimension resources; 0
        // is returned when that resource is not defined.
        val identifier = getAppContext().resources
            .getIdentifier("status_bar_height", "dimen", "android")
        return if (identifier > 0) {
            getAppContext().resources.getDimensionPixelSize(identifier)
        } else {
            0
        }
    }

    @JvmStatic
    fun getNavigationBarHeight(): Int {
        val identifier = getAppContext().resources
            .getIdentifier("navigation_bar_height", "dimen", "android")
        return if (identifier > 0) {
            getAppContext().resources.getDimensionPixelSize(identifier)
        } else {
            0
        }
    }

    @JvmStatic
    fun clearHolidayEventFiles() {
        val path = File(getHolidayEventPath(getAppContext()))
        if (path.isDirectory) {
            path.list().forEach {
                File(path, it).delete()
            }
        }
        path.delete()
    }

    @JvmStatic
    fun clearHttpCache(context: Context) {
        // Only the entries inside "http-cache" are deleted; the directory itself is kept.
        val path = File(context.cacheDir, "http-cache")
        if (path.isDirectory) {
            path.list()?.forEach {
                File(path, it).delete()
            }
        }
    }

    @JvmStatic
    fun deletePngFile(context: Context, fileName: String) {
        File(getPngPath(context, fileName)).delete()
    }

    @JvmStatic
    fun getAvatarPath(context: Context?): String =
        context?.let { it.filesDir.absolutePath + File.separator + ENCODED_AVATAR } ?: ""

    @JvmStatic
    fun getScooterImagePath(context: Context?): String? =
        context?.let { it.filesDir.absolutePath + File.separator + "scooter.jpg" }

    @JvmStatic
    fun getAnimZipPath(): String =
        getAppContext().filesDir.absolutePath + File.separator + ENCODED_ANIMATION_ZIP

    @JvmStatic
    fun getHolidayEventPath(context: Context?): String =
        context?.let { it.filesDir.absolutePath + File.separator + ENCODED_HOLIDAY_EVENT_SEQUENCE } ?: ""

    @JvmStatic
    fun getPngPath(context: Context?, fileName: String): String =
        context?.let { it.filesDir.absolutePath + File.separator + "$fileName.png" } ?: ""

    /**
     * The order is the enter and exit animations for moving forward, then the enter and exit
     * animations for moving back.
     */
    @JvmStatic
    fun getSlideAnimIds(): List<Int> =
        listOf(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )

    // Maps the legacy ISO 639 codes that Java still reports to their current ones.
    @JvmStatic
    fun getLanguageCode(): String {
        val language = Locale.getDefault().language
        var result = language

        // Any other language code is returned unchanged.
        if (language.lowercase(Locale.ROOT) == "iw".lowercase()) {
            result = "he"
        } else if (language.lowercase(Locale.ROOT) == "ji".lowercase()) {
            result = "yi"
        } else if (language.lowercase(Locale.ROOT) == "in".lowercase()) {
            result = "id"
        }

        return result
    }

    /**
     * TargetApi only silences the lint check; the SDK_INT test is what keeps older devices off the
     * newer calls.
     */
    @TargetApi(Build.VERSION_CODES.R)
    @JvmStatic
    fun getUsableScreenHeight(windowManager: WindowManager): Int {
        var screenHeight: Int
        // On API 30 and up, the navigation-bar insets are subtracted from the window bounds
        // whether or not the bar is visible; older versions take the display height from
        // DisplayMetrics instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.getCurrentWindowMetrics()
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars())
            val insetsHeight = insets.top + insets.bottom
            val bounds = windowMetrics.bounds
            screenHeight = bounds.height() - insetsHeight
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenHeight = displayMetrics.heightPixels
        }
        return screenHeight
    }

    @TargetApi(Build.VERSION_CODES.R)
    @JvmStatic
    fun getScreenWidth(windowManager: WindowManager): Int {
        var screenWidth: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.getCurrentWindowMetrics()
            val bounds = windowMetrics.bounds
            screenWidth = bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
        }
        return screenWidth
    }

    /**
     * Helpers that take no context, such as getAnimZipPath and getStatusBarHeight, depend on
     * BaseApplication.appContext having been set.
     */
    fun getAppContext(): Context = BaseApplication.appContext

    @JvmStatic
    fun getRentalBaseUrl(): String =
        CryptoUtil.decrypt(getAppContext().getString(R.string.rental_base_url))

    /** Signed in: a refresh token is stored (phone login stores it; clearUserData empties it). */
    @JvmStatic
    fun isLoggedIn(preferenceHelper: PreferenceHelper): Boolean = hasRefreshToken(preferenceHelper)

    /** dp in pixels on the context's display (added for the payment and history screens). */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context?): Float =
        dp * (context ?: getAppContext()).resources.displayMetrics.density
}

package app.pass

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.core.app.BundleCompat

/** The toolbar colour of the page a benefit card opens. */
fun PassBenefitItem.benefitCardBackgroundColor(): Int = Color.WHITE

/**
 * Opens url in a Custom Tab (the intent built by hand, as MainActivity does): the toolbar in
 * customTabsColor and dismissButton as its close icon. Browsers without Custom Tabs open it plainly.
 */
fun Context.openInCustomTabs(url: String, customTabsColor: Int, dismissButton: Int) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    val session = Bundle()
    BundleCompat.putBinder(session, "android.support.customtabs.extra.SESSION", null)
    intent.putExtras(session)
    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", customTabsColor)
    BitmapFactory.decodeResource(resources, dismissButton)?.let {
        intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", it)
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

package app.chat.attachment

import android.app.Activity

/**
 * Wraps an activity.
 */
internal class ActivityHolder(internal val activity: Activity)

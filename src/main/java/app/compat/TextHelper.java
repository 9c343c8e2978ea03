/*
 * Creates a high-importance channel, sets text justification and turns autofill off for views.
 */
package app.compat;

import android.app.NotificationChannel;
import android.text.StaticLayout;
import android.widget.EditText;

public final class TextHelper {
    public static NotificationChannel createHighImportanceChannel(String id, String name) {
        return new NotificationChannel(id, name, 4);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }

    public static void excludeFromAutofill(EditText editText) {
        // Flag 8 is IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS, so child views are excluded as
        // well.
        editText.setImportantForAutofill(8);
    }

    /** Keeps the autofill service away from this field (card-form parts that get no hint). */
    public static void disableAutofill(android.view.View view) {
        // setImportantForAutofill exists only from API level 26, so older devices skip the call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            view.setImportantForAutofill(android.view.View.IMPORTANT_FOR_AUTOFILL_NO);
        }
    }
}

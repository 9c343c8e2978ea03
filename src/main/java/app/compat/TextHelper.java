package app.compat;

import android.app.NotificationChannel;
import android.text.StaticLayout;
import android.widget.EditText;

public final class TextHelper {
    /**
     * Importance 4 is IMPORTANCE_HIGH, the level that allows sound and heads-up display.
     */
    public static NotificationChannel createHighImportanceChannel(String id, String name) {
        return new NotificationChannel(id, name, 4);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }

    public static void excludeFromAutofill(EditText editText) {
        // The value 8 is IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS, so child views are skipped
        // too.
        editText.setImportantForAutofill(8);
    }
}

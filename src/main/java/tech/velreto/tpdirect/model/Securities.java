package tech.velreto.tpdirect.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The identifier this installation sends as its device id: made once, then kept in the SDK's
 * preferences.
 */
public final class Securities {

    private Securities() {
    }

    public static synchronized String getIdentifier(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        String identifier = prefs.getString("TPD_IDENTIFIER", null);
        if (identifier == null) {
            identifier = UUID.randomUUID().toString();
            prefs.edit().putString("TPD_IDENTIFIER", identifier).apply();
        }
        return identifier;
    }
}

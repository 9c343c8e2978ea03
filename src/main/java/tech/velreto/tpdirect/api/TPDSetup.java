package tech.velreto.tpdirect.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import tech.velreto.cdmerchantrba.api.CDMDevice;
import tech.velreto.cdmerchantrba.api.CDMServerType;
import tech.velreto.cdmerchantrba.api.CDMSetup;
import tech.velreto.cdmerchantrba.callback.CDMRequestDIDFailureCallback;
import tech.velreto.cdmerchantrba.callback.CDMRequestDIDSuccessCallback;

/**
 * TPDSetup, to initiate and needed for all the api calls.
 * <p>
 * To initiate TPDSetup instance first,
 *
 * {@code
 * TPDSetup.initInstance(getApplicationContext(), %YOUR_APP_ID%, %YOUR_APP_KEY%, TPDServerType.Production);
 * }
 * <p>
 * Then you can get the TPDSetup instance,
 * {@code
 * TPDSetup.getInstance(getApplicationContext());
 * }
 * <p><p>
 * To initiate TPDSetup instance with RBA first,
 *
 * {@code
 * TPDSetup.initInstanceWithRba(getApplicationContext(), %YOUR_APP_ID%, %YOUR_APP_KEY%, %YOUR_RBA_APPID%, %YOUR_RBA_APPKEY%, TPDServerType.Production);
 * }
 * <p>
 * Then you can get the TPDSetup instance,
 * {@code
 * TPDSetup.getInstance(getApplicationContext());
 * }
 */

public final class TPDSetup {

    /**
     * Singleton whose settings all live in the "tech.velreto.tpdirect" SharedPreferences file. The
     * getters read that file on each call rather than caching.
     */
    private static TPDSetup instance = null;
    /**
     * Static and overwritten by every getInstance call and constructor run. getServerType and all
     * the getters use it, so one of those must have run first.
     */
    private static Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /***
     * Constructor for TPDSetup.
     *
     * @param context    (Context)
     * @param serverType (Server type, Sandbox or Production)
     * @param appID      (int)
     * @param appKey     (String)
     * @param rbaAppId   (String)
     * @param rbaAppKey  (String)
     */

    private TPDSetup(Context context, TPDServerType serverType, int appID, String appKey, String rbaAppId, String rbaAppKey) {
        // With a null context the instance still exists, but nothing is saved.
        if (context == null) {
            return;
        }

        // This assigns the static field, not a per-instance one.
        this.context = context;

        saveAppCredentials(serverType, appID, appKey);

        saveRbaCredentials(serverType, rbaAppId, rbaAppKey);
    }

    /**
     * Version
     * {@code
     * Get current SDK version.
     * }
     *
     * @return (String)
     */
    public static String getVersion() {
        return "3.4.5";
    }

    /**
     * To get current server type.
     * {@code
     * Get current server type, that can be `TPDServerType.Sandbox` or `TPDServerType.Production`
     * }
     */
    public static TPDServerType getServerType() {
        SharedPreferences preferences = context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        // Stored as a boolean: true means Production. A missing key reads as Sandbox.
        boolean serverType = preferences.getBoolean("TPD_SERVER_TYPE", false);

        return serverType ? TPDServerType.Production : TPDServerType.Sandbox;
    }

    /**
     * To get the singleton instance of TPDSetup.
     * <p>
     * Example:
     * </n>
     * {@code
     * TPDSetup.getInstance(getApplicationContext())
     * }
     * </n>
     *
     * @param context Android main context.
     *                <p>
     *                Returns:
     *                - TPDSetup object
     */
    public static TPDSetup getInstance(Context context) {
        // The stored context is replaced on every call, even when the instance already exists.
        TPDSetup.context = context;

        if (instance == null) {
            synchronized (TPDSetup.class) {
                if (instance == null) {
                    final SharedPreferences prefs = context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
                    // On first use without init, the instance is rebuilt from the stored values,
                    // with defaults of 0 and "NA". The constructor writes these values back. It
                    // also re-saves the RBA credentials when both are present, which in Production
                    // requests a device id again.
                    instance = new TPDSetup(context, getServerType(), prefs.getInt("TPD_APP_ID", 0), prefs.getString("TPD_APP_KEY", "NA"), prefs.getString("TPD_RBA_APP_ID", null), prefs.getString("TPD_RBA_APP_KEY", null));
                }
            }
        }

        return instance;
    }

    /**
     * Init singleton instance of TPDSetup with your app id and app key.
     * <p>
     * Example:
     * </n>
     * {@code
     * TPDSetup.initInstance(getApplicationContext(), %YOUR_APP_ID%, %YOUR_APP_KEY%, TPDServerType.Sandbox)
     * }
     * </n>
     *
     * @param context    Android main context.
     * @param serverType Server type
     */
    public static void initInstance(Context context, int appID, String appKey, TPDServerType serverType) {
        // Once an instance exists, the context argument is ignored; only the credentials and
        // server type are saved, through the static context.
        if (instance == null) {
            instance = new TPDSetup(context, serverType, appID, appKey, null, null);
        } else {
            instance.saveAppCredentials(serverType, appID, appKey);
        }
    }

    /**
     * Init singleton instance of TPDSetup.
     * <p>
     * Example:
     * </n>
     * {@code
     * TPDSetup.initInstanceWithRba(getApplicationContext(), %YOUR_APP_ID%, %YOUR_APP_KEY%, %YOUR_RBA_APPID%, %YOUR_RBA_APPKEY%, TPDServerType.Sandbox)
     * }
     * </n>
     *
     * @param context    Android main context.
     * @param serverType Server type
     */
    public static void initInstanceWithRba(Context context, int appID, String appKey, String rbaAppId, String rbaAppKey, TPDServerType serverType) {
        if (instance == null) {
            instance = new TPDSetup(context, serverType, appID, appKey, rbaAppId, rbaAppKey);
        } else {
            // App credentials are always saved. The RBA ones are saved only if both are non-null.
            instance.saveAppCredentials(serverType, appID, appKey);
            instance.saveRbaCredentials(serverType, rbaAppId, rbaAppKey);
        }
    }

    /**
     * Getter function for the app id.
     * <p>
     * Example:
     * </n>
     * {@code
     * TPDSetup.getInstance(getApplicationContext()).getAppID()
     * }
     * </n>
     */
    public int getAppID() {
        return context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE).getInt("TPD_APP_ID", 0);
    }

    /**
     * Getter function for the app key.
     * <p>
     * Example:
     * </n>
     * {@code
     * TPDSetup.getInstance(getApplicationContext()).getAppKey()
     * }
     * </n>
     */
    public String getAppKey() {
        return context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE).getString("TPD_APP_KEY", "NA");
    }

    /**
     * Getter for retrieving the saved CS Key.
     */
    public String getCsKey() {
        return context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE).getString("TPD_CS_KEY", "");
    }

    /**
     * Setter for saving the CS Key.
     * @param csKey
     */
    public void saveCsKey(String csKey) {
        preferences = context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // apply updates memory at once and writes to disk in the background, so getCsKey sees the
        // new value right away.
        editor.putString("TPD_CS_KEY", csKey).apply();
    }

    /**
     * Getter for retrieving the saved Merchant App Launch Uri.
     * @return TPD_MERCHANT_APP_LAUNCH_URI
     */
    public String getMerchantAppLaunchUri() {
        return context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE).getString("TPD_MERCHANT_APP_LAUNCH_URI", "");
    }

    /**
     * Setter for saving the Merchant App Launch Uri.
     * @param merchantAppLaunchUri
     */
    public void saveMerchantAppLaunchUri(String merchantAppLaunchUri) {
        preferences = context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("TPD_MERCHANT_APP_LAUNCH_URI", merchantAppLaunchUri).apply();
    }

    /**
     * Getter for retrieving the RBA Device ID.
     * @return TPD_RBA_DEVICE_ID
     */
    public String getRbaDeviceId() {
        return context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE).getString("TPD_RBA_DEVICE_ID", null);
    }


    /**
     * Save the appID / appKey to the SharedPreferences and get access to the preferences and the editor variables.
     *
     * @param serverType The server type.
     * @param appID      The app id.
     * @param appKey     The app key.
     */
    private void saveAppCredentials(TPDServerType serverType, int appID, String appKey) {
        preferences = context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // The three values are written together in a single apply.
        editor.putBoolean("TPD_SERVER_TYPE", isProduction(serverType)).putInt("TPD_APP_ID", appID).putString("TPD_APP_KEY", appKey).apply();
    }

    /**
     * Save the RBA appID / appKey to the SharedPreferences.
     *
     * @param serverType The server type.
     * @param rbaAppId   The RBA app id.
     * @param rbaAppKey  The RBA app key.
     */
    private void saveRbaCredentials(TPDServerType serverType, String rbaAppId, String rbaAppKey) {
        // both of rbaAppId and rbaAppKey might be null when no RBA credentials were given
        if (null == rbaAppId || null == rbaAppKey) {
            // With either value missing, nothing is written, and any previously stored RBA id, key
            // and device id stay as they were.
            return;
        }

        preferences = context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        editor = preferences.edit();

        // These puts take effect only at the apply at the end of this method.
        editor.putString("TPD_RBA_APP_ID", rbaAppId)
                .putString("TPD_RBA_APP_KEY", rbaAppKey);

        if (isProduction(serverType)) {
            CDMSetup.initInstance(context, rbaAppId, rbaAppKey, CDMServerType.Production);
            (new CDMDevice())
                    .onSuccessCallback(new CDMRequestDIDSuccessCallback() {
                        @Override
                        public void onSuccess(String deviceId) {
                            final String TAG = "TPDSetup";
                            Log.i(TAG, "CDMRequestDIDSuccessCallback deviceId = " + deviceId);
                            // This runs later, on the same editor field. Until it succeeds,
                            // getRbaDeviceId returns the earlier stored value or null.
                            editor.putString("TPD_RBA_DEVICE_ID", deviceId).apply();
                        }
                    })
                    .onFailureCallback(new CDMRequestDIDFailureCallback() {
                        @Override
                        public void onFailure(int i) {
                            final String TAG = "TPDSetup";
                            // On failure the status is only logged; no device id is stored.
                            Log.i(TAG, "CDMRequestDIDFailureCallback status = " + i);
                        }
                    })
                    .requestDiD(context);

        } else {
            // In Sandbox a fixed test device id is stored instead of making a device request.
            editor.putString("TPD_RBA_DEVICE_ID", "test_device_id_1XymV2hr1XWbIXQ0gcp29d9n1ibMXpFIW2qVBbrvi2C6TKbMd");
        }

        // Commits the RBA id and key, and in Sandbox the test device id as well.
        editor.apply();
    }

    private boolean isProduction(TPDServerType serverType) {
        return serverType == TPDServerType.Production;
    }
}

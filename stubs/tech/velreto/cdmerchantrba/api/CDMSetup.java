package tech.velreto.cdmerchantrba.api;

import android.content.Context;

/**
 * Stands in for the RBA (risk-based authentication) SDK's setup, which no registry serves. Holds
 * the RBA app id, key and server type that a device-id request would be made with.
 */
public final class CDMSetup {
    private static CDMSetup instance;
    private final String appId;
    private final String appKey;
    private final CDMServerType serverType;

    private CDMSetup(String appId, String appKey, CDMServerType serverType) {
        this.appId = appId;
        this.appKey = appKey;
        this.serverType = serverType;
    }

    public static synchronized void initInstance(Context context, String appId, String appKey, CDMServerType serverType) {
        instance = new CDMSetup(appId, appKey, serverType);
    }
}

/*
 * Captures a logger, an event code and a message so that run() can later pass the code and message
 * to the object that the static DynamiteClearcutLogger.zza returns for this logger.
 */
package clearcut;

import com.google.android.gms.internal.vision.zzfi;
import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;

public final class ClearcutLogTask implements Runnable {
    public final zzfi.zzo event;
    public final int eventCode;
    public final DynamiteClearcutLogger logger;

    public ClearcutLogTask(DynamiteClearcutLogger dynamiteClearcutLogger, int code, zzfi.zzo message) {
        this.logger = dynamiteClearcutLogger;
        this.eventCode = code;
        this.event = message;
    }

    @Override
    public final void run() {
        DynamiteClearcutLogger.zza(this.logger).zza(this.eventCode, this.event);
    }
}

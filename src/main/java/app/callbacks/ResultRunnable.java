/*
 * Runnable with two shapes fixed by the constructor used. Kind 0 reports a failed intent-sender
 * launch back as a result. Kind 1 reports an aborted capture sequence to a wrapped platform
 * capture callback.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.IntentSender;
import android.hardware.camera2.CameraCaptureSession;

import d.j_2$g;

import u.f_2;

public final class ResultRunnable implements Runnable {

    /**
     * Used as the request code for kind 0 and as the capture sequence id for kind 1.
     */
    public final int code;
    public final Object extra;
    public final Object target;
    public final int kind;

    /**
     * Fixes kind 0; the exception is later attached to the reported result as an extra.
     */
    public ResultRunnable(j_2$g target, int code, IntentSender.SendIntentException extra) {
        this.kind = 0;
        this.target = target;
        this.code = code;
        this.extra = extra;
    }

    public ResultRunnable(f_2.b_2 target, CameraCaptureSession extra, int code) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
        this.code = code;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int code = this.code;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                g.e_2 registry = (j_2$g) target;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) extra;
                Intrinsics.checkNotNullParameter(registry, "this$0");
                Intrinsics.checkNotNullParameter(sendIntentException, "$e");
                // Delivers result code 0 (Activity.RESULT_CANCELED) with an Intent holding the
                // intent-sender request action and the exception. The receiving side therefore
                // sees a cancelled launch with its cause.
                registry.a(code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
            default:
                f_2.b_2 sessionCallback = (f_2.b_2) target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) extra;
                // Passes code as the sequence id argument of onCaptureSequenceAborted.
                sessionCallback.a.onCaptureSequenceAborted(cameraCaptureSession, code);
        }
    }
}

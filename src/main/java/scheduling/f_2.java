/*
 * Performs one upload attempt for a transport context. Inside the uploader's guarded sections it
 * first runs a step on the store and then checks connectivity. With a connection it uploads
 * directly; without one it hands the context on with the next attempt number.
 */
package scheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.callbacks2.LinkClickListener;
import app.pass.PrimeSuccessTask;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

import rb.s_2;

/**
 * Runs the upload for a transport context when the network is connected; otherwise passes the
 * context on in a critical section. Always runs the completion callback at the end.
 */
public final class f_2 implements Runnable {

    public final s_2 b;
    /**
     * Passed through as is when uploading, and increased by one whenever the context is handed on.
     */
    public final int c;
    public final Runnable d;
    public final i_2 a;

    public f_2(i_2 uploader, rb.j_2 transportContext, int attemptNumber, Runnable onComplete) {
        this.a = uploader;
        this.b = transportContext;
        this.c = attemptNumber;
        this.d = onComplete;
    }

    @Override
    public void run() {
        s_2 transportContext = this.b;
        int attemptNumber = this.c;
        Runnable onComplete = this.d;
        i_2 uploader = this.a;
        zb.a_2 guard = uploader.f;
        try {
            yb.d_2 store = uploader.c;
            Objects.requireNonNull(store);
            guard.g(new LinkClickListener(store, 18));
            // Reads the connectivity system service; a missing active network counts as
            // disconnected.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!connected) {
                guard.g(new PrimeSuccessTask(attemptNumber, uploader, transportContext));
            } else {
                uploader.a(transportContext, attemptNumber);
            }
        } catch (SynchronizationException e) {
            uploader.d.a(transportContext, attemptNumber + 1);
        } finally {
            // Runs after success, after a synchronization failure and after any other exception,
            // so the caller is always told the attempt finished.
            onComplete.run();
        }
    }
}

/*
 * Exposes one process-wide HandlerScheduler bound to the main thread's Looper, taken from
 * MainSchedulerHolder when this class is first initialized; get() returns that shared instance.
 */
package android.scheduling;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.exceptions.Exceptions;

import java.util.Objects;

public final class AndroidSchedulers {
  public static final HandlerScheduler DEFAULT;

  static {
      HandlerScheduler scheduler;
        try {
            scheduler = MainSchedulerHolder.INSTANCE;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            // Exceptions.propagate rethrows the error unchecked, so any failure here aborts
            // initialization of AndroidSchedulers itself.
            throw Exceptions.propagate(ex);
        }
      DEFAULT = scheduler;
  }

  public static HandlerScheduler get() {
      HandlerScheduler scheduler = DEFAULT;
    Objects.requireNonNull(scheduler, "scheduler == null");
      return scheduler;
  }

  public static final class MainSchedulerHolder {
    public static final HandlerScheduler INSTANCE = new HandlerScheduler(new Handler(Looper.getMainLooper()));
  }
}

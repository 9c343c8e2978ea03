/*
 * Adapts an Android Handler to RxJava's Scheduler: scheduleDirect and every worker wrap the task
 * in a HandlerRunnable and post it with the delay converted to milliseconds, so tasks run on the
 * handler's Looper thread. A worker tags its messages with itself as the token, so disposing the
 * worker removes all its pending messages at once, while disposing a single HandlerRunnable
 * removes only that callback. An exception thrown by a task goes to RxJavaPlugins.onError instead
 * of escaping into the Looper.
 */
package android.scheduling;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;

public final class HandlerScheduler extends Scheduler {

  public final boolean delayError;
  public final Handler handler;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
    // delayError is only ever false and is handed to each worker as its async flag.
    this.delayError = false;
  }

  @Override
  public final Worker createWorker() {
    return new HandlerWorker(handler, delayError);
  }

  @Override
  public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    Objects.requireNonNull(unit, "unit == null");

    HandlerRunnable scheduled = new HandlerRunnable(handler, run);
    // unit.toMillis turns, for example, 2 SECONDS into 2000 ms for postDelayed.
    handler.postDelayed(scheduled, unit.toMillis(delay));
    return scheduled;
  }

  public static final class HandlerWorker extends Worker {
    public final boolean async;
    public final Handler handler;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi") @Override public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      Objects.requireNonNull(unit, "unit == null");

      // Checked before posting so a disposed worker does not enqueue new work.
      if (disposed) {
        return EmptyDisposable.INSTANCE;
      }

      HandlerRunnable scheduled = new HandlerRunnable(handler, run);

      Message message = Message.obtain(handler, scheduled);
      // The worker itself is the message token that dispose() passes to
      // removeCallbacksAndMessages.
      message.obj = this;
      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Checked again because dispose() can run on another thread between the first check and the
      // send; the just-posted callback is then removed.
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return EmptyDisposable.INSTANCE;
      }

      return scheduled;
    }

    @Override
    public final boolean isDisposed() {
      return disposed;
    }

    @Override
    public final void dispose() {
      disposed = true;
      handler.removeCallbacksAndMessages(this /* token */);
    }
  }

  public static final class HandlerRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;

    public volatile boolean disposed;

    public HandlerRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override
    public final void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
        RxJavaPlugins.onError(t);
      }
    }

    @Override
    public final void dispose() {
      // Drops the pending post from the handler queue; once the task has already run this has no
      // effect.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override
    public final boolean isDisposed() {
      return disposed;
    }
  }
}

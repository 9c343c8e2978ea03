/*
 * Runs submitted Runnables one at a time, in submission order, on top of another Executor.
 * execute() appends each task to a shared deque and hands the single Worker to the delegate only
 * when no worker is already queued or running. The Worker then drains the deque until it is empty.
 * Every change to runState and runCount happens while holding the deque's lock. runCount lets
 * execute() tell whether the worker it submitted has already started.
 */
package app.serial;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import android.util.Log;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    // 1 idle, 2 queuing, 3 queued, 4 running
    public int runState = 1;
    /**
     * Incremented each time a Worker begins draining, so execute() can detect that its submission
     * was already picked up.
     */
    public long runCount = 0L;
    public final Worker worker = new Worker();

    public SerialExecutor(Executor executor) {
        // getClass() throws NullPointerException for a null executor; the same check guards
        // runnable in execute().
        executor.getClass();
        this.delegate = executor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.getClass();
        long expectedRunCount;
        Runnable task;
        synchronized (this.queue) {
            int state = this.runState;
            // A worker is already submitted or draining and will reach this task, so it is only
            // appended.
            if (state == 4 || state == 3) {
                this.queue.add(runnable);
                return;
            }
            expectedRunCount = this.runCount;
            // Wrapping the runnable gives a distinct object, so removeLastOccurrence takes back
            // exactly this entry even if the same runnable is queued twice.
            task = () -> runnable.run();
            this.queue.add(task);
            this.runState = 2;
        }
        try {
            this.delegate.execute(this.worker);
        } catch (RuntimeException e) {
            boolean removed;
            synchronized (this.queue) {
                int state = this.runState;
                // The task is removed only while the state is still idle or queuing; once a worker
                // has started, the task may already have been taken and run.
                removed = (state == 1 || state == 2) && this.queue.removeLastOccurrence(task);
            }
            // a rejected submission is dropped silently unless its task was taken back out of the queue
            if (!(e instanceof RejectedExecutionException) || removed) {
                throw e;
            }
            return;
        } catch (Error error) {
            synchronized (this.queue) {
                int state = this.runState;
                if (state == 1 || state == 2) {
                    this.queue.removeLastOccurrence(task);
                }
            }
            throw error;
        }
        // Unlocked fast path; the condition is checked again under the lock before changing
        // anything.
        if (this.runState != 2) {
            return;
        }
        synchronized (this.queue) {
            // If the worker has already started, runCount has moved on (7 at submit becomes 8),
            // and the state now belongs to the worker, so it is not overwritten with 3.
            if (this.runCount != expectedRunCount || this.runState != 2) {
                return;
            }
            this.runState = 3;
        }
    }

    public final class Worker implements Runnable {

        public final void drainQueue() {
            boolean interrupted = false;
            boolean started = false;
            try {
                while (true) {
                    Runnable runnable;
                    synchronized (SerialExecutor.this.queue) {
                        if (!started) {
                            SerialExecutor executor = SerialExecutor.this;
                            // Another worker is already draining, so this one leaves without
                            // touching the state.
                            if (executor.runState != 4) {
                                executor.runCount++;
                                executor.runState = 4;
                                started = true;
                            } else {
                                return;
                            }
                        }
                        runnable = (Runnable) SerialExecutor.this.queue.poll();
                        if (runnable == null) {
                            // Going back to idle makes the next execute() submit a fresh worker.
                            SerialExecutor.this.runState = 1;
                            return;
                        }
                    }
                    // Clears the interrupt flag before each task so it does not carry into the
                    // next one; any interrupt seen is restored on the thread in finally.
                    interrupted |= Thread.interrupted();
                    try {
                        runnable.run();
                    } catch (RuntimeException e) {
                        // A failing task is logged and the loop moves on to the next one.
                        Log.e("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Override // java.lang.Runnable
        public final void run() {
            try {
                drainQueue();
            } catch (Error e) {
                synchronized (SerialExecutor.this.queue) {
                    SerialExecutor executor = SerialExecutor.this;
                    // Resetting to idle after an Error keeps the state from staying at running,
                    // which would make execute() only append tasks that no worker ever drains.
                    executor.runState = 1;
                    throw e;
                }
            }
        }
    }
}

/*
 * Cancels a scheduled task: it takes the outer task's pending value, sets it to null, and removes
 * the outer task's posted callbacks from the host only if something was still pending.
 */
package app.serial;

public final class RemoveCallbackRunnable implements Runnable {
    public final HandlerScheduler.ScheduledTask.Attachment task;

    public RemoveCallbackRunnable(HandlerScheduler.ScheduledTask.Attachment task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HandlerScheduler.ScheduledTask.Attachment action = this.task;
        Object response = action.outer.pending.getAndSet(null);
        if (response != null) {
            action.host.removeCallbacks(action.outer);
        }
    }
}

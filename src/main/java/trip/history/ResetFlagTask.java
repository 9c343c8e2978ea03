/*
 * Runnable that sets the given HistoryFragment's isNavigating flag back to false when it runs.
 */
package trip.history;

public final class ResetFlagTask implements Runnable {
    public final HistoryFragment fragment;

    public ResetFlagTask(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.fragment.isNavigating = false;
    }
}

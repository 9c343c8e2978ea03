/*
 * Re-enables the recommend view's center button when run, so that step can be queued as a task.
 */
package app.filter;

public final class EnableButtonRunnable implements Runnable {
    public final RecommendView recommendView;

    public EnableButtonRunnable(RecommendView recommendView2) {
        this.recommendView = recommendView2;
    }

    @Override
    public final void run() {
        this.recommendView.centerButton.setEnabled(true);
    }
}

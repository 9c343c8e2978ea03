/*
 * Declares adding a TaskListener together with an Executor, and setting an OverlayBuilder handler.
 */
package tasks;

import java.util.concurrent.Executor;

import overlay.OverlayBuilder;

public interface TaskSource {
    void addListener(Executor executor, TaskListener listener);

    void setHandler(OverlayBuilder overlayBuilder);
}

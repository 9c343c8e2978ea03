package app.binding;

import android.view.Choreographer;

/**
 * Runs the binding's frame task when a frame arrives.
 */
public final class ChoreographerCallback implements Choreographer.FrameCallback {
    public final LayoutBinding binding;

    public ChoreographerCallback(LayoutBinding layoutBinding) {
        binding = layoutBinding;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        binding.frameTask.run();
    }
}

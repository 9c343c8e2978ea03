/*
 * Frame callback that runs the held binding's pending bindings when the Choreographer fires it;
 * the frame time is ignored.
 */
package app.binding;

import android.view.Choreographer;

import androidx.databinding.ViewDataBinding;

public final class ChoreographerCallback implements Choreographer.FrameCallback {
    public final ViewDataBinding binding;

    public ChoreographerCallback(ViewDataBinding layoutBinding) {
        binding = layoutBinding;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        binding.executePendingBindings();
    }
}

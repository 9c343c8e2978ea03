/*
 * Ties a fixed list position to a click listener: every click, on whichever view the listener is
 * set, reports that stored position to the callback.
 */
package app.view;

import android.view.View;

public final class ClickPositionListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int position;

    public ClickPositionListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.callback.onItemClick(this.position);
    }

    public interface ItemClickCallback {

        void onItemClick(int position);
    }
}

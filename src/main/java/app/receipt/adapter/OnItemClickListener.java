/*
 * Receives the position of a tapped row and the view that was tapped.
 */
package app.receipt.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}

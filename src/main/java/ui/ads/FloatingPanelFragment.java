/*
 * A FrameLayout that hosts a horizontally snapping, overlapping ad carousel, advances it
 * automatically and opens the link of a tapped ad. The constructor inflates ads_layout and wires
 * the layout manager, snap helper, negative spacing decoration, adapter and a main-looper
 * AutoScrollHandler. Auto-scroll works as a loop: scheduleAutoScroll posts message 0 with a
 * position, handleMessage scrolls to the next index and reschedules, a user drag cancels it, and
 * settling at rest restarts it from the snapped item. Taps reach onItemClick, which needs
 * setActivity with a MainActivity first.
 */
package ui.ads;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.WebViewFragment;
import app.receipt.adapter.OnItemClickListener;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;
import com.galmetia.goshare.ui.main.ads.AdsLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class FloatingPanelFragment extends FrameLayout implements
        OnItemClickListener,
        WebViewFragment.WebViewFragmentListener
{
    public RecyclerView pager;
    public View root;
    public FloatingPanelFragment(Context context) {
        super(context);
        this.context = context;
        // Inflated without a parent and added through addView at the end of the constructor, so
        // the layout_ attributes on the inflated root are ignored.
        root = View.inflate(context, R.layout.ads_layout, null);
        pager = root.findViewById(R.id.ads_pager);
        layoutManager = new AdsLinearLayoutManager(context);
        pager.setLayoutManager(layoutManager);

        // snap helper
        snapHelper = new AdSnapHelper(this.context);
        snapHelper.attachToRecyclerView(pager);

        // spacing (overlapping)
        int spacing = getResources().getDimensionPixelSize(R.dimen.ads_padding);
        // Negated so each item after the first is pulled left by ads_padding and overlaps its
        // neighbour.
        pager.addItemDecoration(new AdItemSpacingDecoration(-spacing));

        // data source
        adapter = new AdsAdapter(context, new ArrayList<>());
        // Set before the adapter creates any holder, since each holder copies the listener when it
        // is created.
        adapter.listener = this;

        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    // At rest, the 4 s countdown restarts from the item the snap helper settled
                    // on.
                    case RecyclerView.SCROLL_STATE_IDLE -> {
                        // Obtain the current snapped View
                        View view = snapHelper.findSnapView(layoutManager);
                        if (view == null) return;
                        // Get the View position in adapter (item index)
                        int position = layoutManager.getPosition(view);
                        scheduleAutoScroll(position);
                    }
                    // A user drag cancels the pending advance so the timer cannot fight the
                    // gesture.
                    case RecyclerView.SCROLL_STATE_DRAGGING ->
                            scrollHandler.removeMessages(0);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        pager.setAdapter(adapter);
        // The main looper lets handleMessage touch the RecyclerView.
        scrollHandler = new AutoScrollHandler(Looper.getMainLooper());
        addView(root);
    }

    /**
     * Set when an ad opens in the web view; while true, fadeInAndAutoScroll does not restart the
     * timer.
     */
    public boolean dialogOpened;
    /**
     * Weak, so this view does not keep the activity alive; onItemClick does nothing until this is
     * set.
     */
    public WeakReference<Activity> activityRef;
    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public AdsLinearLayoutManager layoutManager;
    // current item position, modify in handleMessage
    public int currentPosition;
    // current item count
    public int itemCount;
    public AdSnapHelper snapHelper;
    public AutoScrollHandler scrollHandler;

    /**
     * Fades the pager in over 350 ms and, unless a web view was opened, resumes auto-scroll from
     * currentPosition.
     */
    public void fadeInAndAutoScroll() {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this.pager, "alpha", 0.f, 1.f);
        fadeIn.setDuration(350);
        fadeIn.start();
        if (!dialogOpened) {
            scheduleAutoScroll(currentPosition);
        }
    }

    public void scheduleAutoScroll(int position) {
        // Removing message 0 first leaves at most one pending advance; two calls within 4 s keep
        // only the second.
        scrollHandler.removeMessages(0);
        Message message = new Message();
        message.what = 0;
        message.arg1 = position;
        scrollHandler.sendMessageDelayed(message, 4000);
        this.currentPosition = position;
    }


    public final class AutoScrollHandler extends Handler {
        public AutoScrollHandler(Looper looper) {
            super(looper);
        }

        // if itemCount != 0, scroll to the next item and schedule the next auto scroll
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // With itemCount 0 the loop stops with no scroll and no new message, and only
                // another scheduleAutoScroll call restarts it.
                if (itemCount != 0) {
                    // arg1 keeps growing and the modulo wraps it: with 3 items, arg1 values 0, 1,
                    // 2, 3 scroll to 1, 2, 0, 1.
                    int nextIndex = (msg.arg1 + 1) % itemCount;
                    pager.smoothScrollToPosition(nextIndex);
                    scheduleAutoScroll(msg.arg1 + 1);
                }
            }
        }
    }

    public final ArrayList<AdItem> ads = new ArrayList<>();
    public AdsAdapter adapter;
    public Context context;

    /**
     * OnItemClickListener
     * @param position position
     * @param v View
     */
    @Override
    public void onItemClick(int position, View v) {
        // Requires an activity set through setActivity that is a MainActivity; otherwise the tap
        // is ignored.
        if (activityRef != null) {
            if (activityRef.get() instanceof MainActivity) {
                // Negative positions such as NO_POSITION are dropped before ads is indexed.
                if (position >= 0) {
                    // Auto-scroll stops while the link is handled; in the web view branch,
                    // dialogOpened also keeps fadeInAndAutoScroll from restarting it.
                    scrollHandler.removeMessages(0);
                    // Type 1 opens an external browser in a new task, and only if some app
                    // resolves the intent. Any other type opens WebViewFragment inside
                    // MainActivity with this view as its listener.
                    if (ads.get(position).type == 1) {
                        Intent openBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ads.get(position).linkUrl));
                        openBrowserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (openBrowserIntent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(openBrowserIntent);
                        }
                    }
                    else {
                        WebViewFragment dialog = new WebViewFragment();
                        Bundle args = new Bundle();
                        args.putString("arg_url", ads.get(position).linkUrl);
                        dialog.setArguments(args);
                        dialog.listener = this;
                        ((MainActivity) activityRef.get()).replaceFragment(dialog, dialog.getTag(), null);
                        dialogOpened = true;
                    }
                }
            }
        }
    }
}

/*
 * Abstract adapter contract for paged views: subclasses supply the page count, page creation and
 * removal, the matching of views to items, and state save and restore. The observable field lets
 * subclasses notify registered DataSetObservers, while the pager's own observer is kept in a
 * separate field.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public abstract class ObservablePagerAdapter {

    public final DataSetObservable observable = new DataSetObservable();

    // Observer handed over by the pager
    public DataSetObserver observer;

    public final void setViewPagerObserver(final DataSetObserver pager) {
        // The write is synchronized on the adapter, so any reader that locks the same object sees
        // the latest observer.
        synchronized (this) {
            observer = pager;
        }
    }

    public abstract void getItemPosition(final Object item);
    public abstract void removeItem(final int position, final Object item);
    public abstract void update();

    public abstract Object createItem(final ViewGroup container, final int position);
    public abstract void finishUpdate(final ViewGroup container);

    public abstract boolean isViewForItem(final View view, final Object object);
    public abstract int getCount();

    public abstract Parcelable saveState();
    public abstract void restoreState(final Parcelable state, final ClassLoader loader);
}

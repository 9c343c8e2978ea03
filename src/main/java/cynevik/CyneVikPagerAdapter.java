/*
 * Supplies the tutorial pager with a new VideoFragment for each VideoItem. It passes the item's
 * path, model and page index through fragment arguments that VideoFragment reads in onCreateView.
 * The page count is the size of items, which the caller fills before attaching the adapter.
 */
package cynevik;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class CyneVikPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList items = new ArrayList();
    public final HashMap fragments = new HashMap();

    public CyneVikPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int index) {
        String path = ((VideoItem)items.get(index)).path;
        int model = ((VideoItem)items.get(index)).model;
        Fragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_path", path);
        bundle.putInt("arg_position", index);
        bundle.putInt("arg_model", model);
        videoFragment.setArguments(bundle);
        // Records each created page by index. A later getItem for the same index replaces the
        // earlier entry.
        fragments.put(index, videoFragment);
        return videoFragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}

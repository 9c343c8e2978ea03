package com.galmetia.goshare.ui.onboarding.tutorial;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.r_2;
import androidx.fragment.app.z_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * There is one page per entry in pagePaths. Fill that list before the pager asks for pages.
 */
public final class TutorialPagerAdapter extends z_2 {
    public final ArrayList<String> pagePaths = new ArrayList<>();
    public final HashMap<Integer, TutorialPageFragment> fragments = new HashMap<>();
    public TutorialCallback listener;

    public interface TutorialCallback {
    }

    public TutorialPagerAdapter(
                                r_2 fm) {
        super(fm);
    }


    @Override
    public int c() {
        return pagePaths.size();
    }

    @Override
    public Fragment k(int i) {
        String path = pagePaths.get(i);
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle data = new Bundle();
        data.putString("arg_path", path);
        data.putInt("arg_position", i);
        fragment.setArguments(data);
        // The listener is copied at creation, so set it before pages are built. The fragments map
        // keeps only the latest fragment for each index.
        fragment.callback = listener;
        fragments.put(i, fragment);
        return fragment;
    }
}

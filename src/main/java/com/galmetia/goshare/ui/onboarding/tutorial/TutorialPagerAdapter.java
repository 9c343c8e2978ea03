/*
 * Creates one TutorialPageFragment per entry in pagePaths, passing the path and index as arguments
 * and giving each the shared callback. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the
 * visible page receives onResume, so only that page prepares and plays its video.
 */
package com.galmetia.goshare.ui.onboarding.tutorial;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class TutorialPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<String> pagePaths = new ArrayList<>();
    /**
     * Maps each index to the most recently created fragment for it.
     */
    public final HashMap<Integer, TutorialPageFragment> fragments = new HashMap<>();
    /**
     * Copied into each fragment inside getItem, so it must be set before pages are created.
     */
    public TutorialCallback listener;

    public interface TutorialCallback {
    }

    public TutorialPagerAdapter(
                                FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }


    @Override
    public int getCount() {
        return pagePaths.size();
    }

    @Override
    public Fragment getItem(int i) {
        String path = pagePaths.get(i);
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle data = new Bundle();
        data.putString("arg_path", path);
        data.putInt("arg_position", i);
        fragment.setArguments(data);
        fragment.callback = listener;
        fragments.put(i, fragment);
        return fragment;
    }
}

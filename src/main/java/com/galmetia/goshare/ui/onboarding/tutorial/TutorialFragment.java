/*
 * Shows a six-page swipeable tutorial. onViewCreated reads whether the fragment was opened from
 * the menu and, if so, swaps the skip button for a back button. It also applies bottom-inset
 * padding to the main layout and builds the pager adapter with six android.resource URIs in this
 * package. A page-change listener keeps the page indicator in step with the selected page. The
 * layout binding receives this fragment as its presenter, and the adapter calls back through
 * TutorialCallback.
 */
package com.galmetia.goshare.ui.onboarding.tutorial;

import android.content.ContentResolver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.dialog2.LegacyBaseFragment;
import app.databinding.TutorialBindingBase;

import com.galmetia.goshare.R;

import java.util.ArrayList;
import java.util.List;

public class TutorialFragment extends LegacyBaseFragment implements TutorialPagerAdapter.TutorialCallback {

    public TutorialBindingBase binding;
    public TutorialListener listener;
    public TutorialPagerAdapter pagerAdapter;
    /**
     * Stays false unless the arguments hold arg_from_menu set to true.
     */
    public boolean fromMenu;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.tutorial_fragment, container, false, null);
        binding.setTutorialPresenter(this);
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            fromMenu = getArguments().getBoolean("arg_from_menu");
            // Only the from-menu case changes visibility; otherwise the layout's own button
            // visibility is kept.
            if (fromMenu) {
                binding.backButton.setVisibility(View.VISIBLE);
                binding.skipButton.setVisibility(View.GONE);
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout, new InsetsListener());
        FragmentManager childFragmentManager = getChildFragmentManager();
        getContext();
        pagerAdapter = new TutorialPagerAdapter(childFragmentManager);
        pagerAdapter.listener = this;
        List<String> pagePaths = new ArrayList<>();
        pagePaths.add(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getContext().getPackageName() + "/2131951616");
        pagePaths.add(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getContext().getPackageName() + "/2131951617");
        pagePaths.add(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getContext().getPackageName() + "/2131951618");
        pagePaths.add(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getContext().getPackageName() + "/2131951619");
        pagePaths.add(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getContext().getPackageName() + "/2131951620");
        pagePaths.add(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getContext().getPackageName() + "/2131951621");
        // The adapter's list is replaced as a whole and notified before the adapter is attached to
        // the pager.
        pagerAdapter.pagePaths.clear();
        pagerAdapter.pagePaths.addAll(pagePaths);
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageSelected(int position) {
                binding.pageIndicator.setSelection(position);
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // A limit of 5 with six pages keeps every page within reach of any selected one, so once
        // all pages have been created, swiping does not destroy any of them.
        binding.viewPager.setOffscreenPageLimit(5);
        // The indicator count is fixed at 6 and is not tied to the size of pagePaths. Adding or
        // removing a page path needs this number changed to match.
        binding.pageIndicator.setCount(6);
        binding.pageIndicator.setSelection(0);
    }

    /**
     * Has no methods; the hosting activity implements it and is stored in listener.
     */
    public interface TutorialListener {
    }
}

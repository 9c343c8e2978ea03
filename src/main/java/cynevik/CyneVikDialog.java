/*
 * Shows a two-page tutorial of looping videos in a dialog whose title bar is removed, with a page
 * indicator that follows the pager. onCreateView inflates the data-binding layout, and
 * onViewCreated depends on that binding. It wires click handling, builds two VideoItem entries
 * chosen by the integer "arg_model" argument, and loads them into a CyneVikPagerAdapter whose
 * pages are VideoFragment instances. Clicking either handled view pops the activity's fragment
 * back stack.
 */
package cynevik;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.galmetia.goshare.R;

import app.databinding.OnboardingBindingBase;

import app.dialog2.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CyneVikDialog extends BaseFragment implements View.OnClickListener {

    public CyneVikPagerAdapter adapter;
    public OnboardingBindingBase binding;

    @Override
    public void onClick(View v) {
        // Only the two listed ids act. Any other clicked view is ignored.
        switch (v.getId()) {
            case R.id.back_btn:
            case R.id.first_ride_layout:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // hide dialog top bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.first_ride_dialog, container, false, null);
        binding.refreshBindings();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 確定接點以觸發對話框關閉
        binding.contentLayout.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        // The child fragment manager makes the video pages belong to this fragment rather than to
        // the activity.
        adapter = new CyneVikPagerAdapter(getChildFragmentManager());
        getContext();

        // read the model from the arguments
        int model = 0;
        // Without arguments, model stays 0 and falls to the else branch below.
        if (getArguments() != null) {
            model = getArguments().getInt("arg_model");
        }

        List<VideoItem> items = new ArrayList<>();

        // Each branch yields exactly two pages whose paths are android.resource URIs built from
        // the package name and a resource id. Model 500 and the fallback share the second video,
        // so only the first page differs between them. Any model other than 100 or 500, such as
        // 200 or 0, takes the else branch.
        if (model == 100) {
            VideoItem item = new VideoItem("android.resource://" + getContext().getPackageName() + "/2131951625", model);
            items.add(item);

            item = new VideoItem("android.resource://" + getContext().getPackageName() + "/2131951628", model);
            items.add(item);
        } else if (model == 500) {
            VideoItem item = new VideoItem("android.resource://" + getContext().getPackageName() + "/2131951626", model);
            items.add(item);

            item = new VideoItem("android.resource://" + getContext().getPackageName() + "/2131951629", model);
            items.add(item);
        } else {
            VideoItem item = new VideoItem("android.resource://" + getContext().getPackageName() + "/2131951627", model);
            items.add(item);

            item = new VideoItem("android.resource://" + getContext().getPackageName() + "/2131951629", model);
            items.add(item);
        }

        // replace the pages and notify the pager
        ArrayList adapterItems = adapter.items;
        // Clearing before adding keeps the adapter at exactly two items even if this runs again on
        // a recreated view.
        adapterItems.clear();
        adapterItems.addAll(items);
        adapter.notifyDataSetChanged();
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int pixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the indicator in step with swipes. The selection starts at 0 below.
                binding.pageIndicator.setSelection(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // With one page kept on each side and only two pages, both VideoFragment pages stay alive
        // at once.
        binding.viewPager.setOffscreenPageLimit(1);

        // Fixed at 2 to match the two items every branch above adds. Changing the number of items
        // means changing this too.
        int count = 2;
        binding.pageIndicator.setCount(count);
        binding.pageIndicator.setSelection(0);

        super.onViewCreated(view, savedInstanceState);
    }
}

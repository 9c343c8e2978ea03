/*
 * Member menu with two layouts. A signed-in user, meaning one with a refresh token, sees a profile
 * button, a name greeting and six account entries whose badges come from stored payment state.
 * Anyone else sees no grid, only the info text and a sign-in button. updateViews reads
 * PreferenceHelper to choose between these and rebuilds the adapter list; it runs after
 * construction and on each open that is not blocked. Profile and sign-in taps go to onClick and
 * grid taps to onMenuItemSelected, each replacing the activity's fragment or starting phone
 * verification.
 */
package menu;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.avatar.DefaultAvatar;
import androidx.fragment.app.Fragment;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.MainActivity;
import com.galmetia.goshare.ui.base.custom.RoundedImageButton;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

import ui.ads.FloatingPanelFragment;

import app.pass.TravelPassFragment;

import app.payment2.PaymentDetailFragment;

import app.mission.MissionFragment;

import referral.EmailViewModel;

import app.coupon.CouponFragment;

import trip.history.HistoryFragment;

import app.onboarding.editname.ProfileFragment;

public final class MemberMenuView
    extends BaseMenuView
{
    public RoundedImageButton profileButton;
    public TextView greetingText;
    public View notifyPoint;

    public AnimatorSet openAnimator;
    public AnimatorSet closeAnimator;

    /**
     * Null during init, which the base constructor runs before this field is assigned.
     */
    public final PreferenceHelper preferences;
    public final RoundedImageButton menuButton;

    public MemberMenuView(Context context, PreferenceHelper preferences, RoundedImageButton menuBtn)
    {
        super(context);
        this.preferences = preferences;
        this.menuButton = menuBtn;
        // Needed because init, run inside super(), built the adapter while preferences was still
        // null and getMenuList returned an empty list; this call fills in the real items and the
        // sign-in state.
        updateViews();
    }

    @Override
    public final void init(Context context)
    {
        super.init(context);

        profileButton = rootView.findViewById(R.id.profile_btn);
        // Profile, sign-in and root clicks all reach onClick, which tells them apart by view id.
        profileButton.setOnClickListener(this);
        // The greeting reuses the title view, so updateViews overwrites the title with the user's
        // name.
        greetingText = rootView.findViewById(R.id.menu_title);

        signInButton.setOnClickListener((View.OnClickListener) this);

        notifyPoint = rootView.findViewById(R.id.notify_point);

        openAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this.context, R.animator.menu_open_left);
        closeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this.context, R.animator.menu_close_left);
    }

    @Override
    public String getTitle()
    {
        return context.getString(R.string.menu_header_hello);
    }

    @Override
    public List<MenuItem> getMenuList()
    {
        ArrayList<MenuItem> list = new ArrayList<>();

        // Null only during the base constructor's init call; the empty list is replaced when
        // updateViews runs.
        if (preferences == null) {
            return list;
        }

        // The payment badge shows for any credit card state except 1; for example, state 0 shows
        // it and state 1 hides it.
        boolean nn = preferences.getCreditcardState() != 1;
        list.add(new MenuItem(context.getString(R.string.header_payment), 0, R.drawable.menu_payment, nn));

        // The history badge shows for any payment state except 0.
        boolean nn1 = preferences.getPaymentState() != 0;
        list.add(new MenuItem(context.getString(R.string.header_history), 1, R.drawable.menu_history, nn1));

        list.add(new MenuItem(context.getString(R.string.header_coupon), 2, R.drawable.menu_coupon, false));

        list.add(new MenuItem(context.getString(R.string.header_free_rides), 3, R.drawable.menu_referral, false));

        list.add(new MenuItem(context.getString(R.string.mission_entrance_title), 4, R.drawable.menu_mission, false));

        list.add(new MenuItem(context.getString(R.string.day_pass_plan_name), 5, R.drawable.menu_pass, false));

        return list;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public final void onClick(View v)
    {
        int id = v.getId();

        // The cast needs the listener set before either button, or the root, can be tapped.
        MainActivity mainActivity = (MainActivity) menuItemClickListener;

        if (id == R.id.btn_signin) {
            Intent intent = AppUtils.createPhoneVerificationIntent(mainActivity);
            intent.putExtra("key_phonelogin", true);
            mainActivity.startActivity(intent);
        } else if (id == R.id.profile_btn) {
            // profile
            ProfileFragment fragment = new ProfileFragment();
            mainActivity.replaceFragment(fragment, "o", null);
        }

        // Every click here, including one on the root background, ends by closing the menu.
        closeMenu();
    }

    @Override
    public final void onMenuItemSelected(MenuItem menuItem)
    {
        // Each case casts the listener to MainActivity, so it must be set before the grid can be
        // tapped.
        switch (menuItem.type)
        {
            // payment
            case 0: {
                OnMenuItemClickListener listener = menuItemClickListener;
                MainActivity activity = (MainActivity) listener;
                Fragment fragment = new PaymentDetailFragment();
                Bundle args = new Bundle();
                args.putBoolean("key_open_from_menu", true);
                fragment.setArguments(args);
                activity.replaceFragment(fragment, "w", null);
                break;
            }

            // ride history
            case 1: {
                OnMenuItemClickListener listener = menuItemClickListener;
                MainActivity activity = (MainActivity) listener;
                HistoryFragment fragment = new HistoryFragment();
                activity.replaceFragment(fragment, "e", null);
                break;
            }

            // coupons
            case 2: {
                OnMenuItemClickListener listener = menuItemClickListener;
                MainActivity activity = (MainActivity) listener;
                CouponFragment fragment = new CouponFragment();
                activity.replaceFragment(fragment, "b", null);
                break;
            }

            // free rides
            case 3: {
                OnMenuItemClickListener listener = menuItemClickListener;
                MainActivity activity = (MainActivity) listener;
                EmailViewModel viewModel = new EmailViewModel();
                activity.replaceFragment(viewModel, "a", null);
                break;
            }

            // missions
            case 4: {
                OnMenuItemClickListener listener = menuItemClickListener;
                MainActivity activity = (MainActivity) listener;
                MissionFragment fragment = new MissionFragment();
                activity.replaceFragment(fragment, "c", null);
                break;
            }

            // day pass
            case 5: {
                OnMenuItemClickListener listener = menuItemClickListener;
                MainActivity activity = (MainActivity) listener;
                TravelPassFragment fragment = new TravelPassFragment();
                // The day pass screen uses tag "o", the same tag onClick uses for the profile
                // screen.
                activity.replaceFragment(fragment, "o", null);
                break;
            }
        }
    }

    // ------------------------------------------------
    // BaseMenuView
    // ------------------------------------------------
    @Override
    public final void openMenu()
    {
        // A running close blocks reopening, so the open and close sets never run on the card
        // together.
        if (closeAnimator.isRunning()) {
            return;
        }

        super.openMenu();

        // Refreshed on each open so the sign-in state, badges, avatar and name reflect preference
        // changes made while the menu was closed.
        updateViews();
        openAnimator.setTarget(getCardView());
        openAnimator.start();
    }

    @Override
    public final void closeMenu()
    {

        if (openAnimator.isRunning()) {
            return;
        }

        closeAnimator.setTarget(getCardView());
        // The root is detached only when the close animation ends; the listener removes itself, so
        // repeated closes don't pile up listeners.
        closeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeListener(this);
                MemberMenuView.this.removeAllViews();
            }
        });

        closeAnimator.start();
        // bring the floating panel back
        final MainActivity activity = (MainActivity) menuItemClickListener;
        // The cast just above needs the listener set; the panel fades back only when it is the ads
        // container's first child.
        if (activity.binding.adsContainer.getChildAt(0) instanceof FloatingPanelFragment) {
            activity.overlayView.fadeInAndAutoScroll();
        }
    }

    public final void updateViews()
    {
        PreferenceHelper pref = this.preferences;
        // Without a refresh token the grid and profile button are hidden, and the greeting centers
        // above the sign-in prompt.
        if (! AppUtils.hasRefreshToken(pref)) {
            profileButton.setVisibility(GONE);
            greetingText.setGravity(Gravity.CENTER);
            recyclerView.setVisibility(GONE);
            infoText.setVisibility(VISIBLE);
            signInButton.setVisibility(VISIBLE);
        }
        else {
            profileButton.setVisibility(VISIBLE);
            greetingText.setGravity(Gravity.START);
            recyclerView.setVisibility(VISIBLE);
            infoText.setVisibility(GONE);
            signInButton.setVisibility(GONE);

            // update menu list
            adapter.items = getMenuList();
            // The item list was just rebuilt from current preferences, and the whole grid is
            // redrawn because any badge may have changed.
            adapter.notifyDataSetChanged();

            // The profile dot shows unless all three hold: Netverify DL state 1, Netverify ID
            // state 1 and email state 2; for example, email state 1 with both others at 1 still
            // shows it.
            if (pref.getNetverifyDlState() != 1 ||
                pref.getNetverifyIdState() != 1 ||
                pref.getEmailState() != 2) {
                notifyPoint.setVisibility(VISIBLE);
            }
            else {
                notifyPoint.setVisibility(GONE);
            }

            // update profile icon
            if (pref.getAvatarDefaultId() != -1) {
                // Reached when a default avatar id other than -1 is stored; a drawable result of 0
                // leaves the current image in place, while the else branch decodes the avatar file
                // instead.
                int drawable = DefaultAvatar.drawableOf(pref.getAvatarDefaultId());
                if (drawable != 0) {
                    profileButton.setImageResource(drawable);
                }
            }
            else {
                String path = AppUtils.getAvatarPath(context);
                Bitmap bm = BitmapFactory.decodeFile(path);
                profileButton.setImageBitmap(bm);
            }

            // With only a first name, the greeting keeps a trailing space: first name "X" and an
            // empty last name give "X ".
            if (pref.getFirstName().isEmpty() && pref.getLastName().isEmpty()) {
                greetingText.setText(context.getString(R.string.menu_header_hello));
            } else {
                String s = pref.getFirstName() + " " + pref.getLastName();
                greetingText.setText(s);
            }
        }
    }
}

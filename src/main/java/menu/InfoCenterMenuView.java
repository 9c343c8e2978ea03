/*
 * Info-center menu with five fixed entries whose type numbers drive the switch in
 * onMenuItemSelected. Opening and closing run inflated animator sets on the card and resize the
 * floating action button. Each direction is refused while the other animation still runs, and the
 * root is detached only when the close animation ends. Selecting an entry either replaces the
 * activity's fragment or, for the network-backed entries, checks the connection first and then
 * opens help-center or startup flows.
 */
package menu;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;
import com.galmetia.goshare.ui.onboarding.tutorial.TutorialFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.home.AnnouncementHandler;
import app.home.HomeResultHandler;
import app.home.StartupViewModel;
import app.home.UserInfoHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.util.AppUtils;

import app.dialog2.AlertDialogs;
import app.dialog2.WebViewFragment;

import ui.ads.FloatingPanelFragment;

import app.helpcenter.ZendeskSupportLauncher;

import logging.Logger;

import lifecycle.SingleEventLiveData;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.Support;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.ViewArticleActivity;

public final class InfoCenterMenuView
    extends BaseMenuView
{
    public AnimatorSet openAnimator;
    public AnimatorSet closeAnimator;

    /**
     * Assigned after super() returns, so it is still null while init runs; only openMenu and
     * closeMenu use it.
     */
    public final ImageButton fabButton;

    public InfoCenterMenuView(Context context, ImageButton fabMenu)
    {
        super(context);
        fabButton = fabMenu;
    }

    @Override
    public void init(Context context)
    {
        super.init(context);
        // Loaded in init, which the base constructor calls, so both sets exist before any open or
        // close.
        openAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this.context, R.animator.menu_open_right);
        closeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this.context, R.animator.menu_close_right);
    }

    @Override
    public String getTitle()
    {
        return context.getString(R.string.info_header_info_center);
    }

    @Override
    public List<MenuItem> getMenuList()
    {
        ArrayList<MenuItem> list = new ArrayList<>();
        // The second argument is the type switched on in onMenuItemSelected, and list order is
        // display order, so the guide (type 5) shows second while case 5 handles it.
        list.add(new MenuItem(context.getString(R.string.header_tutorial), 0, R.drawable.menu_tutorial, false));
        list.add(new MenuItem(context.getString(R.string.header_guide), 5, R.drawable.menu_userguide, false));
        list.add(new MenuItem(context.getString(R.string.header_faq), 2, R.drawable.menu_faq, false));
        list.add(new MenuItem(context.getString(R.string.header_issue_report), 1, R.drawable.menu_report, false));
        list.add(new MenuItem(context.getString(R.string.header_chat), 4, R.drawable.menu_chat, false));

        return list;
    }

    @Override
    public final void openMenu()
    {
        // A close that is still animating blocks reopening, so the open and close sets never drive
        // the card at the same time.
        if (closeAnimator.isRunning()) {
            return;
        }

        super.openMenu();
        // Grows the button to the click size; closeMenu shrinks it back.
        updateFabSize(true);

        // The shared layout carries the info text and sign-in button, and this menu never shows
        // them.
        infoText.setVisibility(GONE);
        signInButton.setVisibility(GONE);

        openAnimator.setTarget(getCardView());
        openAnimator.start();
    }

    @Override
    public final void closeMenu()
    {
        if (openAnimator.isRunning()) {
            return;
        }

        updateFabSize(false);

        closeAnimator.setTarget(getCardView());
        // The root is detached only after the close animation ends; the listener removes itself,
        // so each close leaves no listener behind for the next run.
        closeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeListener(this);
                InfoCenterMenuView.this.removeAllViews();
            }
        });
        closeAnimator.start();

        // Unlike BaseMenuView.openMenu, this path checks for a missing listener before casting it.
        if (menuItemClickListener != null) {
            final MainActivity activity = (MainActivity) menuItemClickListener;
            if (activity.binding.adsContainer.getChildAt(0) instanceof FloatingPanelFragment) {
                // Reverses the fade done in BaseMenuView.openMenu, but only when the floating
                // panel is the first child of the ads container.
                activity.overlayView.fadeInAndAutoScroll();
            }
        }
    }

    @Override
    public final void onMenuItemSelected(MenuItem menuItem)
    {
        // Without a listener there is no activity to act on, so the tap does nothing beyond
        // MenuAdapter's closeMenu.
        if (menuItemClickListener == null) {
            return;
        }

        MainActivity activity = (MainActivity) menuItemClickListener;
        switch (menuItem.type)
        {
            // tutorial
            case 0:
            {
                TutorialFragment fragment = new TutorialFragment();
                Bundle args = new Bundle();
                // Marks the tutorial as opened from this menu.
                args.putBoolean("arg_from_menu", true);
                fragment.setArguments(args);

                activity.replaceFragment(fragment, "a", null);
                break;
            }

            // issue report
            case 1: {
                // The connection check comes first, so when offline the dialog shows and neither
                // the slideshow flag nor the loading state changes.
                if (!AppUtils.hasInternetConnection(activity.getApplicationContext())) {
                    AlertDialogs.showNetworkErrorDialog(activity);
                    break;
                }
                // (was openedFromMenu) Coming back from the opened screen does not start the slideshow.
                activity.skipEventAnimation = true;
                StartupViewModel viewModel = activity.viewModel;
                SingleEventLiveData<Boolean> loading = viewModel.loadingStateLiveData;
                // Loading is raised before branching; the branch without a refresh token lowers it
                // as soon as the request form is shown.
                loading.setValue(Boolean.TRUE);
                // signed-in users load the report data first, others go straight to the help center
                if (AppUtils.hasRefreshToken(viewModel.preferenceHelper)) {
                    // The report form is filled from the user's profile (the session task); the
                    // subscription is kept by the view model, a success opens the request form and
                    // an error clears loading.
                    viewModel.configRepository.sessionTask()
                            .doOnSubscribe(new AnnouncementHandler(viewModel, 3))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ConsumerSingleObserver<>(new UserInfoHandler(viewModel, activity, 1), new HomeResultHandler(viewModel, 9)));
                } else {
                    ZendeskSupportLauncher.showRequestForm(activity, null, null);
                    loading.setValue(Boolean.FALSE);
                }
                break;
            }

            // faq
            case 2: {
                if (!AppUtils.hasInternetConnection(activity.getApplicationContext())) {
                    AlertDialogs.showNetworkErrorDialog(activity);
                    break;
                }
                // (was openedFromMenu) Coming back from the opened screen does not start the slideshow.
                activity.skipEventAnimation = true;
                // If the help-center launcher was never initialized, only an error is logged and
                // no screen opens.
                if (!ZendeskSupportLauncher.initialized) {
                    Logger.logError("Please initialize help center properly");
                } else {
                    Locale locale = new Locale("zh-tw");
                    locale.toString();
                    // The help center is forced to one fixed locale, whatever the device locale
                    // is.
                    Support.INSTANCE.setHelpCenterLocaleOverride(locale);
                    // An anonymous identity with neither name nor email is set before the help
                    // center is shown.
                    Identity identity = new AnonymousIdentity.Builder().withNameIdentifier(null)
                            .withEmailIdentifier(null).build();
                    Zendesk.INSTANCE.setIdentity(identity);
                    // Contact-us is hidden both on article pages, through this config, and on the
                    // help-center screen that is given this config below.
                    zendesk.configurations.Configuration config = ViewArticleActivity.builder().withContactUsButtonVisible(false).config();
                    HelpCenterActivity.builder().withContactUsButtonVisible(false).show(activity, config);
                }
                break;
            }

            // no action for this type
            case 3:
            {
                break;
            }

            // chat
            case 4: {
                if (!AppUtils.hasInternetConnection(activity.getApplicationContext())) {
                    AlertDialogs.showNetworkErrorDialog(activity);
                    break;
                }
                // (was openedFromMenu) Coming back from the opened screen does not start the slideshow.
                activity.skipEventAnimation = true;
                // Unlike the other entries, chat hands the activity to the view model's startup
                // launch instead of replacing a fragment here.
                activity.viewModel.launchStartup(activity);
                break;
            }

            // user guide
            case 5:
            {
                WebViewFragment fragment = new WebViewFragment();
                Bundle args = new Bundle();
                // The user guide opens as a web page whose address comes from a string resource;
                // neither this case nor the tutorial checks the connection first.
                args.putString("arg_url", activity.getString(R.string.goshare_guide_url));
                fragment.setArguments(args);

                activity.replaceFragment(fragment, "v", null);
                break;
            }
        }
    }

    // looks up the button size for the given state and asks the button for a new layout
    public final void updateFabSize(boolean open) {
        int size;
        if (open) {
            size = context.getResources().getDimensionPixelSize(R.dimen.menu_btn_fab_click_size);
        } else {
            size = context.getResources().getDimensionPixelSize(R.dimen.menu_btn_fab_size);
        }
        // Width and height get the same size, which keeps the button square; changing the
        // LayoutParams fields in place needs requestLayout to trigger a new measure pass.
        fabButton.getLayoutParams().width = size;
        fabButton.getLayoutParams().height = size;
        fabButton.requestLayout();
    }
}

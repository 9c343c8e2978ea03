/*
 * Hosts the map screen and the pages stacked over it: MapFragment sits in map_container, other
 * pages replace or add into fragment_container through createAnimatedTransaction, and the two side
 * menus are swapped into menuContainer. Intents from onCreate and onNewIntent pass through
 * handleIntentData, handleTypeExtra and handleLinePayResult in that order. Each either opens a
 * page at once or parks the request in pendingRoute, routePending or pendingNfcRead.
 * canHandleRoutes starts false when onCreate shows the splash, and while it is false requests stay
 * parked. StartupViewModel, obtained in onCreate, feeds the home observers, and SlideshowHandler
 * plays the holiday frames.
 */
package com.galmetia.goshare.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelStore;

import app.onboarding.editname.DeleteAccountFragment;
import app.onboarding.editname.ProfileFragment;

import ui.ads.AlphaResetListener;
import ui.ads.FloatingPanelFragment;

import app.otp.AssociationGalmetiaFragment;
import app.otp.BaseAssociationFragment;

import app.dialog2.AlertDialogs;
import app.dialog2.BaseActivity;
import app.dialog2.PermissionResultListener;
import app.dialog2.WebViewFragment;

import app.binding.BindingInflater;

import com.galmetia.goshare.MainApplication;
import com.galmetia.goshare.R;

import androidx.core.content.ContextCompat;

import ui.corporate.CheckCorporateEmailFragment;
import ui.corporate.CorporateDetailFragment;

import app.coupon.CouponFragment;

import app.databinding.MainScreenBindingBase;


import helpers.DimensionUtils;

import trip.history.HistoryDetailFragment;
import trip.history.HistoryDetailViewModel;
import trip.history.HistoryFragment;

import app.home.BackStackListener;
import app.home.HideSecondaryAnimatorListener;
import app.home.MainBannerObserver;
import app.home.MainDeepLinkObserver;
import app.home.MainEventObserver;
import app.home.MainStateObserver;
import app.home.OnboardingStep;
import app.home.AnnouncementHandler;
import app.home.CloudDataHandler;
import app.home.HomeResultHandler;
import app.home.HomeViewModelObserver;
import app.home.StartupViewModel;
import app.home.WindowInsetsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import logging.Logger2;

import app.panel.MapFragment;
import app.panel.PhoneLoginCallback;

import menu.BaseMenuView;
import menu.InfoCenterMenuView;
import menu.MemberMenuView;

import app.mission.MissionFragment;

import app.model.ScooterRide;
import app.avatar.DefaultAvatar;
import app.model.PopupInfo;
import app.model.RentalHistory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import org.json.JSONException;

import com.bumptech.glide.manager.SupportRequestManagerFragment;

import app.pass.TravelPassFragment;

import app.payment2.PaymentDetailFragment;
import app.payment2.PaymentFragment;

import app.payment.PaySheetFragment;

import piggybank.PiggyFragment;

import promotion.PromotionCheckEmailFragment;
import promotion.PromotionHistoryFragment;


import app.rental.RentalViewModel;

import repository.LanguageRepository;

import app.result2.Resource;

import app.dialog.GoRewardsWebFragment;
import app.dialog.RewardFragment;

import scan.ScanViewModel;

import app.scooter.data.ScooterDao;
import app.service.PaymentStatusLoader;


import app.helpcenter.MessagingLauncher;

import tech.velreto.tpdirect.api.TPDLinePay;
import tech.velreto.tpdirect.api.TPDLinePayResult;
import tech.velreto.tpdirect.callback.TPDLinePayResultListener;
import tech.velreto.tpdirect.exception.TPDLinePayException;

import app.util.AppUtils;
import app.util.CryptoUtil;
import app.util.NavigationTarget;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.core.view.ViewCompat;

import app.ui.widget.ChoiceDialog;

import zendesk.messaging.android.DefaultMessagingFactory;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class MainActivity extends BaseActivity
        implements MapFragment.ScooterOverlay, BaseMenuView.OnMenuItemClickListener,
        ScanViewModel.Listener, PiggyFragment.PiggyActionListener, DeleteAccountFragment.Listener,
        SplashAnimator.SplashCallback, MapFragment.Host, PermissionResultListener
{
    /**
     * Created and committed in onCreate under tag "k"; several routing paths check it for null and
     * park the request instead of opening a page.
     */
    public MapFragment mapFragment;
    public FloatingPanelFragment overlayView;
    public ScooterDao screenState;
    public AlertDialogs loginNavigator;
    public MainScreenBindingBase binding;
    public boolean appReady;
    public final AnimatorSet overlayAnimator = new AnimatorSet();
    /**
     * Set through setEnterFromDeepLink and setHighlighted; while this or isNavigating is true,
     * Back clears the map selection instead of leaving the activity.
     */
    public boolean isMapInteractive;
    /**
     * Set through setPendingRefresh and setRentalMode; read together with isMapInteractive in
     * onBackPressed.
     */
    public boolean isNavigating;
    /**
     * URL taken from a type 4 push message; onPause sets it back to null.
     */
    public String pendingMessageUrl;
    public MemberMenuView leftMenuView;
    public InfoCenterMenuView rightMenuView;
    /**
     * Read by onBackPressed only once no page and no menu is open: 1 means plain system back, 2
     * means Back is swallowed, and 0 or any other value falls through to the map checks.
     */
    public int backStackMode = 0;
    /**
     * Set when an NFC link arrives from onNewIntent with no ride active; onAppReady then checks
     * nfcNumber against the map and hides the progress layer.
     */
    public boolean pendingNfcRead;
    public String nfcNumber;
    /**
     * Read from the key_skip_login extra; when true, onCreate shows no splash and canHandleRoutes
     * keeps its initial true.
     */
    public boolean skipLogin;
    /**
     * True from the end of onResume until onStop; an NFC link parked while it is false also shows
     * the progress layer.
     */
    public boolean resumed;
    /**
     * Set when a link or push that needs login arrives while the map cannot take routes yet.
     */
    public boolean routePending;
    /**
     * Starts true; onCreate sets it false when it shows the splash, and while false links and
     * pushes are parked and the splash animator drives the map.
     */
    public boolean canHandleRoutes = true;
    /**
     * Set once the first slideshow frame was scaled to screen width; this class never resets it,
     * so later runs keep the first matrix.
     */
    public boolean matrixScaled;
    /**
     * True from the first scheduled frame until the last frame ends or onPause;
     * maybeStartEventAnimation returns early while it is set.
     */
    public boolean slideshowRunning;
    public SlideshowHandler slideshowHandler;
    public StartupViewModel viewModel;
    /**
     * Promotion popup waiting to be shown; runPendingAction sets it back to null.
     */
    public PopupInfo pendingAction;
    /**
     * SlideshowHandler drops render messages while this is false; a tap on animationView sets it
     * false to stop playback.
     */
    public boolean slideshowVisible;
    /**
     * Limits onAppReady to one refreshConfig call between pauses; onPause resets it.
     */
    public boolean routeInitialized;
    /**
     * Raw list of File frames, rebuilt and sorted by name each time the slideshow starts; its
     * indexes are the arg1 values carried by render messages.
     */
    public final ArrayList slideshowFiles = new ArrayList<>();
    /**
     * Set by onCancel so that the next maybeStartEventAnimation call consumes it and starts
     * nothing.
     */
    public boolean skipEventAnimation;
    /**
     * Target chosen from the last link or push. url and label are fields on the enum constants
     * themselves, so values written onto a constant stay there until overwritten. onPause resets
     * this field to NONE.
     */
    public NavigationTarget pendingRoute = NavigationTarget.NONE;
    public ChoiceDialog userStateHolder;
    public SplashAnimator uiController;
    /**
     * Frame decoded by showSlideshowFrame and displayed by the next render message.
     */
    public Drawable currentSlideshowImage;
    /**
     * Main-looper handler used for hideOverlayRunnable; onPause removes everything posted to it.
     */
    public Handler mainHandler;
    /**
     * Carries the delayed splash-hint message (what 0); cleared when the splash ends.
     */
    public final Handler splashHandler = new Handler(Looper.getMainLooper());
    /** Set once when the splash logo starts shrinking away. */
    public boolean splashDismissed;
    /** Whether the splash hint and progress are showing. */
    public boolean splashHintVisible;

    // connectivity
    @Override
    public final void onConnectivityChanged()
    {
        // Only loss of network is reported; regaining it shows nothing here.
        boolean hasNetwork = isNetworkConnected();
        if (!hasNetwork)
            showNetworkErrorSnackBarOnTop(binding.rootLayout);
    }

    /**
     * Picks the animations by list size. Two entries give enter and exit with no pop animations.
     * Four give enter, exit, popEnter and popExit. Null or any other size, for example three,
     * falls back to slide_in_up and slide_out_down for all four. The transaction is returned
     * uncommitted for the caller to fill and commit.
     */
    public final FragmentTransaction createAnimatedTransaction(List<Integer> customAnimations)
    {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (customAnimations != null && customAnimations.size() == 2)
        {
            transaction.setCustomAnimations(customAnimations.get(0), customAnimations.get(1), 0, 0);
        }
        else if (customAnimations != null && customAnimations.size() == 4)
        {
            transaction.setCustomAnimations(customAnimations.get(0), customAnimations.get(1), customAnimations.get(2), customAnimations.get(3));
        }
        else
        {
            transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        }

        return transaction;
    }

    /**
     * Turns a link into a route. NFC intents are handled first and always end the call. Links
     * without a stored refresh token only trigger phone login. Otherwise the first matching query
     * key picks pendingRoute. createIfNeeded is true from onCreate and false from onNewIntent.
     */
    public final void handleIntentData(Intent data, boolean createIfNeeded)
    {
        if (data != null)
        {
            final String action = data.getAction();
            final Uri uri = data.getData();
            Objects.toString(uri);
            // The NFC action matches case-insensitively; its number is stored in nfcNumber even
            // when it cannot be used now.
            if (action != null && action.equalsIgnoreCase("android.nfc.action.NDEF_DISCOVERED"))
            {
                if (uri != null)
                {
                    nfcNumber = DimensionUtils.getQueryParam(uri, "nfc", "num");
                    // Rental state 1 or an active rental means a ride is on, so the NFC read is
                    // not queued.
                    final boolean isRentalActive = this.preferenceHelper.getRentalState() == 1 ||
                            this.preferenceHelper.isRentalActive();

                    // Only from onNewIntent with no ride on does the read wait for onAppReady; the
                    // progress layer shows only when the screen is not already resumed.
                    if (!isRentalActive && !createIfNeeded)
                    {
                        if (!resumed)
                            setProgressVisible(true);
                        pendingNfcRead = true;
                    }
                }
                // NFC intents never reach the link resolver below, whether or not their URI was
                // present.
                return;
            }

            if (uri != null)
            {
                // Without a refresh token no route is stored. The login prompt is posted to the
                // map's action queue, or routePending records it while the map cannot take routes.
                if (!AppUtils.hasRefreshToken(this.preferenceHelper))
                {
                    if (mapFragment != null && canHandleRoutes)
                        mapFragment.pendingActions.post(new PhoneLoginCallback(mapFragment));
                    else
                        routePending = true;
                    return;
                }

                final String plate = DimensionUtils.getQueryParam(uri, "rental", "plate");
                final String token = DimensionUtils.getQueryParam(uri, "easywallet_addon", "token");
                // The order of checks sets priority. A non-empty rental plate wins over every key
                // below, so a link carrying both a plate and routecoupon opens the rental route.
                if (!plate.isEmpty())
                {
                    NavigationTarget.RENTAL.url = plate;
                    pendingRoute = NavigationTarget.RENTAL;
                }
                else if (DimensionUtils.hasQueryKey(uri, "routecoupon"))
                    pendingRoute = NavigationTarget.ROUTE_COUPON;
                else if (DimensionUtils.hasQueryKey(uri, "routechallenge"))
                    pendingRoute = NavigationTarget.ROUTE_CHALLENGE;
                else if (DimensionUtils.hasQueryKey(uri, "routepayment"))
                    pendingRoute = NavigationTarget.ROUTE_PAYMENT;
                else if (DimensionUtils.hasQueryKey(uri, "linkaccount"))
                {
                    // user_id and galmetia_source go onto the shared ASSOCIATION constant as url
                    // and label, which showUserFragment receives below.
                    final String raw = DimensionUtils.getQueryParam(uri, "linkaccount", "user_id");
                    final String order = DimensionUtils.getQueryParam(uri, "linkaccount", "galmetia_source");
                    pendingRoute = NavigationTarget.ASSOCIATION;
                    pendingRoute.url = raw;
                    pendingRoute.label = order;
                }
                else if (DimensionUtils.hasQueryKey(uri, "easywallet_addon"))
                {
                    pendingRoute = NavigationTarget.PAY;
                    pendingRoute.url = token;
                }
                else if (DimensionUtils.hasQueryKey(uri, "routeRewardEntry"))
                    pendingRoute = NavigationTarget.REWARD_LANDING;
                else if (DimensionUtils.hasQueryKey(uri, "daypass"))
                    pendingRoute = NavigationTarget.DAY_PASS;
                else
                    pendingRoute = NavigationTarget.NONE;
                pendingRoute.toString();
                // With the map ready, each named target opens at once and returns; only NONE
                // breaks out and falls through to the link resolver.
                if (mapFragment != null && canHandleRoutes)
                {
                    switch (pendingRoute)
                    {
                        case RENTAL:
                            // The route is drawn only in rental state 0 or 4; in any other state
                            // the link is dropped but the call still returns.
                            if (preferenceHelper.getRentalState() == 0 || preferenceHelper.getRentalState() == 4)
                                mapFragment.drawRoute(pendingRoute.url);
                            return;

                        case ROUTE_COUPON:
                            showCouponFragment(null);
                            return;

                        case ROUTE_CHALLENGE:
                            showMissionFragment();
                            return;

                        case ROUTE_PAYMENT:
                            showMenuWalletFragment();
                            return;

                        case PAY:
                            showDialogFragment(pendingRoute.url);
                            return;

                        case ASSOCIATION:
                            showUserFragment(pendingRoute.url, pendingRoute.label);
                            return;

                        case REWARD_LANDING:
                            showServiceOrLogin();
                            return;

                        case DAY_PASS:
                            showOrderFragment();
                            return;

                        default:
                            break;
                    }
                }
                else if (pendingRoute == NavigationTarget.RENTAL || pendingRoute == NavigationTarget.ROUTE_COUPON || pendingRoute == NavigationTarget.ROUTE_CHALLENGE || pendingRoute == NavigationTarget.ROUTE_PAYMENT)
                    return;
            }

            // Reached for NONE when routes can be handled. While they cannot, it is reached for
            // PAY, ASSOCIATION, REWARD_LANDING, DAY_PASS and NONE. RENTAL, ROUTE_COUPON,
            // ROUTE_CHALLENGE and ROUTE_PAYMENT instead stay parked in pendingRoute.
            if (uri != null)
            {
                final LanguageRepository repository = viewModel.languageRepository;
                // The link is resolved on a scope built on the background dispatcher (was
                // UriLinkTask), so the main thread is not blocked.
                repository.resolveLink(uri);
            }
        }
    }

    /**
     * Completes a LINE Pay return. Only URIs whose scheme is linepayexample, in any case, are
     * parsed, and both parse outcomes end in updateSelectionStates. hasContainer is true from
     * onCreate and false from onNewIntent. Only the false case shows progress, starts the view
     * model timeout, and later hands back the pending scooter and hides progress.
     */
    public final void handleLinePayResult(Intent data, boolean hasContainer)
    {
        try
        {
            // Built before the intent is checked, so a TPDLinePayException from here or from
            // parsing is logged and the intent is otherwise ignored.
            final TPDLinePay linepay = new TPDLinePay(this, "linepayexample://tech.velreto");
            if (data != null && data.getData() != null)
            {
                data.toString();
                preferenceHelper.getPaymentState();

                final Uri uri = data.getData();
                if (uri.getScheme() == null || !uri.getScheme().equalsIgnoreCase("linepayexample"))
                    return;

                if (!hasContainer)
                {
                    setProgressVisible(true);
                    // The timeout subscription started here is disposed in either callback and in
                    // onPause.
                    viewModel.startTimeout();
                }
                linepay.parseToLinePayResult(this, data.getData(), new TPDLinePayResultListener()
                {
                    @Override public final void onParseFail(int i, String s)
                    {
                        Logger2.warn("oncreate - onParseFail: " + i + ", s: " + s + ", uri: " + uri);
                        // A failed parse only reloads settings; the stored payment state is left
                        // as it was.
                        viewModel.loadSettings();

                        if (!hasContainer)
                        {
                            final RentalViewModel rentalViewModel = mapFragment.rentalViewModel;
                            final ScooterRide pendingPayment = rentalViewModel.pendingScooter;
                            if (pendingPayment != null)
                            {
                                // The scooter held back during payment is handed to
                                // pendingScooterSubject and the field cleared, so a second result
                                // does not resend it.
                                rentalViewModel.pendingScooterSubject.setValue(pendingPayment);
                                rentalViewModel.pendingScooter = null;
                            }

                            if (viewModel.timeoutSubscription != null)
                                viewModel.timeoutSubscription.dispose();

                            setProgressVisible(false);
                        }
                        updateSelectionStates();
                    }

                    @Override public final void onParseSuccess(TPDLinePayResult linePayResult)
                    {
                        linePayResult.getStatus();
                        Objects.toString(uri);
                        linePayResult.getStatus();

                        linePayResult.getOrderNumber();
                        linePayResult.getBankTransactionId();
                        linePayResult.getRecTradeId();

                        final int status = linePayResult.getStatus();
                        // Status 0 sets payment state 0 and the listed codes set state 1. Any
                        // other status leaves the stored state unchanged, but the user status is
                        // still refreshed below.
                        if (status == 0)
                        {
                            preferenceHelper.setPaymentState(0);
                        }
                        else if (status == -3 ||
                                status == 924 ||
                                status == 10003 ||
                                status == 10005 ||
                                status == 10006 ||
                                status == 10008 ||
                                status == 10009 ||
                                status == 10023)
                        {
                            preferenceHelper.setPaymentState(1);
                        }

                        // refreshUserStatus recomputes the red dot and avatar from the payment
                        // state just stored.
                        refreshUserStatus();

                        if (!hasContainer)
                        {
                            final RentalViewModel rentalViewModel = mapFragment.rentalViewModel;
                            final ScooterRide pendingPayment = rentalViewModel.pendingScooter;
                            if (pendingPayment != null)
                            {
                                rentalViewModel.pendingScooterSubject.setValue(pendingPayment);
                                rentalViewModel.pendingScooter = null;
                            }

                            if (viewModel.timeoutSubscription != null)
                                viewModel.timeoutSubscription.dispose();

                            setProgressVisible(false);
                        }
                        updateSelectionStates();
                    }
                });
            }
        }
        catch (TPDLinePayException error)
        {
            Logger2.logError(error);
        }
    }

    /**
     * Handles push extras. The string extra "type" is parsed as an int: 3 opens coupons, 4 opens
     * the message URL, 5 opens missions and 6 opens the wallet, while any other number does
     * nothing. A non-numeric type such as "x" lands in the NumberFormatException handler, which
     * only logs.
     */
    public final void handleTypeExtra(Intent intent)
    {
        Objects.toString(intent);
        Objects.toString(intent.getExtras());
        // Missing extras or a missing type end the call before any parsing.
        if (intent.getExtras() == null || intent.getExtras().getString("type") == null)
            return;

        try
        {
            final int type = Integer.parseInt(intent.getExtras().getString("type"));
            switch (type)
            {
                case 3:
                    // Cases 3, 5 and 6 share one pattern. Without a refresh token only login is
                    // triggered. Otherwise pendingRoute is set, and the page opens only when the
                    // map can take routes.
                    if (!AppUtils.hasRefreshToken(this.preferenceHelper))
                    {
                        if (mapFragment != null && canHandleRoutes)
                            mapFragment.pendingActions.post(new PhoneLoginCallback(mapFragment));
                        else
                            routePending = true;
                    }
                    else
                    {
                        pendingRoute = NavigationTarget.ROUTE_COUPON;
                        if (mapFragment != null && canHandleRoutes)
                            showCouponFragment(null);
                    }
                    break;

                case 4:
                    if (intent.hasExtra("message"))
                    {
                        final String message = intent.getStringExtra("message");
                        // The URL is kept in pendingMessageUrl even when it cannot open yet; an
                        // unparsable message yields an empty string.
                        pendingMessageUrl = parseMessageUrl(message);
                        if (mapFragment != null && canHandleRoutes)
                            openCustomTab(pendingMessageUrl);
                    }
                    break;

                case 5:
                    if (!AppUtils.hasRefreshToken(this.preferenceHelper))
                    {
                        if (mapFragment != null && canHandleRoutes)
                            mapFragment.pendingActions.post(new PhoneLoginCallback(mapFragment));
                        else
                            routePending = true;
                    }
                    else
                    {
                        pendingRoute = NavigationTarget.ROUTE_CHALLENGE;
                        if (mapFragment != null && canHandleRoutes)
                            showMissionFragment();
                    }
                    break;

                case 6:
                    if (!AppUtils.hasRefreshToken(this.preferenceHelper))
                    {
                        if (mapFragment != null && canHandleRoutes)
                            mapFragment.pendingActions.post(new PhoneLoginCallback(mapFragment));
                        else
                            routePending = true;
                    }
                    else
                    {
                        pendingRoute = NavigationTarget.ROUTE_PAYMENT;
                        if (mapFragment != null && canHandleRoutes)
                            showMenuWalletFragment();
                    }
                    break;

                default:
                    break;
            }
        }

        catch (NumberFormatException error)
        {
            intent.getExtras().getString("type");
            Logger2.logError(error);
        }
    }

    /**
     * Reads the "url" field of a JSON message. A malformed message, a missing url key or any other
     * exception is logged and returns "" rather than null.
     */
    public static String parseMessageUrl(String message)
    {
        try
        {
            final JSONObject parsed = new JSONObject(message);
            return parsed.getString("url");
        }
        catch (JSONException error)
        {
            Logger2.warn("Failed to parse message url result with json exception: " + error.getMessage());
        }
        catch (Exception error)
        {
            Logger2.warn("Failed to parse message url result with excpetion: " + error.getMessage());
        }
        return "";
    }

    /**
     * Opens the coupon page under tag "b" with couponCode as arg_coupon_code; links and pushes
     * pass null. The duplicate scan runs only when fragment_container already holds views, and it
     * checks every fragment in the activity's manager.
     */
    public final void showCouponFragment(String couponCode)
    {
        if (binding.fragmentContainer.getChildCount() > 0)
        {
            boolean alreadyExists = false;
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                if (fragment instanceof CouponFragment)
                {
                    alreadyExists = true;
                    break;
                }

            if (alreadyExists)
                return;
        }

        final Fragment fragment = new CouponFragment();
        final Bundle args = new Bundle();
        args.putString("arg_coupon_code", couponCode);
        fragment.setArguments(args);

        replaceFragment(fragment, "b", null);
    }

    /**
     * Replaces the current page in fragment_container and records a back-stack entry named by the
     * tag, so Back restores the previous page. The commit is asynchronous and, like any commit,
     * fails if the activity state was already saved.
     */
    public final void replaceFragment(Fragment fragment, String tag, List<Integer> animations)
    {
        final FragmentTransaction transaction = createAnimatedTransaction(animations);
        transaction.replace(R.id.fragment_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Opens the account-link page with the user id and caller as arguments, and does nothing if
     * such a page already exists.
     */
    public final void showUserFragment(String userId, String caller)
    {
        if (binding.fragmentContainer.getChildCount() > 0)
        {
            boolean alreadyExists = false;
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                if (fragment instanceof AssociationGalmetiaFragment)
                {
                    alreadyExists = true;
                    break;
                }

            if (alreadyExists)
                return;
        }

        final Fragment fragment = new AssociationGalmetiaFragment();
        final Bundle args = new Bundle();
        args.putString(BaseAssociationFragment.GGR_USER_ID_ARG, userId);
        args.putString(BaseAssociationFragment.CALLER_ARG, caller);
        fragment.setArguments(args);
        replaceFragment(fragment, AssociationGalmetiaFragment.Companion.getTAG(), null);
    }

    /**
     * 0 shows the member menu and any other value shows the info menu; the container is emptied
     * first, so only one menu is ever attached.
     */
    public final void showMenuPanel(int which)
    {
        binding.menuContainer.removeAllViews();

        if (which == 0)
        {
            binding.menuContainer.addView(leftMenuView);
            leftMenuView.openMenu();
        }
        else
        {
            binding.menuContainer.addView(rightMenuView);
            rightMenuView.openMenu();
        }
    }

    public final void showMissionFragment()
    {
        // prevent duplicate
        if (binding.fragmentContainer.getChildCount() > 0)
        {
            boolean alreadyExists = false;
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                if (fragment instanceof MissionFragment)
                {
                    alreadyExists = true;
                    break;
                }

            if (alreadyExists)
                return;
        }

        // Tag "c" is shared with the promotion history page, so a back-stack lookup by that tag
        // cannot tell the two apart.
        final Fragment fragment = new MissionFragment();
        List<Integer> animations = null;
        replaceFragment(fragment, "c", animations);
    }

    /**
     * Builds a Custom Tabs VIEW intent by hand. The session extra with a null binder marks it as a
     * custom tab for browsers that support one, with instant apps on and share state 0. If no app
     * handles the URI, the ActivityNotFoundException is logged and nothing opens.
     */
    public final void openCustomTab(String url)
    {
        try
        {
            // Create intent to view in a Custom Tabs container
            final Intent customTabIntent = new Intent("android.intent.action.VIEW");

            if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION"))
            {
                final Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                customTabIntent.putExtras(bundle);
            }
            customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

            final Bundle extras = new Bundle();
            customTabIntent.putExtras(extras);
            customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

            final Uri uri = Uri.parse(url);
            customTabIntent.setData(uri);

            ContextCompat.startActivity(this, customTabIntent, null);
        }
        catch (ActivityNotFoundException error)
        {
            Logger2.logError(error);
        }
    }

    /**
     * Adds the pay sheet over the whole window (android.R.id.content) instead of
     * fragment_container, so the page below stays. Tag "d" blocks a second sheet and names its
     * back-stack entry.
     */
    public final void showDialogFragment(String url)
    {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("d") == null)
        {
            final PaySheetFragment sheet = new PaySheetFragment(url);
            final FragmentManager sheetManager = getSupportFragmentManager();
            final FragmentTransaction transaction = sheetManager.beginTransaction();
            transaction.add(android.R.id.content, sheet, "d");
            transaction.addToBackStack("d");
            transaction.commit();
        }
    }

    /**
     * Opens wallet details flagged with key_open_from_menu under tag "w"; showWalletFragment opens
     * the same page without the flag and without the duplicate check.
     */
    public final void showMenuWalletFragment()
    {
        // prevent duplicate
        if (binding.fragmentContainer.getChildCount() > 0)
        {
            boolean alreadyExists = false;
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                if (fragment instanceof PaymentDetailFragment)
                {
                    alreadyExists = true;
                    break;
                }

            if (alreadyExists)
                return;
        }

        final Fragment fragment = new PaymentDetailFragment();
        final Bundle args = new Bundle();
        args.putBoolean("key_open_from_menu", true);
        fragment.setArguments(args);
        replaceFragment(fragment, "w", null);
    }

    @Override
    public final void openPaymentFragment()
    {
        List<Integer> animations = null;
        replaceFragment(new PaymentFragment(), "f0", animations);
    }

    /**
     * Opens the reward page only when online; offline shows the network error dialog instead. The
     * page's tag is its class's simple name.
     */
    public final void showServiceOrLogin()
    {
        // prevent duplicate
        if (binding.fragmentContainer.getChildCount() > 0)
        {
            boolean alreadyExists = false;
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                if (fragment instanceof RewardFragment)
                {
                    alreadyExists = true;
                    break;
                }

            if (alreadyExists)
                return;
        }

        final boolean isReachable = isNetworkConnected();
        if (isReachable)
        {
            final Fragment fragment = new RewardFragment();
            replaceFragment(fragment, RewardFragment.class.getSimpleName(), null);
        }
        else
            AlertDialogs.showNetworkErrorDialog(this);
    }

    /**
     * showClose is unboxed, so it must not be null; its value becomes arg_show_close for the
     * promotion history page.
     */
    @Override
    public final void showCloseableFragment(final Boolean showClose)
    {
        final boolean show = showClose;
        Fragment fragment = new PromotionHistoryFragment();
        Bundle args = new Bundle();
        args.putBoolean("arg_show_close", show);
        fragment.setArguments(args);
        replaceFragment(fragment, "c", null);
    }

    /**
     * Config is refreshed at most once per resume cycle. An NFC read parked by handleIntentData is
     * checked only if the number is non-empty and the map exists, but the progress layer is hidden
     * and the flag cleared either way.
     */
    @Override
    public final void onAppReady()
    {
        appReady = true;
        if (!routeInitialized)
        {
            routeInitialized = true;
            viewModel.refreshConfig();
        }

        if (pendingNfcRead)
        {
            if (nfcNumber != null && !nfcNumber.isEmpty() && mapFragment != null)
                mapFragment.checkNfcNumber(nfcNumber);
            setProgressVisible(false);
            pendingNfcRead = false;
        }
    }

    /**
     * Called after each LINE Pay result. Acts only when the history detail page is the last
     * fragment in the manager's list and the payment state is 0. In that case the single rental
     * gets result 1, the first list entry gets result 0, and both are re-posted as success so the
     * page redraws. Any other page or state is left untouched.
     */
    public final void updateSelectionStates()
    {
        final int currentFragments = getSupportFragmentManager().getFragments().size();
        if (currentFragments > 0)
        {
            Fragment fragment1 = (Fragment) getSupportFragmentManager().getFragments().get(currentFragments - 1);
            if (fragment1 instanceof HistoryDetailFragment)
            {
                final HistoryDetailViewModel historyViewModel = ((HistoryDetailFragment) fragment1).viewModel;
                if (historyViewModel.preferenceHelper.getPaymentState() == 0)
                {
                    final RentalHistory rental = historyViewModel.rental;
                    if (rental != null)
                    {
                        rental.setPaymentResult(1);
                        final Resource result1 = Resource.success(rental);
                        historyViewModel.rentalLiveData.setValue(result1);
                    }

                    final ArrayList rentals = historyViewModel.rentals;
                    if (rentals != null && rentals.size() > 0)
                    {
                        ((RentalHistory) rentals.get(0)).setPaymentResult(0);
                        final Resource result = Resource.success(rentals);
                        historyViewModel.rentalsLiveData.setValue(result);
                    }
                }
            }

        }
    }

    /**
     * Acts only for a logged-in user while the splash is still up. The splash animator is paused,
     * sent message 5 with no delay, set to state 1 and marked active. The map is then enabled with
     * its overlay controls fully transparent.
     */
    @Override
    public final void prepareMapTransition()
    {
        final boolean loggedIn = AppUtils.hasRefreshToken(preferenceHelper);
        if (!loggedIn)
            return;

        if (!canHandleRoutes)
        {
            final SplashAnimator animator = uiController;
            animator.pause();

            final Message message = new Message();
            message.what = 5;
            animator.frameHandler.sendMessageDelayed(message, 0L);
            animator.state = 1;
            animator.active = true;

            mapFragment.enableMap(true);
            final MapFragment map = mapFragment;
            map.topOverlay.setAlpha(0.0f);
            map.centerPin.setAlpha(0.0f);
            map.bottomCard.setAlpha(0.0f);
            map.scooterBadge.setAlpha(0.0f);
            map.routeButton.setAlpha(0.0f);
        }
    }

    /**
     * Loads frame currentIndex and schedules its render 83 ms later, decoding the drawable
     * synchronously on the calling thread. currentIndex must be a valid index into slideshowFiles.
     * Frame 0 also loads the background image from the holiday event folder.
     */
    public final void showSlideshowFrame(int currentIndex)
    {
        final ArrayList files = slideshowFiles;
        if (files == null || files.isEmpty())
            return;

        final Message message = new Message();
        message.what = SlideshowHandler.MSG_RENDER;
        message.arg1 = currentIndex;
        // The message goes out before the decode below. On the main thread it cannot run until
        // this method returns, so the handler sees the frame loaded here.
        slideshowHandler.sendMessageDelayed(message, SlideshowHandler.FRAME_INTERVAL);
        slideshowRunning = true;

        final File file = (File) files.get(currentIndex);
        currentSlideshowImage = Drawable.createFromPath(file.getPath());

        if (currentIndex == 0)
        {
            // Bg
            final String imagePath = AppUtils.getHolidayEventPath(this) + File.separator + "holiday_event_animation_background.png";
            final Drawable img = Drawable.createFromPath(imagePath);
            binding.animationViewBackground.setBackground(img);
        }
    }

    /**
     * Chooses by ordinal rather than by constant: 0 opens the member menu, 1 the profile, 2 and 5
     * the wallet, 3 payment and 4 history. Any higher ordinal opens the member menu again, so
     * reordering OnboardingStep changes this mapping.
     */
    @Override
    public final void navigateTo(OnboardingStep step)
    {
        switch (step.ordinal())
        {
            case 0:
                showMenuPanel(0);
                break;
            case 1:
                replaceFragment(new ProfileFragment(), "o", null);
                break;
            case 2:
            case 5:
                replaceFragment(new PaymentDetailFragment(), "w", null);
                break;
            case 3:
                replaceFragment(new PaymentFragment(), "f0", null);
                break;
            case 4:
                replaceFragment(new HistoryFragment(), "e", null);
                break;
            default:
                showMenuPanel(0);
                break;
        }
    }

    /**
     * Starts the holiday slideshow only when all of these hold: none is running, no skip is
     * pending, the user is logged in with no ride on, the map has few other fragments, the stored
     * expiry lies in the future, and the event folder holds frames. check is stored as
     * slideshowVisible first, even when the call returns early.
     */
    public final void maybeStartEventAnimation(boolean check)
    {
        slideshowVisible = check;
        if (slideshowRunning)
            return;

        // Any render message left from an earlier run is dropped before the remaining checks.
        slideshowHandler.removeMessages(SlideshowHandler.MSG_RENDER);

        if (skipEventAnimation)
        {
            skipEventAnimation = false;
            return;
        }

        if (!AppUtils.hasRefreshToken(this.preferenceHelper) || preferenceHelper.getRentalState() == 1 || preferenceHelper.isRentalActive())
            return;

        final int fragments = getSupportFragmentManager().getFragments().size();

        boolean hasOverlay = false;
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            // Glide's headless request-manager fragment (was overlay.OverlayBuilder) does not count.
            if (fragment instanceof SupportRequestManagerFragment)
            {
                hasOverlay = true;
                break;
            }

        // The map must be alone enough on screen: fewer than 3 fragments, or fewer than 4 when an
        // the Glide fragment is present, and one of them must be the MapFragment.
        final int fragmentCount = hasOverlay ? 4 : 3;

        if (fragments == 0)
            return;

        Fragment current = null;
        // Example: the map plus one page is 2 fragments, which passes 2 < 3. With the Glide
        // fragment present, map, Glide fragment and one page make 3, which passes 3 < 4. If
        // several MapFragments exist, the last one in the list is kept.
        if (fragments < fragmentCount)
        {
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                if (fragment instanceof MapFragment)
                    current = fragment;
        }

        if (current == null)
            return;

        // Expired Time
        final long expiredTime = preferenceHelper.prefs.getLong("pref_key_event_anim_expired_time", 0L);
        final Calendar now = Calendar.getInstance();
        final Date date = now.getTime();
        now.setTimeInMillis(expiredTime);
        // With the default 0 the expiry is the epoch, so now is never earlier and nothing plays;
        // Date.compareTo gives -1 only when now is strictly before the stored expiry.
        if (date.compareTo(now.getTime()) == -1)
        {
            final File directory = new File(AppUtils.getHolidayEventPath(MainApplication.context));
            if (!directory.exists())
                return;

            // Gathering Images
            if (directory.isDirectory())
            {
                // listFiles returns null on an I/O error, which ends the call with the old frame
                // list untouched.
                final File[] files = directory.listFiles();
                if (files == null)
                    return;

                final ArrayList arrayList = slideshowFiles;
                arrayList.clear();

                // Only .png files other than the background image become frames.
                for (File file : files)
                    if (file.getName().endsWith(".png") && !file.getName().equals("holiday_event_animation_background.png"))
                        arrayList.add(file);
                // Names compare as plain strings, so frame_10.png sorts before frame_2.png; frames
                // play in order only when their numbers have equal width.
                if (arrayList.size() > 1)
                    Collections.sort(arrayList, new FileNameComparator());

                // An empty frame list makes showSlideshowFrame return without scheduling anything.
                showSlideshowFrame(0);
            }
        }
    }

    @Override
    public final void showOrderFragment()
    {
        replaceFragment(new TravelPassFragment(), "o", null);
    }

    // ProgressLayout
    public final void setProgressVisible(boolean show)
    {
        if (show)
            binding.progressLayout.setVisibility(View.VISIBLE);
        else
            binding.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public final void showWalletFragment()
    {
        replaceFragment(new PaymentDetailFragment(), "w", null);
    }

    @Override
    public final void setPendingRefresh(boolean needRefresh)
    {
        isNavigating = needRefresh;
    }

    @Override
    public final void setEnterFromDeepLink(boolean state)
    {
        isMapInteractive = state;
    }

    @Override
    public final void showHistoryFragment()
    {
        replaceFragment(new HistoryFragment(), "e", null);
    }

    /**
     * Adds rather than replaces, so the page below stays in fragment_container and returns on
     * Back; the animations follow createAnimatedTransaction's size rules.
     */
    @Override
    public final void onPermissionResult(Fragment fragment, String tag, List<Integer> animations)
    {
        final FragmentTransaction transaction = createAnimatedTransaction(animations);
        transaction.add(R.id.fragment_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public final void openUrl(String url)
    {
        final Fragment fragment = new WebViewFragment();
        final Bundle args = new Bundle();
        args.putString("arg_url", url);
        fragment.setArguments(args);
        // A freshly created fragment has no tag yet, so getTag() returns null and the web page is
        // added with no tag and an unnamed back-stack entry.
        onPermissionResult(fragment, fragment.getTag(), null);
    }

    /**
     * Back is handled in this order. With any page open, fragments are scanned for one that
     * consumes Back, and otherwise the system pops the top page. With no page open, open menus
     * close first, then backStackMode decides, then a selected map state is reset. Only after all
     * of these does the activity leave.
     */
    @Override
    public final void onBackPressed()
    {
        if (binding.fragmentContainer.getChildCount() > 0)
        {
            // The scan goes in the manager's order and stops at the first fragment that consumes
            // Back; fragments of other types are passed over.
            for (Fragment fragment : getSupportFragmentManager().getFragments())
            {
                if (fragment instanceof WebViewFragment)
                {
                    final WebViewFragment webFragment = (WebViewFragment) fragment;
                    if (webFragment.webView.canGoBack())
                    {
                        webFragment.webView.goBack();
                        return;
                    }
                }
                else if (fragment instanceof GoRewardsWebFragment)
                {
                    final GoRewardsWebFragment webFragment = (GoRewardsWebFragment) fragment;
                    if (webFragment.binding.webView.canGoBack())
                    {
                        webFragment.binding.webView.goBack();
                        return;
                    }
                }
                else if (fragment instanceof BaseAssociationFragment)
                {
                    ((BaseAssociationFragment) fragment).redirectToApp();
                    return;
                }
                else if (fragment instanceof CheckCorporateEmailFragment || fragment instanceof CorporateDetailFragment)
                {
                    // Pops the back stack down to and including its second entry, keeping only the
                    // first; for example, entries A, B, C, D leave only A. At least two entries
                    // must exist.
                    final int id = getSupportFragmentManager().getBackStackEntryAt(1).getId();
                    getSupportFragmentManager().popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    return;
                }
                else if (fragment instanceof PromotionCheckEmailFragment)
                {
                    // Only an enabled email check page pops this way; otherwise the scan goes on
                    // and the normal pop follows.
                    if (((PromotionCheckEmailFragment) fragment).enabled)
                    {
                        final int id = getSupportFragmentManager().getBackStackEntryAt(1).getId();
                        getSupportFragmentManager().popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        return;
                    }
                }
                else if (fragment instanceof CouponFragment || fragment instanceof TravelPassFragment)
                    viewModel.loadSettings();
            }

            // Coupon and day-pass pages reload settings in the scan but do not consume Back, so
            // they still reach this pop.
            super.onBackPressed();
        }
        else if (leftMenuView.getChildCount() != 0 || rightMenuView.getChildCount() != 0)
        {
            // Both menus are closed even when only one of them was open.
            leftMenuView.closeMenu();
            rightMenuView.closeMenu();
        }
        else if (backStackMode == 1)
            super.onBackPressed();
        else if (backStackMode == 2)
            return;
        else if (isMapInteractive || isNavigating)
        {
            // With no map fragment, Back is swallowed here and the activity stays.
            if (mapFragment != null)
            {
                mapFragment.rentalViewModel.clearSelectedMarker();
                mapFragment.resetMap();
            }
        }
        else
            super.onBackPressed();
    }

    public void onClickBack(View view)
    {
        onBackPressed();
    }

    public void onClickClose(View view)
    {
        onBackPressed();
    }

    public void onClickInfoMenu(View view)
    {
        showMenuPanel(1);
    }

    public void onClickUserMenu(View view)
    {
        showMenuPanel(0);
    }

    /**
     * Order matters here. The binding must exist before any view or helper that uses it. The
     * splash decision sets canHandleRoutes before MapFragment is created. The view model and its
     * observers are set up before the launch intent is handled, because handleIntentData reads
     * viewModel.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The static flag is set only by the success callback, so a failed initialisation is tried
        // again on the next onCreate.
        if (!MessagingLauncher.initialized)
        {
            final String data = CryptoUtil.decrypt(getString(R.string.zendesk_chat_channel_id));
            final DefaultMessagingFactory factory = new DefaultMessagingFactory();
            // Was MessagingInitTask launched on MessagingSetup.scope; its success callback
            // (KeyboardDelegateImpl kind 22) marks messaging ready, its failure callback
            // (CallbackHandler kind 3) only logs.
            zendesk.android.Zendesk.initialize(this, data,
                    zendesk -> MessagingLauncher.initialized = true,
                    error -> Objects.toString(error),
                    factory);
        }

        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 31)
        {
            // Was splash.{Modern,Legacy}SplashScreen.install() of core-splashscreen, whose API 31
            // resources do not link here: the platform splash is removed as soon as it may exit,
            // since this screen draws its own splash.
            getSplashScreen().setOnExitAnimationListener(splashView -> splashView.remove());
        }

        binding = (MainScreenBindingBase) BindingInflater.setContentBinding(this, R.layout.activity_main);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.default_thin_gray)));

        loginNavigator = new AlertDialogs(this);
        mainHandler = new Handler(Looper.getMainLooper());
        slideshowHandler = new SlideshowHandler(Looper.getMainLooper());
        uiController = new SplashAnimator(binding, this);

        leftMenuView = new MemberMenuView(this, preferenceHelper, binding.userButton);
        leftMenuView.setMenuItemClickListener(this);

        rightMenuView = new InfoCenterMenuView(this, binding.infoButton);
        rightMenuView.setMenuItemClickListener(this);

        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(this, 0));

        overlayView = new FloatingPanelFragment(getApplicationContext());
        overlayView.setActivity(this);
        binding.adsContainer.addView(overlayView);

        final Intent data = getIntent();
        if (data != null)
        {
            if (data.hasExtra("key_skip_login"))
                skipLogin = data.getBooleanExtra("key_skip_login", false);

            // The splash shows only for launcher, link and NFC starts without key_skip_login; the
            // ads panel starts transparent and routes stay parked meanwhile.
            if (getIntent().getAction() != null && (getIntent().getAction().equalsIgnoreCase("android.intent.action.MAIN")
                    || getIntent().getAction().equalsIgnoreCase("android.intent.action.VIEW")
                    || getIntent().getAction().equalsIgnoreCase("android.nfc.action.NDEF_DISCOVERED"))
                    && !skipLogin)
            {
                binding.splashContainer.setVisibility(View.VISIBLE);
                binding.splashContainer.setAlpha(1.0f);
                binding.splashIcon.setScaleX(1.0f);
                binding.splashIcon.setScaleY(1.0f);
                overlayView.setAlpha(0f);
                canHandleRoutes = false;
            }
        }

        // Was MultiClickListener kind 3: a tap on the slideshow ends it.
        binding.animationView.setOnClickListener(view -> {
            slideshowVisible = false;
            binding.animationView.setVisibility(View.GONE);
            binding.animationViewBackground.setVisibility(View.GONE);
        });
        ViewCompat.setOnApplyWindowInsetsListener(binding.mapContainer, new WindowInsetsListener(0));
        // Was helpers.AdsInsetsListener: the ads panel keeps clear of the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.adsContainer, new WindowInsetsListener(0));
        // Was helpers.ComposeGroupHelper: the menu buttons keep clear of the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.menuButtonLayout, (view, insets) -> {
            view.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0);
            return insets;
        });
        // Was insets.MenuInsetsListener: the open menu keeps clear of both system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.menuContainer, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(0, bars.top, 0, bars.bottom);
            return insets;
        });
        ViewCompat.setOnApplyWindowInsetsListener(binding.animationContainer, new WindowInsetsListener(1));

        // attach MapFragment
        if (mapFragment == null)
        {
            mapFragment = new MapFragment();
            mapFragment.listener = this;
            // With the splash up the map starts unpaused; onPause pauses it only once routes can
            // be handled.
            if (!canHandleRoutes)
                mapFragment.setMapPaused(false);
            final FragmentManager fragmentManager = getSupportFragmentManager();

            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.map_container, mapFragment, "k");
            transaction.commit();
        }

        // obtain the StartupViewModel from this activity's store
        final ViewModelProvider.Factory viewModelFactory = settingsHelper;
        final ViewModelStore viewModelStore = getViewModelStore();
        final CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // Going through the activity's store returns the same StartupViewModel across
        // configuration changes; the key built below matches the default key
        // ViewModelProvider.get(Class) would use.
        final ViewModelProvider provider = new ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras);
        final Class<StartupViewModel> modelClass = StartupViewModel.class;
        final String qualifiedName = modelClass.getCanonicalName();
        if (qualifiedName == null)
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

        // Every observer uses this activity as its LifecycleOwner, so each is removed when the
        // activity is destroyed.
        viewModel.navigationDoneLiveData.observe(this, new MainStateObserver(this, 0));
        viewModel.emptyEventLiveData.observe(this, new MainStateObserver(this, 2));
        viewModel.closeLiveData.observe(this, new MainEventObserver(this, 2));
        viewModel.firstBooleanLiveData.observe(this, new MainDeepLinkObserver(this, 2));
        viewModel.itemsLiveData.observe(this, new MainBannerObserver(this, 2));
        viewModel.loadingStateLiveData.observe(this, new MainStateObserver(this, 3));
        viewModel.announcementLiveData.observe(this,  new MainEventObserver(this, 3));
        viewModel.refreshLiveData.observe(this, new MainDeepLinkObserver(this, 3));
        viewModel.settingsLiveData.observe(this, new MainBannerObserver(this, 3));
        viewModel.privacyAcceptedLiveData.observe(this, new MainStateObserver(this, 4));
        viewModel.stringResultLiveData.observe(this, new MainEventObserver(this, 0));
        viewModel.eventLiveData.observe(this, new MainDeepLinkObserver(this, 0));
        viewModel.resultLiveData.observe(this, new MainBannerObserver(this, 0));
        viewModel.bannerLiveData.observe(this, new MainStateObserver(this, 1));
        viewModel.featureToggleLiveData.observe(this, new MainEventObserver(this, 1));
        viewModel.languageRepository.liveData.observe(this, new MainDeepLinkObserver(this, 1));
        viewModel.forceUpdateLiveData.observe(this, new MainBannerObserver(this, 1));
        // Config is fetched here only with a refresh token; onAppReady may fetch it again in the
        // same cycle.
        if (AppUtils.hasRefreshToken(viewModel.preferenceHelper))
            viewModel.refreshConfig();

        // A relaunch from the recents list carries the old launch intent, so that intent is not
        // handled a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0)
        {
            handleIntentData(getIntent(), true);
            handleTypeExtra(getIntent());
            handleLinePayResult(getIntent(), true);
        }

        preferenceHelper.syncPending = true;
    }

    /**
     * Runs the same three handlers as onCreate with false flags, so NFC reads may be parked and
     * LINE Pay results show progress while they are parsed.
     */
    @Override
    public final void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        handleIntentData(intent, false);
        handleTypeExtra(intent);
        handleLinePayResult(intent, false);
    }

    /**
     * Stops what is tied to the visible screen: the payment timeout, every mainHandler post
     * including a pending panel re-show, the splash animator, the slideshow and its views, and the
     * ads auto-scroll. routeInitialized, pendingMessageUrl and pendingRoute are reset so the next
     * resume starts from scratch.
     */
    @Override
    public final void onPause()
    {
        super.onPause();

        if (viewModel.timeoutSubscription != null)
            viewModel.timeoutSubscription.dispose();

        mainHandler.removeCallbacksAndMessages(null);

        uiController.pause();

        slideshowHandler.removeMessages(SlideshowHandler.MSG_RENDER);
        binding.animationView.setVisibility(View.GONE);
        binding.animationViewBackground.setVisibility(View.GONE);
        slideshowRunning = false;
        routeInitialized = false;
        pendingMessageUrl = null;

        pendingRoute = NavigationTarget.NONE;

        // The map is paused only once routes can be handled; before that it is left as the splash
        // set it.
        if (canHandleRoutes)
        {
            if (mapFragment != null)
                mapFragment.setMapPaused(true);
        }
        overlayView.scrollHandler.removeMessages(0);
    }

    /**
     * During the splash, the animator is sent message 4 after 400 ms when it is active in state 0,
     * and the map is enabled. Otherwise the holiday slideshow is tried. Start-up data is fetched
     * on every resume, and payment config only when a refresh token exists.
     */
    @Override
    public final void onResume()
    {
        super.onResume();

        if (!canHandleRoutes)
        {
            final SplashAnimator animator = uiController;
            if (animator.active && animator.state == 0)
            {
                final Message message = new Message();
                message.what = 4;
                animator.frameHandler.sendMessageDelayed(message, 400L);
            }
            mapFragment.enableMap(true);
        }
        else
            maybeStartEventAnimation(false);

        final StartupViewModel startupViewModel = viewModel;
        // The account is reloaded on every resume. Config is reloaded only when a refresh token
        // exists.
        // The start-up data (app info): the subscription is kept by the view model, the answer
        // is cached and applied, an error is announced. (Was accountRepository.load with
        // StartupHandler / StartupCallback / StartupErrorHandler kind 2.)
        startupViewModel.cacheRepository.fetchAppInfo()
                .doOnSubscribe(new HomeResultHandler(startupViewModel, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(new CloudDataHandler(startupViewModel, 2), new AnnouncementHandler(startupViewModel, 2)));

        if (AppUtils.hasRefreshToken(startupViewModel.preferenceHelper))
        {
            // The payment config (was ConfigCallable with ConfigTransform / StartupHandler /
            // StartupCallback kind 0): the result goes to resultLiveData.
            Observable.create(new PaymentStatusLoader(startupViewModel.configRepository)).firstOrError()
                    .doOnSubscribe(new HomeViewModelObserver(startupViewModel, 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConsumerSingleObserver<>(new HomeResultHandler(startupViewModel, 0), new CloudDataHandler(startupViewModel, 0)));
        }

        resumed = true;
    }

    public void onRewardActivate(View view)
    {
        Toast.makeText(view.getContext(), "TODO activate", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        resumed = false;
    }

    /**
     * hide false re-shows the ads panel 375 ms later through hideOverlayRunnable. hide true
     * cancels any pending re-show and fades the pager from 1 to 0 while sliding it right by its
     * own width, for example 0 to 1080 px on a 1080 px pager. The slide takes 200 ms on an
     * anticipate curve; the panel is then removed from adsContainer and its auto-scroll is
     * stopped.
     */
    @Override
    public final void animateOverlay(final boolean hide)
    {
        final Runnable hideCallback = hideOverlayRunnable;

        if (!hide)
            mainHandler.postDelayed(hideCallback, 375L);
        else
        {
            mainHandler.removeCallbacks(hideCallback);
            final FloatingPanelFragment panelFragment = overlayView;
            final AnimatorListenerAdapter endCallback = new AnimatorListenerAdapter()
            {
                @Override
                public final void onAnimationEnd(Animator animation)
                {
                    super.onAnimationEnd(animation);
                    binding.adsContainer.removeAllViews();
                }
            };
            final AnimatorSet animatorSet = new AnimatorSet();
            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(panelFragment.pager, "alpha", new float[]{1.0F, 0.0F});
            final View pager = panelFragment.pager;
            final ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(pager, "translationX", new float[]{0.0F, (float) pager.getWidth()});
            animatorSet.setDuration(200L);
            animatorSet.setInterpolator(new AnticipateInterpolator());
            animatorSet.addListener(new AlphaResetListener(panelFragment, endCallback));
            animatorSet.playTogether(new Animator[]{alphaAnimator, translationAnimator});
            animatorSet.start();
            panelFragment.scrollHandler.removeMessages(0);
        }
    }

    /**
     * Re-attaches the panel only when it is not already adsContainer's first child, so the same
     * view is never added twice, then fades it in and restarts auto-scroll.
     */
    public final Runnable hideOverlayRunnable = new Runnable()
    {
        @Override
        public final void run()
        {
            if (!(binding.adsContainer.getChildAt(0) instanceof FloatingPanelFragment))
            {
                binding.adsContainer.removeAllViews();
                binding.adsContainer.addView(overlayView);
                overlayView.fadeInAndAutoScroll();
            }
        }
    };

    /**
     * Safe to call from any thread: the route is drawn on the UI thread and skipped if the map is
     * gone by then.
     */
    @Override
    public final void showRouteOnMap(final String sessionKey)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public final void run()
            {
                final MapFragment map = mapFragment;
                if (map != null)
                    map.drawRoute(sessionKey);
            }
        });
    }

    @Override
    public final void setBackStackMode(int mode)
    {
        backStackMode = mode;
    }

    /**
     * Offline shows the network error dialog. Online sets skipEventAnimation so the next slideshow
     * check does nothing, then launches start-up.
     */
    @Override
    public final void onCancel()
    {
        final boolean connected = AppUtils.hasInternetConnection(getApplicationContext());
        if (!connected)
            AlertDialogs.showNetworkErrorDialog(this);
        else
        {
            skipEventAnimation = true;
            viewModel.launchStartup(this);
        }
    }

    @Override
    public final void onDismissed()
    {
    }

    @Override
    public final void refreshUserStatus()
    {
        // The red dot shows when onboarding is incomplete, the payment state is not 0, or the
        // email state is not 2. With all three satisfied, it shows only for an associated pocket
        // whose credit card state is not 1; card state 0, for example, shows it.
        boolean showRedNotifyPoint;

        if (!AppUtils.isOnboardingComplete(this.preferenceHelper)
                || this.preferenceHelper.getPaymentState() != 0
                || this.preferenceHelper.getEmailState() != 2)
            showRedNotifyPoint = true;
        else
            showRedNotifyPoint = this.preferenceHelper.isPocketAssociated() && this.preferenceHelper.getCreditcardState() != 1;
        binding.notifyPoint.setVisibility(showRedNotifyPoint ? View.VISIBLE : View.GONE);

        // An avatar id other than -1 uses its drawable, and nothing changes when drawableOf
        // returns 0. -1 loads the saved avatar file, and a missing file decodes to null, which
        // clears the button image.
        if (this.preferenceHelper.getAvatarDefaultId() != -1)
        {
            final int drawable = DefaultAvatar.drawableOf(this.preferenceHelper.getAvatarDefaultId());
            if (drawable != 0)
                binding.userButton.setImageResource(drawable);
        }
        else
        {
            Bitmap bitmap = BitmapFactory.decodeFile(AppUtils.getAvatarPath(getApplicationContext()));
            binding.userButton.setImageBitmap(bitmap);
        }

        if (mapFragment != null)
            mapFragment.refreshMapState();
    }

    @Override
    public final void showPaymentFragment()
    {
        replaceFragment(new ProfileFragment(), "o", null);
    }

    // ------------------------------------------------
    // Pages shown over the map call these (camera, photo viewer, promotion email)
    // ------------------------------------------------

    /** The camera page: the system bars are hidden until exitFullScreen. */
    public final void enterFullScreen()
    {
        // Swiping from an edge shows the bars briefly without leaving full screen.
        final WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    public final void exitFullScreen()
    {
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).show(WindowInsetsCompat.Type.systemBars());
    }

    /** A ride photo opened from the history detail is shown full screen. */
    public final void onSubPageOpened()
    {
        enterFullScreen();
    }

    public final void onSubPageClosed()
    {
        exitFullScreen();
    }

    /** Every page over the map is closed at once (the whole back stack is popped). */
    public final void onDismissAllFragment(View view)
    {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the map itself was committed
        // without a back-stack entry and stays.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    // ------------------------------------------------
    // MapFragment.ScooterOverlay: what the map asks of the screen around it
    // ------------------------------------------------

    /** "Complete the outstanding payment" confirmed from the error list: the wallet opens. */
    @Override
    public final void onDismiss()
    {
        showWalletFragment();
    }

    /** "Continue registration" confirmed: the start screen the stored session calls for opens. */
    @Override
    public final void onRefresh()
    {
        // Posting null re-runs the navigationDoneLiveData observer registered in onCreate;
        // LiveData.setValue must be called on the main thread.
        viewModel.navigationDoneLiveData.setValue(null);
    }

    /** Same as onRefresh, for the second registration prompt. */
    @Override
    public final void onReload()
    {
        viewModel.navigationDoneLiveData.setValue(null);
    }

    /** "Pay now" for an outstanding payment: the wallet opens as from the menu. */
    @Override
    public final void onShowDetail()
    {
        showMenuWalletFragment();
    }

    /** Help from the ride panel: the chat opens. */
    @Override
    public final void onHelp()
    {
        viewModel.launchStartup(this);
    }

    /** The event entry on the map: the holiday slideshow plays if it is due. */
    @Override
    public final void onEventTriggered()
    {
        maybeStartEventAnimation(true);
    }

    @Override
    public final void refreshLayout()
    {
        refreshUserStatus();
    }

    @Override
    public final void reloadScooters()
    {
        // Does nothing before the map fragment exists.
        if (mapFragment != null)
            mapFragment.rentalViewModel.refreshScooters(1);
    }

    /** A place or scooter selected on the map hides the ads panel. */
    @Override
    public final void setActive(boolean active)
    {
        // true hides the ads panel and false schedules its return.
        animateOverlay(active);
    }

    @Override
    public final void setHighlighted(boolean highlighted)
    {
        setEnterFromDeepLink(highlighted);
    }

    @Override
    public final void setRentalMode(boolean rentalMode)
    {
        setPendingRefresh(rentalMode);
    }

    /** The ads panel is shown again (true) or slid away (false). */
    @Override
    public final void setOverlayEnabled(boolean enabled)
    {
        // enabled is inverted because animateOverlay takes a hide flag.
        animateOverlay(!enabled);
    }

    @Override
    public final void setVisible(boolean visible)
    {
        overlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // ------------------------------------------------
    // PiggyFragment.PiggyActionListener, DeleteAccountFragment.Listener
    // ------------------------------------------------

    @Override
    public final void navigateBack()
    {
        onBackPressed();
    }

    /** The account was deleted: local data is cleared and phone login starts over. */
    @Override
    public final void onConfirm()
    {
        AppUtils.clearUserData(viewModel.sessionManager, preferenceHelper);
        startActivity(AppUtils.createPhoneVerificationIntent(this));
        // finish() removes this screen, so Back from phone verification cannot return to the
        // deleted account's map.
        finish();
    }

    /**
     * The LINE Pay promotion kept from the start-up data: its picture (downloaded to
     * filesDir/<id>.png when enabled) and text are shown, and confirming opens the payment
     * details.
     */
    public final void runPendingAction(PopupInfo popup)
    {
        final File image = new File(getFilesDir(), popup.getId() + ".png");
        // The picture is read only when the popup is enabled and its file exists; otherwise the
        // dialog receives a null bitmap.
        final Bitmap bitmap = popup.enabled && image.exists() ? BitmapFactory.decodeFile(image.getPath()) : null;
        AlertDialogs.showLinePayDialog(this, bitmap, popup.getDescription(),
                getString(R.string.general_button_ok), getString(R.string.general_button_cancel),
                new app.home.MenuActionListener(this));
        // Cleared once the dialog is requested, so this field cannot run the same promotion again.
        pendingAction = null;
    }

    /**
     * Plays the frames on the main looper. Each MSG_RENDER shows the drawable that
     * showSlideshowFrame loaded for arg1, then loads and schedules arg1 + 1. After the last frame
     * it hides the view and calls applyEventResponse.
     */
    public final class SlideshowHandler extends Handler
    {
        private static final int MSG_RENDER = 0;
        /**
         * 83 ms per frame is about 12 frames a second; 24 frames, for example, last about 2 s.
         */
        private static final int FRAME_INTERVAL = 83;

        public SlideshowHandler(Looper looper)
        {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message)
        {
            super.handleMessage(message);
            if (message.what == MSG_RENDER)
            {
                if (!slideshowVisible)
                    return;

                binding.animationView.setVisibility(View.VISIBLE);
                final Drawable image = currentSlideshowImage;
                if (image != null)
                {
                    binding.animationView.setImageDrawable(image);
                    // scale the first frame to the screen width once
                    if (!matrixScaled && message.arg1 == 0)
                    {
                        final Matrix matrix = binding.animationView.getImageMatrix();
                        final float intrinsicWidth = binding.animationView.getDrawable().getIntrinsicWidth();
                        final float scale = getResources().getDisplayMetrics().widthPixels / intrinsicWidth;
                        matrix.postScale(scale, scale);
                        binding.animationView.setImageMatrix(matrix);
                        matrixScaled = true;
                    }
                }

                final int nextIndex = message.arg1 + 1;
                final ArrayList files = slideshowFiles;
                // Example with 10 frames: nextIndex 1 to 6 keeps the background visible, and
                // nextIndex 7 (10 - 3) starts its 249 ms fade. Frames 8 and 9 then play without
                // it, and arg1 9 gives nextIndex 10, which ends playback.
                if (nextIndex < files.size())
                {
                    if (nextIndex < files.size() - 3)
                        binding.animationViewBackground.setVisibility(View.VISIBLE);
                    showSlideshowFrame(nextIndex);
                    if (nextIndex == files.size() - 3)
                    {
                        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.animationViewBackground, "alpha", new float[]{1.0F, 0.0F});
                        alphaAnimator.setDuration(249L);
                        alphaAnimator.start();
                        alphaAnimator.addListener(new HideSecondaryAnimatorListener(MainActivity.this));
                    }
                }
                else
                {
                    // Clearing slideshowRunning lets a later maybeStartEventAnimation call start a
                    // new run.
                    binding.animationView.setVisibility(View.GONE);
                    binding.animationView.clearAnimation();
                    slideshowRunning = false;
                    // (was CallbackAdapter kind 10's target)
                    MainActivity.this.viewModel.applyEventResponse();
                }
            }
        }
    }

}

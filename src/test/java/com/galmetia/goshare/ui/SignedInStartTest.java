/*
 * Drives the whole app end to end under Robolectric against a local HTTP backend. Before each
 * test, signIn starts BackendServer, installs every route set, signs in PHONE, and seeds both the
 * server records and the app's PreferenceHelper so the app starts signed in. Each test then
 * launches SplashActivity, follows its started intent into MainActivity, and acts by clicks, new
 * intents, pushes or dispatched touches. The route objects are shared both ways: tests set them to
 * shape the replies and read them to check what the app sent. waitFor is how every step waits: it
 * lets real time pass for background network threads and advances the paused main looper, so any
 * step that depends on a reply must go through it.
 */
package com.galmetia.goshare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import ui.corporate.CheckCorporateEmailFragment;
import ui.corporate.CorporateDetailFragment;
import ui.corporate.EnterCorporateEmailFragment;
import app.databinding.DeleteAccountBinding;
import app.helpcenter.MessagingLauncher;
import app.onboarding.editname.DeleteAccountFragment;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.app.Notification;
import android.app.NotificationManager;
import com.galmetia.goshare.service.FCMService;
import com.google.firebase.messaging.RemoteMessage;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import androidx.camera.core.CameraImageSource;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import app.payment2.PaymentRequestDetailFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import app.dialog.RewardFragment;
import app.dialog.RewardState;
import app.filter.FilterBottomSheet;
import app.invoice.InvoiceSettingsFragment;
import androidx.databinding.DataBindingUtil;
import app.databinding.AssociationBindingBase;
import app.otp.AssociationFinishFragment;
import app.otp.AssociationGalmetiaFragment;
import app.otp.OtpVerifyFragment;
import app.panel.MapFragment;
import app.model.ScooterRide;
import app.payment.PaySheetFragment;
import app.panel.ReceiptDialogFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import app.coupon.CouponFragment;
import app.mission.MissionCompleteDialog;
import app.mission.MissionFragment;
import app.pass.PassHistoryFragment;
import app.pass.PassPurchaseSheet;
import app.pass.PassReceiptFragment;
import app.pass.TravelPassFragment;
import app.receipt.adapter.PassReceiptViewHolder;
import app.receipt.adapter.SendButtonViewHolder;
import app.payment2.PaymentDetailFragment;
import app.payment2.PaymentFragment;
import app.receipt.adapter.MissionItem;
import app.onboarding.editname.EditAvatarDialog;
import app.onboarding.editname.EditEmailFragment;
import app.onboarding.editname.EditNameFragment;
import app.onboarding.editname.ProfileFragment;
import app.receipt.adapter.CardItem;
import app.receipt.adapter.ToolbarItem;
import app.ui.widget.ChoiceDialog;
import com.galmetia.goshare.ui.onboarding.phonelogin.PhoneVerificationActivity;
import app.dialog2.WebViewFragment;
import app.receipt.adapter.CouponCardItem;
import com.galmetia.goshare.ui.onboarding.tutorial.TutorialFragment;
import app.receipt.adapter.CouponCardItem;
import app.receipt.adapter.CouponItem;
import promotion.PromotionHistoryFragment;
import promotion.PromotionVerificationFragment;
import promotion.PromotionCheckEmailFragment;
import app.databinding.EmailVerifyBinding;
import app.databinding.NotifyEmailBindingBase;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import trip.history.HistoryDetailFragment;
import trip.history.HistoryDetailPhotoFragment;
import trip.history.HistoryFragment;
import app.scan.ScooterPhotoFragment;
import app.scan.TakePhotoFragment;
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.ViewArticleActivity;
import zendesk.support.request.RequestActivity;
import standin.AccountRoutes;
import standin.BackendServer;
import standin.ChatRoutes;
import standin.HelpCenterRoutes;
import standin.PayRoutes;
import standin.RideRoutes;
import standin.RewardRoutes;
import standin.ShellRoutes;
import standin.SignIn;
import cynevik.CyneVikDialog;
import host.CountdownServiceHost;

/**
 * A signed-up user starts the app: the splash hands on to the main screen, whose map shows the stand-in's scooters.
 * Native graphics: texts are measured as drawn, so the screens are laid out as a user sees them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class SignedInStartTest {
    /**
     * Phone number the test user signs in with; backend.users, ride.trips and the wallet and
     * rewards lookups are all keyed by it, while the account maps keyed by user id need
     * backend.users.get(PHONE).id.
     */
    private static final String PHONE = "+886911000111";
    private BackendServer backend;
    /**
     * Route sets installed on the backend in signIn. Tests write into them (scooters, expenses,
     * codes, flags such as pay.paid) to shape replies, and read them back to see what the app
     * sent.
     */
    private RideRoutes ride;
    private AccountRoutes account;
    private PayRoutes pay;
    private ShellRoutes shell;
    private RewardRoutes rewards;
    private HelpCenterRoutes help;
    private ChatRoutes chat;
    /**
     * Access token from the sign-in reply; tests that call the backend directly with OkHttp send
     * it as a Bearer header so the calls count as this user's.
     */
    private String token;

    /**
     * Order matters here: the route sets must be installed before SignIn.signIn talks to the
     * backend, and the user record is only looked up after sign-in.
     */
    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(8089);
        account = AccountRoutes.install(backend);
        pay = PayRoutes.install(backend);
        ride = RideRoutes.install(backend);
        shell = ShellRoutes.install(backend);
        rewards = RewardRoutes.install(backend);
        help = HelpCenterRoutes.install(backend);
        // The chat routes are set up with withRealtime(0); the chat test later depends on
        // chat.subscriptions and chat.reply from this setup.
        chat = ChatRoutes.install(backend).withRealtime(0);
        JSONObject reply = SignIn.signIn(backend, PHONE);
        token = reply.getString("access_token");
        backend.users.get(PHONE).email = "mei@example.com";
        backend.users.get(PHONE).emailVerified = true;
        // Licence and ID scanned and verified: the stand-in's profile gives status 3, which may rent.
        String userId = backend.users.get(PHONE).id;
        // These four maps are keyed by the user id, not by PHONE, which is why the id is read from
        // the user record first.
        account.dlStates.put(userId, 1);
        account.idStates.put(userId, 1);
        account.dlScanRefs.put(userId, "dl-scan-1");
        account.idScanRefs.put(userId, "id-scan-1");
        // A card bound earlier (binding goes through the billing gateway, which the stand-in declines).
        backend.users.get(PHONE).cards.add(Map.of("id", "card-1", "type", 1, "last_four_code", "4242"));
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Adds the validated capability to the active network, so the app's connectivity checks
        // see a working connection under Robolectric.
        Shadows.shadowOf(connectivity.getNetworkCapabilities(connectivity.getActiveNetwork())).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Writes through the same application context the launched activities use, so MainActivity
        // finds tokens and states already set and the user does not have to sign in.
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.setAccessToken(token);
        prefs.setRefreshToken(reply.getString("refresh_token"));
        // The stored states match the backend seeding above (email verified, scans and card
        // present), so the app has no reason to send the user into onboarding.
        prefs.setEmailState(2);
        prefs.setUserStatus(1);
        prefs.setNetverifyDlState(1);
        prefs.setNetverifyIdState(1);
        prefs.setCreditcardState(1);
        // Written as raw keys on the helper's underlying preferences; launchMain then asserts that
        // the splash hands on to MainActivity.
        prefs.prefs.edit().putBoolean("pref_key_tos_agree", true).putBoolean("pref_key_tutorial_done", true).apply();
        // Installed before any activity starts, so the countdown service that counts ride time on
        // the rental card can run in the ride tests.
        CountdownServiceHost.install();
    }

    /**
     * Undoes state that outlives a test: the server's port, and the process-wide camera bitmap and
     * recognized text set through static setters by the photo test.
     */
    @After
    public void stop() {
        // Closing the server also means that an app instance left over from this test can no
        // longer reach it.
        backend.close();
        CameraImageSource.setBitmap(null);
        TextRecognition.setRecognizedText(List.of());
    }

    @Test
    public void theMapShowsTheScooters() throws Exception {
        // start() returns only after the splash has played out and the main screen can handle
        // routes.
        MainActivity activity = start();
        // The map is found by type here; the other tests look it up by the tag "k", which finds
        // the same fragment.
        MapFragment map = (MapFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MapFragment).findFirst().get();
        // A non-null googleMap means the map can take camera moves. A pendingList of three means
        // all scooters from RideRoutes have been loaded, so markers can follow.
        waitFor(() -> map.googleMap != null && map.rentalViewModel.pendingList.size() == 3);
        // The user pans the map to the two scooters near Taipei 101; the third, across town, stays off screen.
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.0335, 121.565), 16f));
        // Waits for at least two markers; the set equality below then requires exactly these two
        // positions, so a third marker at another position fails it.
        waitFor(() -> map.googleMap.getMarkers().size() >= 2);
        // Positions are compared as "lat,lon" strings built from double values, e.g. 25.033 prints
        // as "25.033", so the expected strings must be written as the doubles print.
        assertEquals(Set.of("25.033,121.5654", "25.034,121.5645"), map.googleMap.getMarkers().stream()
                .map(marker -> marker.getPosition().latitude + "," + marker.getPosition().longitude).collect(Collectors.toSet()));
    }

    @Test
    public void aStoredTokenTheBackendNoLongerKnowsIsRefreshedAtStart() throws Exception {
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        // An access token the backend never issued, which the app must replace.
        prefs.setAccessToken("no-longer-valid");
        // The expiry is set an hour ahead (3,600,000 ms), so the token looks current by time; only
        // the backend's refusal can make the app refresh it.
        prefs.setAccessTokenExpiredTime(System.currentTimeMillis() + 3_600_000L);
        // start() goes through the whole launch, during which the profile request is refused and
        // the refresh has to happen.
        MapFragment map = start().mapFragment;
        waitFor(() -> map.googleMap != null && map.rentalViewModel.pendingList.size() == 3);
        // The app's new token is the stand-in's: the profile answers to it.
        String refreshed = map.preferenceHelper.getAccessToken();
        // Any value but the old one passes here; the call below is what shows the new token is one
        // the backend knows.
        assertTrue(!"no-longer-valid".equals(refreshed));
        // A direct call to the profile endpoint with the new token must return 200, proving the
        // backend accepts it.
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "v1/users/self")
                .header("Authorization", "Bearer " + refreshed).build()).execute().code());
    }

    @Test
    public void aScooterTappedOnTheMapIsReservedUnlockedItsTrunkOpenedParkedBeepedResumedAndReturnedInAWarningAreaAchievingAMission() throws Exception {
        // Leaves SC-0001 reserved on the backend (state 1), as reserveFromTheMap waits for.
        MapFragment map = reserveFromTheMap(start());
        // The centre button is disabled while a request is in flight; tapping before it is enabled
        // again would do nothing.
        waitFor(() -> map.scooterInfoPanel.centerButton.isEnabled());
        map.scooterInfoPanel.centerButton.performClick();
        // From here the backend's scooter state is the proof of each step: 2 after unlocking, 3
        // after parking, 0 after the return.
        waitFor(() -> ride.scooters.get("SC-0001").state == 2);
        // Riding, the countdown service counts the ride time on the rental card.
        TextView time = map.topPanelView.rideCard.binding.mTitleView;
        // The pattern accepts 00:01 to 00:09, so the countdown must have ticked at least once but
        // not yet reached ten seconds.
        waitFor(() -> time.getText().toString().matches("00:0[1-9]"));
        // Kept so that later checks can show the time moved on after the tips closed and did not
        // restart on parking.
        String counted = time.getText().toString();
        // The first ride's tips show over the map; closed, the riding scooter's panel is what the user sees.
        CyneVikDialog tips = shownPage((MainActivity) map.requireActivity(), CyneVikDialog.class);
        // The tips are checked as laid out in the window, so a covered or unlabelled button in
        // them fails here, even though performClick would still reach it.
        ReadableScreen.assertReadable(tips.requireView());
        tips.requireView().findViewById(R.id.back_btn).performClick();
        // After the tips close, the whole window is checked, which is the riding panel the user
        // now faces.
        ReadableScreen.assertReadable(map.requireActivity().getWindow().getDecorView());
        // Waits for a new tick after the tips closed, showing that the count keeps running behind
        // the dialog.
        waitFor(() -> !time.getText().toString().equals(counted));
        // The right button, after its tip, opens the trunk.
        map.scooterInfoPanel.rightButton.performClick();
        // The right button's first tap only raises the tip as a ChoiceDialog; its positive button
        // is what sends the trunk action.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChoiceDialog && ShadowDialog.getLatestDialog().isShowing());
        // Reference to the current ScooterRide before the trunk action; the wait below compares by
        // identity to learn that the view model has replaced it with the answer's object.
        ScooterRide riding = map.rentalViewModel.currentScooter;
        ((ChoiceDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        // The backend records each action code it receives; code 4 arriving is the trunk request
        // landing.
        waitFor(() -> ride.scooters.get("SC-0001").actions.contains(4));
        // The left button parks the scooter and resumes the ride. Each tap waits for the answer to the one before
        // (the app takes the ride from it): an older answer handled after a newer one would set the older state.
        waitFor(() -> map.rentalViewModel.currentScooter != riding && map.rentalViewModel.currentScooter.getState() == 2);
        // The new ScooterRide in state 2 shows the trunk answer has been handled, so this tap
        // cannot be overtaken by it.
        map.scooterInfoPanel.leftButton.performClick();
        // State 3 on the backend is the parked scooter.
        waitFor(() -> ride.scooters.get("SC-0001").state == 3);
        // Parked, the ride time goes on from where it was.
        waitFor(() -> map.rentalViewModel.currentScooter.getState() == 3);
        // A string comparison works because both are zero-padded "mm:ss" of the same length, e.g.
        // "00:07" compares greater than "00:04".
        assertTrue(time.getText().toString().compareTo(counted) > 0);
        // Parked, the beep button makes the scooter beep.
        ScooterRide parked = map.rentalViewModel.currentScooter;
        map.scooterInfoPanel.beepButton.performClick();
        // Action code 1 reaching the backend and a new ride object in the app both have to hold
        // before the next tap.
        waitFor(() -> ride.scooters.get("SC-0001").actions.contains(1) && map.rentalViewModel.currentScooter != parked);
        // The left button, parked, resumes the ride, which the backend shows as state 2 again.
        map.scooterInfoPanel.leftButton.performClick();
        waitFor(() -> ride.scooters.get("SC-0001").state == 2);
        // Riding, the centre button asks to return. The scooter stands in a parking area that needs the rider's
        // confirmation: the return dialog's confirm brings the reminder, whose confirm returns it; the receipt shows.
        ride.warningAreas.add(new double[]{25.033, 121.5654, 50});
        // This ride is the last one an ongoing mission needs.
        Map<String, Object> threeRides = rewards.rewards(backend.users.get(PHONE)).missions.get(1);
        // missions.get(1) is the map the backend serves, so these in-place changes are what the
        // app reads, and the final assertion reads the same map back.
        threeRides.put("state", RewardRoutes.ONGOING);
        threeRides.put("mission_progress_value", 2.0);
        // Both the app's ride state and the button's enabled state are needed; a tap while
        // disabled is dropped.
        waitFor(() -> map.rentalViewModel.currentScooter.getState() == 2 && map.scooterInfoPanel.centerButton.isEnabled());
        map.scooterInfoPanel.centerButton.performClick();
        // returnDialog is set as soon as it is created but has no view until it is laid out, so
        // both are waited for.
        waitFor(() -> map.returnDialog != null && map.returnDialog.getView() != null);
        map.returnDialog.getView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChoiceDialog && ShadowDialog.getLatestDialog().isShowing());
        ChoiceDialog reminder = (ChoiceDialog) ShadowDialog.getLatestDialog();
        // The reminder must carry the warning-area text, and the scooter is still in state 2,
        // showing the return dialog's confirm alone did not return it.
        assertEquals(map.getString(R.string.error_dialog_body_warning_parking_area_description), reminder.messageView.getText().toString());
        assertEquals(2, ride.scooters.get("SC-0001").state);
        reminder.positiveButton.performClick();
        // State 0 is the scooter returned; the single trip counted next shows the ride was closed
        // once and not twice.
        waitFor(() -> ride.scooters.get("SC-0001").state == 0);
        assertEquals(1, ride.trips.get(PHONE).size());
        // The receipt's tag is "y" and the mission dialog's "a"; shownFragment waits until each
        // tag is found with the right type.
        shownFragment((MainActivity) map.requireActivity(), "y", ReceiptDialogFragment.class);
        // The receipt tells the mission is achieved.
        shownFragment((MainActivity) map.requireActivity(), "a", MissionCompleteDialog.class);
        // The backend moved the mission from ONGOING to COMPLETE when the ride ended.
        assertEquals(RewardRoutes.COMPLETE, threeRides.get("state"));
    }

    @Test
    public void theFilterOfAVipMemberShowsOnlyTheCompanysScooters() throws Exception {
        // A VIP corporate record for the user; the app learns of it through the backend, and the
        // wait below checks it has reached the app's preferences.
        AccountRoutes.Corporate corporate = new AccountRoutes.Corporate();
        corporate.email = "mei@corp.example";
        corporate.vip = true;
        account.corporates.put(backend.users.get(PHONE).id, corporate);
        // A fourth scooter near the others with service type 2; it is the only marker expected
        // once the exclusive filter is on.
        RideRoutes.Scooter own = new RideRoutes.Scooter("SC-0004", "VIP-0004", 25.0336, 121.565, 1);
        own.serviceType = 2;
        ride.add(own);
        MainActivity activity = start();
        MapFragment map = (MapFragment) activity.getSupportFragmentManager().findFragmentByTag("k");
        // All three conditions must hold before filtering: the map ready, scooters loaded and the
        // VIP flag stored, or the exclusive choice would not apply.
        waitFor(() -> map.googleMap != null && map.rentalViewModel.pendingList.size() == 3 && map.preferenceHelper.getCorporateVip());
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.0335, 121.565), 16f));
        map.filterButton.performClick();
        // The filter sheet's tag is "a"; its binding exists only once its view is created, hence
        // the wait below.
        FilterBottomSheet filter = shownFragment(activity, "a", FilterBottomSheet.class);
        waitFor(() -> filter.binding != null && filter.binding.radioGroup.isShown());
        // Checking the radio button directly runs the group's change listener, as a tap on it
        // would.
        filter.binding.radioGroup.check(R.id.exclusive_radiobtn);
        // Exactly one marker, at latitude 25.0336, must remain: the company's scooter, with the
        // other two hidden.
        waitFor(() -> map.googleMap.getMarkers().size() == 1 && map.googleMap.getMarkers().get(0).getPosition().latitude == 25.0336);
    }

    @Test
    public void anOpenPaymentRequestShowsOnTheMapsAttentionCardWhichOpensThePaymentRequestsWhereItIsPaid() throws Exception {
        // One open expense of 600 for the user; the asserts below read that amount back from the
        // app and then as "$600" on screen.
        pay.addExpense(backend.users.get(PHONE), 0, 600);
        MainActivity activity = start();
        MapFragment map = (MapFragment) activity.getSupportFragmentManager().findFragmentByTag("k");
        // The info card is shared by several messages, so its title is compared with the
        // payment-request string to be sure this one is showing.
        waitFor(() -> map.topPanelView.infoCard.isShown()
                && activity.getString(R.string.payment_request_card_title).contentEquals(map.topPanelView.infoCard.binding.titleView.getText()));
        map.topPanelView.infoCard.binding.cardView.performClick();
        // The payment requests page has the tag "f0"; hasData below means the request list has
        // loaded and not just started.
        PaymentFragment requests = shownFragment(activity, "f0", PaymentFragment.class);
        waitFor(() -> requests.getViewModel().getRequestResult().getValue() != null && requests.getViewModel().getRequestResult().getValue().hasData());
        assertEquals(600, requests.getViewModel().getRequestResult().getValue().data.getExpenses().get(0).getAmount());
        // The expense opens its detail, whose pay button pays it with the card (the gateway charges now).
        waitFor(() -> composeTexts(requests.requireView()).stream().anyMatch(text -> text.contains("$600")));
        tapComposeText(requests.requireView(), "$600");
        // The detail page opens without a tag, so it is found by type once it has a view.
        PaymentRequestDetailFragment detail = shownPage(activity, PaymentRequestDetailFragment.class);
        // Set only now, so the charge made by the pay button succeeds while the earlier loading is
        // unaffected.
        pay.paid = true;
        waitFor(() -> composeTexts(detail.requireView()).contains(activity.getString(R.string.payment_request_detail_pay_now)));
        tapComposeText(detail.requireView(), activity.getString(R.string.payment_request_detail_pay_now));
        // The backend marks the expense paid only when the charge went through.
        waitFor(() -> Boolean.TRUE.equals(pay.wallet(backend.users.get(PHONE)).expenses.get(0).get("paid")));
    }

    /** The texts a Compose screen shows, each clickable node's merged with its children's. */
    private static List<String> composeTexts(View composeView) {
        // Nodes without text are dropped. The list keeps semantics order, so the same text can
        // appear more than once.
        return composeNodes(composeView).stream().map(SignedInStartTest::nodeText).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /** Taps the clickable Compose node whose text holds the given one (Compose screens have no views to click). */
    private static void tapComposeText(View composeView, String part) {
        // Takes the first node whose text contains part and which has a click action; if none
        // matches, get() throws and the test fails.
        SemanticsNode target = composeNodes(composeView).stream().filter(node -> nodeText(node) != null && nodeText(node).contains(part)
                && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null).findFirst().get();
        // The click action is invoked directly, so no touch is dispatched and nothing is checked
        // about the node's place or cover.
        SemanticsConfigurationKt.getOrNull(target.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** A Compose screen's semantics nodes (merged), laid out first as the screen is now. */
    private static List<SemanticsNode> composeNodes(View composeView) {
        // The view passed must be the ComposeView itself, whose only child is its root; the cast
        // fails for any other view.
        RootForTest root = (RootForTest) ((ViewGroup) composeView).getChildAt(0);
        // Measuring and laying out first makes the semantics tree reflect the latest recomposition
        // rather than the last frame.
        root.measureAndLayoutForTest();
        // The true argument asks for the merged tree, so a clickable row carries its children's
        // texts.
        return SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true);
    }

    /** A node's text lines joined, or null for a node without text. */
    private static String nodeText(SemanticsNode node) {
        // Text is a list of AnnotatedString; entries are joined with a space, e.g. "$600" and
        // "Unpaid" become "$600 Unpaid".
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        return text == null ? null : text.stream().map(AnnotatedString::getText).collect(Collectors.joining(" "));
    }

    @Test
    public void theScootersOwnReportOverTheWebsocketPausesTheRideAndShowsItsRange() throws Exception {
        // The scooter status socket is opened on port 8090; the finally block closes it even if an
        // assertion fails, so the port is free for the next test.
        ride.withStatusSocket(8090);
        try {
            MapFragment map = reserveFromTheMap(start());
            waitFor(() -> map.scooterInfoPanel.centerButton.isEnabled());
            map.scooterInfoPanel.centerButton.performClick();
            // The app must both ride and be connected to the socket, or the status sent next would
            // reach no one.
            waitFor(() -> ride.scooters.get("SC-0001").state == 2 && !ride.socket.clients.isEmpty());
            // The scooter pauses itself with 40% left: the card takes the pause look and counts the pause time.
            ride.scooters.get("SC-0001").state = 5;
            // The backend state is set to 5 first and then pushed with 40 left, so the server and
            // the push agree if the app asks the server again.
            ride.socket.sendStatus("SC-0001", 5, 40);
            TextView subtitle = map.topPanelView.rideCard.binding.mSubtitleView;
            TextView pause = map.topPanelView.rideCard.binding.mTitleView;
            // Both must hold at once: the card's subtitle switched to the pause caption and the
            // title counting the pause from 00:00 to 00:02.
            waitFor(() -> subtitle.getText().toString().equals(map.getString(R.string.title_current_pause_time))
                    && pause.getText().toString().equals("00:02"));
            // With 40 sent, the panel must read 20 followed by the km unit string.
            assertEquals("20" + map.getString(R.string.mileage_km), map.scooterInfoPanel.rangeText.getText().toString());
        } finally {
            ride.socket.close();
        }
    }

    @Test
    public void aStopServiceAnnouncementOrAForcedUpdateHoldsTheUserInADialog() throws Exception {
        // Any non-empty announcement text is expected to be shown word for word in the holding
        // dialog.
        shell.announcement = "Service paused for maintenance";
        // launchMain clears activities left from a previous launch, so a second start in the same
        // test begins from the splash again.
        MainActivity paused = start();
        waitFor(() -> paused.userStateHolder != null && paused.userStateHolder.isShowing());
        // userStateHolder is the dialog that keeps the user from the map; its message must be the
        // announcement as set.
        assertEquals("Service paused for maintenance", paused.userStateHolder.messageView.getText().toString());
        // A forced update (rule 2) offers no "later".
        shell.rule = 2;
        MainActivity outdated = start();
        waitFor(() -> outdated.userStateHolder != null && outdated.userStateHolder.isShowing());
        assertEquals(outdated.getString(R.string.force_update_body_version_available), outdated.userStateHolder.messageView.getText().toString());
        // A gone negative button leaves the user no way past the dialog but updating.
        assertEquals(View.GONE, outdated.userStateHolder.negativeButton.getVisibility());
    }

    @Test
    public void anNfcTagOnAScooterReservesIt() throws Exception {
        // launchMain returns the controller rather than the activity, since the next steps need it
        // to deliver a new intent.
        ActivityController<MainActivity> main = launchMain();
        // Android pauses the running screen (singleTask), hands it the tag's link and resumes it; the link is read
        // once the map is back.
        main.pause().newIntent(new Intent("android.nfc.action.NDEF_DISCOVERED", Uri.parse("galmetia://nfc?num=MAA-0002"))).resume().postResume();
        // The tag's num value reaches the backend and reserves SC-0002, state 1.
        waitFor(() -> ride.scooters.get("SC-0002").state == 1);
        // The app's own ride state must match the backend before the test ends.
        waitFor(() -> main.get().mapFragment.rentalViewModel.currentScooter.getState() == 1);
    }

    @Test
    public void aScootersQrCodeLinkReservesItByItsPlate() throws Exception {
        ActivityController<MainActivity> main = launchMain();
        // The helper read from the map fragment uses the same preferences the app writes the tip
        // flag into.
        PreferenceHelper prefs = main.get().mapFragment.preferenceHelper;
        // The first request only shows the service-area tip; the code is scanned again.
        for (int scan = 0; scan < 2; scan++) {
            // Each round delivers the same link again through pause, newIntent and resume, as a
            // second scan would.
            main.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("galmetia://open?rental&plate=MAA-0002"))).resume().postResume();
            // The first round waits for the tip flag to turn false. In the second round it is
            // already false, so the wait passes at once and the reservation is checked below.
            waitFor(() -> !prefs.prefs.getBoolean("pref_key_show_service_area_tip", true));
        }
        // The plate in the link finds SC-0002, and the second request reserves it.
        waitFor(() -> ride.scooters.get("SC-0002").state == 1);
        waitFor(() -> main.get().mapFragment.rentalViewModel.currentScooter.getState() == 1);
    }

    @Test
    public void theNearestScooterButtonSelectsTheScooterClosestToTheUsersFixWhichIsReservedFetchingTheRouteToIt() throws Exception {
        // Permission is granted and GPS turned on before start(), so the map can ask for locations
        // as soon as it is up.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MapFragment map = (MapFragment) start().getSupportFragmentManager().findFragmentByTag("k");
        waitFor(() -> map.googleMap != null && map.rentalViewModel.pendingList.size() == 3);
        // Without a fix the button finds nothing; the user then stands nearer the second scooter than the first.
        waitFor(() -> map.recommendView.isShown());
        // Checks that the nearest-scooter view, as laid out, is labelled and not covered before it
        // is tapped.
        ReadableScreen.assertReadable(map.requireActivity().getWindow().getDecorView());
        map.recommendView.centerButton.performClick();
        // With no known location the view model emits message code 15 at once, so the check runs
        // right after the tap without a wait.
        assertEquals(Integer.valueOf(15), map.rentalViewModel.messageCodeSubject.getValue());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.0338);
        here.setLongitude(121.5646);
        // This position is closer to SC-0002 than to the first scooter, so the nearest search must
        // pick SC-0002.
        Shadows.shadowOf(locations).simulateLocation(here);
        waitFor(() -> map.rentalViewModel.lastLocation != null);
        Thread.sleep(600);
        map.recommendView.centerButton.performClick();
        // The second tap uses the known location and selects the nearest marker synchronously.
        assertEquals("SC-0002", map.rentalViewModel.selectedMarker.getId());
        // The scooter's panel takes the button's place; reserving it from where the user stands fetches the walking
        // route to it.
        waitFor(() -> map.panelContainer.getChildAt(0) == map.scooterInfoPanel && map.scooterInfoPanel.isShown());
        ReadableScreen.assertReadable(map.requireActivity().getWindow().getDecorView());
        // As with a map tap, the first tap only shows the service-area tip and the second
        // reserves.
        for (int tap = 0; tap < 2; tap++) {
            waitFor(() -> map.scooterInfoPanel.centerButton.isEnabled());
            map.scooterInfoPanel.centerButton.performClick();
        }
        waitFor(() -> ride.scooters.get("SC-0002").state == 1 && map.rentalViewModel.currentScooter.getState() == 1);
        // The backend counts directions requests; at least one shows the walking route was
        // fetched.
        waitFor(() -> ride.directions > 0);
    }

    @Test
    public void linksOpenTheirPages() throws Exception {
        // A link that starts the app opens its page once the splash has played; later ones reach the running screen.
        ActivityController<MainActivity> main = launchMain(new Intent(Intent.ACTION_VIEW, Uri.parse("galmetia://open?routecoupon")));
        // The coupon page's tag is "b", the mission page's "c".
        shownFragment(main.get(), "b", CouponFragment.class);
        // A later link reaches the running screen through pause, newIntent and resume, as Android
        // does for a singleTask activity.
        main.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("galmetia://open?routechallenge"))).resume().postResume();
        shownFragment(main.get(), "c", MissionFragment.class);
        // The rewards landing shows the user's rewards state once loaded (activated already: earn more).
        pay.wallet(backend.users.get(PHONE)).rewardState = 2;
        main.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("galmetia://open?routeRewardEntry"))).resume().postResume();
        // The reward page is tagged by its class name; its content only shows once the state has
        // loaded.
        RewardFragment rewards = shownFragment(main.get(), "RewardFragment", RewardFragment.class);
        waitFor(() -> rewards.requireView().findViewById(R.id.reward_content).isShown());
        assertEquals(RewardState.ALREADY_ACTIVATED, rewards.viewModel.rewardState.getValue());
    }

    @Test
    public void aLinkAccountLinkBindsThePartnerAccountByTheTextedCode() throws Exception {
        ActivityController<MainActivity> main = launchMain();
        // The link carries the partner user id that is bound at the end.
        main.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("galmetia://open?linkaccount&user_id=partner-7&galmetia_source=web"))).resume().postResume();
        // The pages of this flow are looked up by the tags their companion objects give.
        AssociationGalmetiaFragment start = shownFragment(main.get(), AssociationGalmetiaFragment.Companion.getTAG(), AssociationGalmetiaFragment.class);
        // The confirm button is only used once the page has a selected association to bind.
        waitFor(() -> start.selectedAssociation != null);
        ((AssociationBindingBase) DataBindingUtil.getBinding(start.requireView())).buttonOcDeleteYes.performClick();
        OtpVerifyFragment otp = shownFragment(main.get(), OtpVerifyFragment.Companion.getTAG(), OtpVerifyFragment.class);
        String userId = backend.users.get(PHONE).id;
        // The code appears in associationCodes when the backend has texted it; the OTP binding
        // must exist before text is set.
        waitFor(() -> account.associationCodes.containsKey(userId) && otp.binding != null);
        // A wrong code is refused on the screen; the texted one binds the partner account.
        otp.binding.otpView.setText("000000".equals(account.associationCodes.get(userId)) ? "111111" : "000000");
        // The code just set is made to differ from the texted one: 111111 when the texted code is
        // 000000, and 000000 otherwise.
        otp.submitOtp();
        // The icon showing marks the refusal on the screen, with nothing bound yet.
        waitFor(() -> otp.binding.iconImage.isShown());
        otp.binding.otpView.setText(account.associationCodes.get(userId));
        otp.submitOtp();
        shownFragment(main.get(), AssociationFinishFragment.Companion.getTAG(), AssociationFinishFragment.class);
        // Only the texted code binds, linking the user id to the partner id from the link.
        assertEquals("partner-7", account.associations.get(userId));
    }

    @Test
    public void anEasyWalletLinkOpensTheAddOnSheetWhosePurchaseShowsItsPaymentPage() throws Exception {
        ActivityController<MainActivity> main = launchMain();
        main.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("galmetia://open?easywallet_addon&token=wallet-token-1"))).resume().postResume();
        // The sheet's tag is "d"; its action button is enabled only once it is ready to buy.
        PaySheetFragment sheet = shownFragment(main.get(), "d", PaySheetFragment.class);
        waitFor(() -> sheet.binding != null && sheet.binding.actionButton.isEnabled());
        sheet.binding.actionButton.performClick();
        // String.valueOf turns a null URL into "null", so the wait keeps polling until a page has
        // loaded instead of failing on null.
        waitFor(() -> String.valueOf(Shadows.shadowOf(sheet.binding.webView).getLastLoadedUrl()).endsWith("uupay/pay?token=wallet-token-1"));
    }

    @Test
    public void eachPushShowsItsNotificationWhichOpensItsPage() throws Exception {
        ActivityController<MainActivity> main = launchMain();
        // Coupons (3), missions (5) and the wallet (6) open their pages; a message (4) opens its link.
        assertEquals(CouponFragment.class, openedPush(main, "3", null).getClass());
        // Each push returns the page on top after its notification is opened, so each page class
        // is checked in turn.
        assertEquals(MissionFragment.class, openedPush(main, "5", null).getClass());
        assertEquals(PaymentDetailFragment.class, openedPush(main, "6", null).getClass());
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The drain on the line above leaves only what this push starts, so the next started
        // activity is the link's.
        openedPush(main, "4", "{\"url\":\"https://rides.example/news\"}");
        Intent tab = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The message push opens its link as a started activity with the url as its data.
        assertEquals("https://rides.example/news", tab.getDataString());
    }

    /** A push of the given type arrives; its notification is shown and opened. Returns the page then on top. */
    private static Fragment openedPush(ActivityController<MainActivity> main, String type, String message) throws InterruptedException {
        // The gcm.n.* keys make the RemoteMessage carry a notification title and body; "type" and
        // "message" are data entries the service reads.
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "News " + type);
        push.putString("gcm.n.body", "Something for you");
        push.putString("type", type);
        if (message != null) push.putString("message", message);
        // A fresh service is created and fed the message directly, bypassing Firebase delivery.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(push));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The notification is looked up by an id equal to the push type, e.g. id 3 for type "3"; a
        // different id returns null and the next line fails.
        Notification shown = Shadows.shadowOf(notifications).getNotification(Integer.parseInt(type));
        assertEquals("News " + type, Shadows.shadowOf(shown).getContentTitle().toString());
        // Opening it hands its intent to the running screen.
        main.pause().newIntent(Shadows.shadowOf(shown.contentIntent).getSavedIntent()).resume().postResume();
        // Ten rounds of 25 ms real sleep and 100 ms looper time give the page about a second of
        // main-looper time to open.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The page on top is taken to be the last fragment the manager lists.
        List<Fragment> pages = main.get().getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    @Test
    public void aReservationIsCancelledFromTheRentalCard() throws Exception {
        // Leaves SC-0001 reserved, state 1, with the rental card about to show.
        MapFragment map = reserveFromTheMap(start());
        waitFor(() -> map.topPanelView.rideCard.isShown());
        // The cancel button is checked for a label and for cover before it is clicked.
        ReadableScreen.assertReadable(map.requireActivity().getWindow().getDecorView());
        map.topPanelView.rideCard.findViewById(R.id.btn_cancel).performClick();
        // State 0 on the backend means the reservation was cancelled.
        waitFor(() -> ride.scooters.get("SC-0001").state == 0);
    }

    /** Taps the scooter near Taipei 101 on the map and reserves it from its panel. */
    private MapFragment reserveFromTheMap(MainActivity activity) throws InterruptedException {
        // The map is found by the tag "k" so that this helper works on any started activity,
        // including the touch test's.
        MapFragment map = (MapFragment) activity.getSupportFragmentManager().findFragmentByTag("k");
        waitFor(() -> map.googleMap != null && map.rentalViewModel.pendingList.size() == 3);
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.0335, 121.565), 16f));
        // Picks the marker at latitude 25.033, which is SC-0001, as the final wait in this helper
        // checks; get() throws if it is not there.
        Marker marker = map.googleMap.getMarkers().stream().filter(m -> m.getPosition().latitude == 25.033).findFirst().get();
        // performMarkerClick runs the map's marker click listener, which opens the scooter's
        // panel.
        map.googleMap.performMarkerClick(marker);
        // The first tap only shows the service-area tip; the second reserves.
        for (int tap = 0; tap < 2; tap++) {
            waitFor(() -> map.scooterInfoPanel.centerButton.isEnabled());
            map.scooterInfoPanel.centerButton.performClick();
        }
        // The backend state 1 is the reservation made by the second tap.
        waitFor(() -> ride.scooters.get("SC-0001").state == 1);
        return map;
    }

    @Test
    public void theTripHistoryOpensAnOutstandingRideWhichIsPaidAndItsReturnPhotoTakenAndUploaded() throws Exception {
        // Makes the ride on the backend directly: action -1 posts a rental, then actions 2 and 5
        // go to the scooter's actions endpoint in that order, leaving one trip for PHONE.
        for (int action : new int[] {-1, 2, 5}) {
            // A negative action selects the rental path and body; the others post to the scooter's
            // actions.
            String path = action < 0 ? "v2/rentals" : "v2/scooters/SC-0001/actions";
            String body = action < 0 ? "{\"scooter_id\":\"SC-0001\",\"plate\":\"MAA-0001\",\"source\":0,\"corporate_type\":0}" : "{\"action\":" + action + "}";
            // Each response is closed, since OkHttp holds the connection until the body is closed.
            new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer " + token)
                    .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute().close();
        }
        // The ride's charge was declined; the card gateway charges now.
        ride.trips.get(PHONE).get(0).paid = false;
        // The card gateway charges from now, so paying from the detail succeeds.
        pay.paid = true;
        MainActivity activity = start();
        // The history page's tag is "e".
        HistoryFragment history = openMemberMenuPage(activity, R.string.header_history, "e", HistoryFragment.class);
        waitFor(() -> history.adapter.items.stream().anyMatch(item -> item instanceof CardItem));
        ReadableScreen.assertReadable(history.requireView());
        // A ride card's subtitle starts with the plate before " / ", so splitting gives e.g.
        // "MAA-0001".
        assertEquals(List.of("MAA-0001"), history.adapter.items.stream().filter(item -> item instanceof CardItem)
                .map(item -> ((CardItem) item).data.subTitle.split(" / ")[0]).collect(Collectors.toList()));
        // Adapter index of the first ride card, reused later to open the ride again.
        int row = history.adapter.items.indexOf(history.adapter.items.stream().filter(item -> item instanceof CardItem).findFirst().get());
        // The row's title is the ride's day.
        assertEquals(android.text.format.DateFormat.format("yyyy/M/d", ride.trips.get(PHONE).get(0).startedAt).toString(),
                ((CardItem) history.adapter.items.get(row)).data.topTitle.split(" ")[0]);
        // The ride opens its detail, whose photo row asks for the return photo and opens the camera.
        waitFor(() -> history.binding.historyRecyclerView.findViewHolderForAdapterPosition(row) != null);
        // The view holder exists only once the row is laid out, which the wait above ensured.
        history.binding.historyRecyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HistoryDetailFragment));
        HistoryDetailFragment detail = (HistoryDetailFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HistoryDetailFragment).findFirst().get();
        // The outstanding ride's card offers to pay it; paid, the detail loads again.
        waitFor(() -> detail.adapter != null && detail.adapter.items.stream().anyMatch(item -> item instanceof CardItem && ((CardItem) item).data.outstanding));
        // The first CardItem in the detail is the ride's card, whose pay button is tapped.
        int card = detail.adapter.items.indexOf(detail.adapter.items.stream().filter(item -> item instanceof CardItem).findFirst().get());
        waitFor(() -> detail.binding.historyRecyclerView.findViewHolderForAdapterPosition(card) != null);
        // Tapping pay charges the trip; the backend marks it paid when the gateway accepts.
        detail.binding.historyRecyclerView.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.send_pay_btn).performClick();
        waitFor(() -> ride.trips.get(PHONE).get(0).paid);
        // Once paid, the detail loads again, and row 3 becomes a ToolbarItem, the photo row asking
        // for a return photo.
        waitFor(() -> detail.adapter.items.size() > 3 && detail.adapter.items.get(3) instanceof ToolbarItem);
        // Scrolling makes sure row 3 gets a view holder before it is tapped.
        detail.binding.historyRecyclerView.scrollToPosition(3);
        waitFor(() -> detail.binding.historyRecyclerView.findViewHolderForAdapterPosition(3) != null);
        View screen = activity.findViewById(android.R.id.content);
        // A blank picture the size of the content view, so that coordinates taken from the
        // screen's views line up with it.
        CameraImageSource.setBitmap(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        detail.binding.historyRecyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        TakePhotoFragment camera = shownFragment(activity, "g", TakePhotoFragment.class);
        // The camera reads the plate inside the scan frame (the picture is the screen's size, so the frame's place
        // on it is the frame's own); after the countdown the photo is taken and shown for upload.
        waitFor(() -> camera.binding.scanFrame.getWidth() > 0);
        // The plate rectangle is the scan frame's place shifted up by the overlay's top, as the
        // overlay draws from its own top.
        View overlay = camera.binding.graphicOverlay, frame = camera.binding.scanFrame;
        Rect plate = new Rect(frame.getLeft(), frame.getTop() - overlay.getTop(), frame.getRight(), frame.getBottom() - overlay.getTop());
        // Inset by a quarter on each side, e.g. a 400 by 200 frame gives a centred 200 by 100 box,
        // so the text lies well inside the frame.
        plate.inset(plate.width() / 4, plate.height() / 4);
        // The plate text has no dash ("MAA0001"), unlike the "MAA-0001" shown in the history.
        TextRecognition.setRecognizedText(List.of(new Text.TextBlock("MAA0001", plate)));
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ScooterPhotoFragment));
        ScooterPhotoFragment photo = (ScooterPhotoFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ScooterPhotoFragment).findFirst().get();
        // The upload asks for confirmation in a progress dialog; its positive button sends the
        // photo.
        photo.binding.uploadButton.performClick();
        photo.progressDialog.positiveButton.performClick();
        // One stored photo on the trip shows the upload reached the backend.
        waitFor(() -> ride.trips.get(PHONE).get(0).photos.size() == 1);
        // The upload goes back to the camera. Opened again from the history, the ride's photo row opens the uploaded
        // photo full size.
        TextRecognition.setRecognizedText(List.of());
        // After the upload the camera page shows again, found by its tag "g".
        shownFragment(activity, "g", TakePhotoFragment.class);
        // The first back leaves the camera and the second leaves the detail, returning to the
        // history list.
        activity.onBackPressed();
        activity.onBackPressed();
        // Waits for the detail to be removed and the history row to be bound again before tapping
        // it.
        waitFor(() -> !detail.isAdded() && history.binding.historyRecyclerView.findViewHolderForAdapterPosition(row) != null);
        history.binding.historyRecyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HistoryDetailFragment));
        HistoryDetailFragment again = (HistoryDetailFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HistoryDetailFragment).findFirst().get();
        // With a photo uploaded, row 3 is a CouponItem rather than the ToolbarItem that asked for
        // a photo.
        waitFor(() -> again.adapter != null && again.adapter.items.size() > 3 && again.adapter.items.get(3) instanceof CouponItem);
        tapRow(again.binding.historyRecyclerView, 3);
        // The full-size photo page's tag is "c".
        HistoryDetailPhotoFragment full = shownFragment(activity, "c", HistoryDetailPhotoFragment.class);
        waitFor(() -> full.viewModel.photoUrlResult.getValue() != null && full.viewModel.photoUrlResult.getValue().hasData());
        // The photo URL the page loads ends with the name of the photo the backend stored.
        assertTrue(full.viewModel.photoUrlResult.getValue().data.endsWith(ride.trips.get(PHONE).get(0).photos.get(0)));
    }

    @Test
    public void theProfileShowsTheUsersNameAndSavesANewOne() throws Exception {
        // Names set on the backend before start, so the profile loads them on its first request.
        backend.users.get(PHONE).firstName = "Mei";
        backend.users.get(PHONE).lastName = "Lin";
        MainActivity activity = start();
        ProfileFragment profile = openProfile(activity);
        // The profile rows are CouponItems whose state holds each row's value; both names must be
        // among them.
        waitFor(() -> profile.adapter != null && couponStates(profile.adapter.items).containsAll(List.of("Mei", "Lin")));
        ReadableScreen.assertReadable(profile.requireView());
        // The first-name row opens the name editor; Done saves the new name.
        waitFor(() -> profile.binding.mList.getChildCount() > 0);
        // Child 0 is the first-name row, going by the comment above.
        profile.binding.mList.getChildAt(0).performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EditNameFragment));
        EditNameFragment editor = (EditNameFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditNameFragment).findFirst().get();
        editor.binding.nameEditText.setText("Ming");
        // Done on the keyboard saves, so no submit button is touched.
        editor.binding.nameEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "Ming".equals(backend.users.get(PHONE).firstName));
        // Only the first name changes; the last name stays as it was.
        assertEquals("Lin", backend.users.get(PHONE).lastName);
    }

    @Test
    public void theProfileSavesANewEmailAfterRefusingAnInvalidOne() throws Exception {
        MainActivity activity = start();
        ProfileFragment profile = openProfile(activity);
        // More than three children means the email row at position 3 is bound.
        waitFor(() -> profile.binding.mList.getChildCount() > 3);
        // The email row (the user's email is verified) opens the email editor.
        profile.binding.mList.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EditEmailFragment));
        EditEmailFragment editor = (EditEmailFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditEmailFragment).findFirst().get();
        // An address that fails the check keeps Submit off, and Done sends nothing.
        editor.binding.emailEditText.setText("mei.example.com");
        // Done with an invalid address sends nothing, so the view model's result stays null.
        editor.binding.emailEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(editor.binding.submitButton.isEnabled());
        assertNull(editor.viewModel.result.getValue());
        // A valid address saved by Done reaches the backend's user record.
        editor.binding.emailEditText.setText("mei.lin@example.com");
        editor.binding.emailEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "mei.lin@example.com".equals(backend.users.get(PHONE).email));
    }

    @Test
    public void anAvatarChosenInTheProfileIsSavedAndUploaded() throws Exception {
        MainActivity activity = start();
        ProfileFragment profile = openProfile(activity);
        waitFor(() -> profile.binding.mList.getChildCount() > 3);
        // Tapping the avatar opens the dialog of default avatars.
        profile.binding.mAvatar.performClick();
        // The dialog, its list and the holder at position 2 each appear in turn, so all three are
        // waited for.
        waitFor(() -> shown(activity, EditAvatarDialog.class) != null && shown(activity, EditAvatarDialog.class).recyclerView != null
                && shown(activity, EditAvatarDialog.class).recyclerView.findViewHolderForAdapterPosition(2) != null);
        // Picks the default avatar at position 2, which is the id checked below.
        shown(activity, EditAvatarDialog.class).recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The upload is stored under "avatar/" plus the user id.
        String key = "avatar/" + backend.users.get(PHONE).id;
        waitFor(() -> account.uploads.containsKey(key));
        assertEquals(2, new PreferenceHelper(activity).getAvatarDefaultId());
        // The uploaded bytes must decode as an image 300 pixels wide.
        assertTrue(BitmapFactory.decodeByteArray(account.uploads.get(key), 0, account.uploads.get(key).length).getWidth() == 300);
    }

    @Test
    public void signingOutFromTheProfileLeadsToPhoneLogin() throws Exception {
        MainActivity activity = start();
        ProfileFragment profile = openProfile(activity);
        waitFor(() -> profile.binding.mList.getChildCount() > 3);
        // Row 10 of the profile list is sign out; tapRow scrolls to it first.
        tapRow(profile.binding.mList, 10);
        ((ChoiceDialog) profile.dialog).positiveButton.performClick();
        // Signing out clears the refresh token to the empty string.
        assertEquals("", new PreferenceHelper(activity).getRefreshToken());
        // The next screen started is phone login.
        assertEquals(PhoneVerificationActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingTheAccountFromTheProfileAsksSupportInTheChat() throws Exception {
        MainActivity activity = start();
        ProfileFragment profile = openProfile(activity);
        waitFor(() -> profile.binding.mList.getChildCount() > 3);
        // Row 12 of the profile list opens the account deletion page.
        tapRow(profile.binding.mList, 12);
        DeleteAccountFragment delete = shownPage(activity, DeleteAccountFragment.class);
        // Tags from an earlier test are cleared so the check below sees only this request's.
        zendesk.android.Zendesk.getInstance().getMessaging().setConversationTags(List.of());
        // The start set the process-wide messaging flag; an earlier test's app, still polling a stand-in that has
        // since closed, can sign itself out and clear it, which one process running one app never sees.
        MessagingLauncher.initialized = true;
        ((DeleteAccountBinding) DataBindingUtil.getBinding(delete.requireView())).deleteAccountButton.performClick();
        // Support deletes the account: the chat opens, and the user stays signed in meanwhile.
        waitFor(() -> zendesk.android.Zendesk.getInstance().getMessaging().getConversationTags().contains("app_android"));
        // The refresh token is still stored, so the user was not signed out.
        assertTrue(!new PreferenceHelper(activity).getRefreshToken().isEmpty());
    }

    @Test
    public void theCouponMenuListsTheUsersCouponsPageByPageAndRedeemsACode() throws Exception {
        long now = System.currentTimeMillis();
        // Ten coupons valid from now for a day (86,400,000 ms), on top of those the wallet already
        // holds.
        for (int i = 1; i <= 10; i++)
            pay.wallet(backend.users.get(PHONE)).coupons.add(PayRoutes.coupon("Weekend ride " + i, now, now + 86_400_000L, 0));
        MainActivity activity = start();
        CouponFragment coupons = openMemberMenuPage(activity, R.string.header_coupon, "b", CouponFragment.class);
        // "First ride free" is one of the coupons the wallet already held; its showing means the
        // first page has loaded.
        waitFor(() -> couponTitles(coupons).contains("First ride free"));
        ReadableScreen.assertReadable(coupons.requireView());
        // The first page holds ten; the "more" row brings the rest, the past coupon last.
        assertEquals(10, couponTitles(coupons).size());
        // The more row is the adapter's last item.
        int more = coupons.adapter.items.size() - 1;
        coupons.binding.couponRecyclerView.scrollToPosition(more);
        waitFor(() -> coupons.binding.couponRecyclerView.findViewHolderForAdapterPosition(more) instanceof SendButtonViewHolder);
        ((SendButtonViewHolder) coupons.binding.couponRecyclerView.findViewHolderForAdapterPosition(more)).sendButton.performClick();
        // Twelve titles in all once the next page is added, with "Spring ride 20% off" last at
        // index 11.
        waitFor(() -> couponTitles(coupons).size() == 12);
        assertEquals("Spring ride 20% off", couponTitles(coupons).get(11));
        // A wrong code shows why; a right one adds its coupon to the list.
        coupons.binding.couponEditText.setText("NOSUCHCODE");
        coupons.binding.couponEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An unknown code makes the page show the not-valid caption.
        waitFor(() -> activity.getString(R.string.error_caption_coupon_not_valid).contentEquals(coupons.binding.errorMessage.getText()));
        coupons.binding.couponEditText.setText("WELCOME100");
        coupons.binding.couponEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A known code adds its coupon to the list without leaving the page.
        waitFor(() -> couponTitles(coupons).contains("NT$100 off your next ride"));
    }

    @Test
    public void aPartnersCouponAsksOnceForTheEmailToVerifyAndThePromotionIsThenListed() throws Exception {
        MainActivity activity = start();
        CouponFragment coupons = openMemberMenuPage(activity, R.string.header_coupon, "b", CouponFragment.class);
        waitFor(() -> couponTitles(coupons).contains("First ride free"));
        // A partner code, entered before any email has been verified.
        coupons.binding.couponEditText.setText("CAFE50");
        coupons.binding.couponEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // No email has been asked for yet, so verification opens under the partner's title.
        PromotionVerificationFragment verification = shownPage(activity, PromotionVerificationFragment.class);
        // The binding is found from the page's root view, as it is not a field of the page.
        EmailVerifyBinding form = DataBindingUtil.getBinding(verification.requireView());
        assertEquals("Coffee partners", form.eventTitleText.getText().toString());
        form.emailEditText.setText("rider@example.com");
        form.sendCodeButton.performClick();
        PromotionCheckEmailFragment check = shownPage(activity, PromotionCheckEmailFragment.class);
        NotifyEmailBindingBase sent = DataBindingUtil.getBinding(check.requireView());
        assertEquals("rider@example.com", sent.titleDecText.getText().toString());
        // The backend stores the address the code was sent to.
        assertEquals("rider@example.com", pay.wallet(backend.users.get(PHONE)).promotionEmail);
        // Back on the coupons, a partner's code redeemed once the email is verified only adds its coupon.
        pay.redeemableCodes.put("CAFE60", "Cafe ride 60% off");
        // A second partner code under the same partner, which now has a verified email.
        pay.partnerCodes.put("CAFE60", "Coffee partners");
        activity.onBackPressed();
        // The coupon page must be resumed with a view before its field is used again.
        waitFor(() -> coupons.isResumed() && coupons.getView() != null);
        coupons.binding.couponEditText.setText("CAFE60");
        coupons.binding.couponEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The email check must succeed, showing the app asked and found the email already
        // verified.
        waitFor(() -> coupons.accountViewModel.getCheckEmailResult().getValue() != null
                && coupons.accountViewModel.getCheckEmailResult().getValue().isSuccessful());
        waitFor(() -> couponTitles(coupons).contains("Cafe ride 60% off"));
        // Idling runs pending transactions, so no verification page can still be on its way in.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(page -> page instanceof PromotionVerificationFragment || page instanceof PromotionCheckEmailFragment));
        // The verified partner's promotion is listed in the promotion history.
        coupons.binding.promotionHistoryText.performClick();
        // The promotion history's tag is "c".
        PromotionHistoryFragment history = shownFragment(activity, "c", PromotionHistoryFragment.class);
        waitFor(() -> history.getItems().stream().anyMatch(item -> item instanceof CouponCardItem
                && "Coffee partners".equals(((CouponCardItem) item).getData().title)));
    }

    private static List<String> couponTitles(CouponFragment coupons) {
        // Coupon cards only; the more row and other items are left out.
        return coupons.adapter.items.stream().filter(item -> item instanceof CouponCardItem)
                .map(item -> ((CouponCardItem) item).getData().title).collect(Collectors.toList());
    }

    @Test
    public void theMissionMenuListsTheUsersMissionsAndStartsOne() throws Exception {
        MainActivity activity = start();
        // The mission page's tag is "c".
        MissionFragment missions = openMemberMenuPage(activity, R.string.mission_entrance_title, "c", MissionFragment.class);
        waitFor(() -> missions.adapter.items.stream().anyMatch(item -> item instanceof MissionItem
                && "Ride 10 km this week".equals(((MissionItem) item).model.title)));
        int row = missions.adapter.items.indexOf(missions.adapter.items.stream().filter(item -> item instanceof MissionItem
                && "Ride 10 km this week".equals(((MissionItem) item).model.title)).findFirst().get());
        RecyclerView list = missions.binding.missionRecyclerview;
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        // The row's start button opens a confirmation dialog.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.start_mission_btn).performClick();
        // The latest dialog is the confirmation; its confirm button starts the mission.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Map<String, Object> mission = rewards.rewards(backend.users.get(PHONE)).missions.stream()
                .filter(m -> "Ride 10 km this week".equals(m.get("title"))).findFirst().get();
        // The backend moves the mission to ONGOING.
        waitFor(() -> (Integer) mission.get("state") == RewardRoutes.ONGOING);
    }

    @Test
    public void thePaymentMenuShowsTheBoundCardAndSavesTheMethod() throws Exception {
        MainActivity activity = start();
        // The payment page's tag is "w".
        PaymentDetailFragment payment = openMemberMenuPage(activity, R.string.header_payment, "w", PaymentDetailFragment.class);
        // The bound card's last four digits show once the page has loaded.
        waitFor(() -> "4242".contentEquals(payment.binding.cardListCardLastFour.getText()));
        ReadableScreen.assertReadable(payment.requireView());
        // With the LINE app on the phone, LINE Pay chosen is saved when the page is left; the card chosen again likewise.
        PackageInfo line = new PackageInfo();
        // A package of this name is installed so the app finds the LINE app on the phone.
        line.packageName = "jp.naver.line.android";
        line.versionCode = 230;
        Shadows.shadowOf(activity.getPackageManager()).installPackage(line);
        payment.binding.radioLinepayLayout.performClick();
        // Leaving the page saves the choice, so back sets it and the wait checks the backend.
        activity.onBackPressed();
        // Method 1 on the backend is the choice made above; method 0 below is the card.
        waitFor(() -> backend.users.get(PHONE).paymentMethod == 1);
        // The page is opened again fresh, as the earlier one has been left.
        PaymentDetailFragment again = openMemberMenuPage(activity, R.string.header_payment, "w", PaymentDetailFragment.class);
        again.binding.radioCreditCardLayout.performClick();
        activity.onBackPressed();
        waitFor(() -> backend.users.get(PHONE).paymentMethod == 0);
    }

    @Test
    public void aCorporateEmailIsEnteredCheckedShownInItsDetailAndRemoved() throws Exception {
        MainActivity activity = start();
        PaymentDetailFragment payment = openMemberMenuPage(activity, R.string.header_payment, "w", PaymentDetailFragment.class);
        waitFor(() -> "4242".contentEquals(payment.binding.cardListCardLastFour.getText()));
        payment.binding.corporatePlanLayout.performClick();
        EnterCorporateEmailFragment enter = shownPage(activity, EnterCorporateEmailFragment.class);
        // The address sent to the corporate check.
        enter.binding.emailField.setText("mei@corp.example");
        enter.binding.submitButton.performClick();
        // The mail is sent: the check page shows the address; once the link in it is followed, its button finds the
        // plan and opens its detail.
        CheckCorporateEmailFragment check = shownPage(activity, CheckCorporateEmailFragment.class);
        // The check page shows the address the mail was sent to.
        assertEquals("mei@corp.example", check.binding.messageText.getText().toString());
        String userId = backend.users.get(PHONE).id;
        // The backend stores the address on the user's corporate record.
        assertEquals("mei@corp.example", account.corporates.get(userId).email);
        // The primary button looks the plan up and opens its detail.
        check.binding.primaryButton.performClick();
        CorporateDetailFragment detail = shownPage(activity, CorporateDetailFragment.class);
        // The detail has four items; item 1 holds the email as its title.
        waitFor(() -> detail.items.size() == 4);
        assertEquals("mei@corp.example", ((CouponItem) detail.items.get(1)).coupon.title);
        // Leaving the plan, confirmed, removes it and closes the detail.
        detail.onItemClick(2, null);
        ((ChoiceDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        // The corporate record is removed from the backend.
        waitFor(() -> !account.corporates.containsKey(userId));
        // The detail closes once the record is removed.
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().contains(detail));
    }

    @Test
    public void invoiceSettingsAreSavedAndShownAgain() throws Exception {
        MainActivity activity = start();
        PaymentDetailFragment payment = openMemberMenuPage(activity, R.string.header_payment, "w", PaymentDetailFragment.class);
        waitFor(() -> "4242".contentEquals(payment.binding.cardListCardLastFour.getText()));
        // openInvoiceSettings waits for the form's binding, so its views exist.
        InvoiceSettingsFragment invoice = openInvoiceSettings(activity, payment);
        // The type sheet lists e-invoice, mobile barcode, citizen certificate and tax id; the barcode is chosen.
        invoice.binding.footerLayout.performClick();
        // The type sheet is a FilterBottomSheet from another package; it is found by type with its
        // binding.
        waitFor(() -> shown(activity, app.filter2.FilterBottomSheet.class) != null && shown(activity, app.filter2.FilterBottomSheet.class).binding != null);
        RecyclerView types = shown(activity, app.filter2.FilterBottomSheet.class).binding.recyclerView;
        // Position 1 is the mobile barcode, in the order the comment above lists.
        waitFor(() -> types.findViewHolderForAdapterPosition(1) != null);
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_filter).performClick();
        // The second input only shows for a type that needs it.
        waitFor(() -> invoice.binding.secondInputEditText.isShown());
        // The barcode text is sent as typed.
        invoice.binding.secondInputEditText.setText("/ABC1234");
        invoice.binding.submitButton.performClick();
        // The save both reaches the backend and closes the form.
        waitFor(() -> backend.users.get(PHONE).invoice != null && shown(activity, InvoiceSettingsFragment.class) == null);
        assertEquals("/ABC1234", backend.users.get(PHONE).invoice.get("cellphone_barcode"));
        // Opened again, the form shows the saved barcode.
        InvoiceSettingsFragment again = openInvoiceSettings(activity, payment);
        // The reopened form reads the saved barcode back.
        assertEquals("/ABC1234", again.binding.secondInputEditText.getText().toString());
    }

    /**
     * Taps the invoice settings row of the payment page and waits for the form's binding; the form
     * is found by type, as it has no known tag.
     */
    private static InvoiceSettingsFragment openInvoiceSettings(MainActivity activity, PaymentDetailFragment payment) throws InterruptedException {
        // Lets 300 ms of real time pass before the tap.
        Thread.sleep(300);
        payment.binding.invoiceSettingsLayout.performClick();
        waitFor(() -> shown(activity, InvoiceSettingsFragment.class) != null && shown(activity, InvoiceSettingsFragment.class).binding != null);
        return shown(activity, InvoiceSettingsFragment.class);
    }

    @Test
    public void thePassMenuOffersThePlansOnSale() throws Exception {
        MainActivity activity = start();
        // The pass page's tag is "o".
        TravelPassFragment pass = openMemberMenuPage(activity, R.string.day_pass_plan_name, "o", TravelPassFragment.class);
        // The plan view is shown once the plans have loaded.
        waitFor(() -> pass.binding.planView.getVisibility() == View.VISIBLE);
        ReadableScreen.assertReadable(pass.requireView());
        // Two passes are on sale.
        assertEquals(2, pass.viewModel.getPassState().getValue().data.getTravelPass().size());
    }

    @Test
    public void aPassBoughtFromItsPlanBecomesCurrentAndItsReceiptOpensFromTheHistory() throws Exception {
        // The card gateway charges this time.
        pay.paid = true;
        MainActivity activity = start();
        TravelPassFragment pass = openMemberMenuPage(activity, R.string.day_pass_plan_name, "o", TravelPassFragment.class);
        // Waits for the plan view and its purchase button.
        waitFor(() -> pass.binding.planView.isShown() && pass.binding.planView.findViewById(R.id.btn_purchase) != null);
        pass.binding.planView.findViewById(R.id.btn_purchase).performClick();
        waitFor(() -> shown(activity, PassPurchaseSheet.class) != null && shown(activity, PassPurchaseSheet.class).getView() != null);
        PassPurchaseSheet sheet = shown(activity, PassPurchaseSheet.class);
        // The box must be checked before the confirm button buys.
        sheet.binding.checkBox.setChecked(true);
        sheet.binding.confirmButton.performClick();
        // One pass in the wallet shows the purchase went through.
        waitFor(() -> pay.wallet(backend.users.get(PHONE)).passes.size() == 1);
        // Dismissed, the sheet hands back to the pass page, which shows the pass as current.
        waitFor(() -> pass.binding.stateCard.isShown());
        // The first button opens the pass history.
        pass.binding.firstButton.performClick();
        waitFor(() -> shown(activity, PassHistoryFragment.class) != null && shown(activity, PassHistoryFragment.class).getView() != null);
        RecyclerView receipts = shown(activity, PassHistoryFragment.class).requireView().findViewById(R.id.recyclerview);
        waitFor(() -> receipts.getChildCount() > 0);
        // Clicks each pass receipt row; with one pass bought, that is one click.
        for (int i = 0; i < receipts.getChildCount(); i++)
            if (receipts.getChildViewHolder(receipts.getChildAt(i)) instanceof PassReceiptViewHolder) receipts.getChildAt(i).performClick();
        waitFor(() -> shown(activity, PassReceiptFragment.class) != null);
        // The receipt opened is the bought pass's own.
        assertEquals(pay.wallet(backend.users.get(PHONE)).passes.get(0).get("user_pass_id"), shown(activity, PassReceiptFragment.class).userPassId);
    }

    @Test
    public void theMapsPromotionEntryOpensThePartnersPromotions() throws Exception {
        // The feature is on and the user's payment settings carry the coupon promotion.
        shell.featureEnabled = true;
        backend.users.get(PHONE).couponPromotion = true;
        // One day is 86,400,000 ms.
        long day = 24 * 60 * 60 * 1000L, now = System.currentTimeMillis();
        List<Map<String, Object>> promotions = pay.wallet(backend.users.get(PHONE)).promotions;
        // Valid from a day ago to a week from now, so currently running.
        promotions.add(Map.of("id", "p-1", "title", "Coffee on us", "valid_from", now - day, "valid_to", now + 7 * day));
        // Ended a day ago, so expired.
        promotions.add(Map.of("id", "p-2", "title", "Spring ride week", "valid_from", now - 30 * day, "valid_to", now - day));
        MainActivity activity = start();
        // mapFragment is the activity's own field.
        MapFragment map = activity.mapFragment;
        waitFor(() -> map.promotionEntry.isShown());
        map.promotionEntry.performClick();
        PromotionHistoryFragment page = shownFragment(activity, "c", PromotionHistoryFragment.class);
        // Both the running and the expired promotion are listed, in the order they were added.
        waitFor(() -> page.getItems().stream().filter(item -> item instanceof CouponCardItem).count() == 2);
        assertEquals(List.of("Coffee on us", "Spring ride week"), page.getItems().stream().filter(item -> item instanceof CouponCardItem)
                .map(item -> ((CouponCardItem) item).getData().title).collect(Collectors.toList()));
    }

    @Test
    public void theFreeRidesPageShowsTheReferralCodeAndTheInviteShares() throws Exception {
        MainActivity activity = start();
        // The page is looked up by the tag "a" as referral.EmailViewModel.
        referral.EmailViewModel page = openMemberMenuPage(activity, R.string.header_free_rides, "a", referral.EmailViewModel.class);
        // The code is "REF-" and the first six characters of the user id in capitals, e.g. id
        // "a1b2c3d4" gives "REF-A1B2C3".
        String code = "REF-" + backend.users.get(PHONE).id.substring(0, 6).toUpperCase();
        waitFor(() -> page.binding.emailInputLayout.getText().toString().equals(code));
        page.binding.submitBtnTextview.performClick();
        // The share goes through a chooser; its wrapped intent, in EXTRA_INTENT, carries the text.
        Intent share = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text contains the code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    /** The fragment of the given type the activity shows, if any. */
    private static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        // Unlike shownFragment, this does not wait: it returns the first fragment of the type, or
        // null, so callers wrap it in waitFor.
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    @Test
    public void theHelpCenterListsTheArticlesAndOneOpenedIsCountedAsViewed() throws Exception {
        MainActivity activity = start();
        // The FAQ item starts a separate activity rather than a fragment.
        tapMenuItem(activity, R.id.info_btn, activity.rightMenuView.recyclerView, R.string.header_faq);
        // The started intent is built into an activity by hand, as Robolectric does not start it.
        HelpCenterActivity faq = Robolectric.buildActivity(HelpCenterActivity.class, Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        // Two titles are listed; position 1 is the one opened below.
        waitFor(() -> faq.titles.getCount() == 2);
        assertEquals("Where can I park?", faq.titles.getItem(1));
        // A click on position 1 opens the article.
        faq.list.performItemClick(null, 1, 0);
        ViewArticleActivity article = Robolectric.buildActivity(ViewArticleActivity.class, Shadows.shadowOf(faq).getNextStartedActivity()).setup().get();
        // Article 2 must be counted as viewed exactly once.
        waitFor(() -> help.views.getOrDefault(2L, 0) == 1);
        assertEquals("Where can I park?", article.articleTitle.getText().toString());
        // The body starts with the text the help routes give.
        assertTrue(article.articleBody.getText().toString().startsWith("Park inside the service area"));
    }

    @Test
    public void anIssueReportIsFiledAsATicketUnderTheProfilesNameAndEmail() throws Exception {
        // The first name set before start, so the ticket carries it.
        backend.users.get(PHONE).firstName = "Mei";
        MainActivity activity = start();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        tapMenuItem(activity, R.id.info_btn, activity.rightMenuView.recyclerView, R.string.header_issue_report);
        // Waits for the started intent before building the report screen.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        RequestActivity report = Robolectric.buildActivity(RequestActivity.class, shadow.getNextStartedActivity()).setup().get();
        report.description.setText("The scooter's brake squeaks");
        report.send.performClick();
        // The report screen finishes once the ticket is sent.
        waitFor(report::isFinishing);
        Map<String, Object> ticket = help.tickets.get(0);
        // The ticket carries the profile's name, the verified email, the text and the tag list.
        assertEquals(List.of("Mei", "mei@example.com", "The scooter's brake squeaks", List.of("android")),
                List.of(ticket.get("name"), ticket.get("email"), ticket.get("description"), ticket.get("tags")));
    }

    @Test
    public void theChatSendsATypedMessageAndShowsSupportsReplyPushedOverTheRealtimeSocket() throws Exception {
        MainActivity activity = start();
        tapMenuItem(activity, R.id.info_btn, activity.rightMenuView.recyclerView, R.string.header_chat);
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        // A conversation id and a realtime subscription must both exist before a message is sent.
        waitFor(() -> conversation.getConversationId() != null && !chat.subscriptions.isEmpty());
        conversation.composer.setText("The scooter does not unlock");
        conversation.send.performClick();
        // One message reaches the backend under the conversation id.
        waitFor(() -> chat.messages.get(conversation.getConversationId()).size() == 1);
        assertEquals("The scooter does not unlock", chat.messages.get(conversation.getConversationId()).get(0).get("text"));
        // The reply is pushed over the realtime socket the app subscribed to.
        chat.reply(conversation.getConversationId(), "We unlocked it for you");
        // The log holds the sent message and the reply.
        waitFor(() -> conversation.messageLog.getCount() == 2);
        assertEquals("We unlocked it for you", conversation.messageLog.getItem(1));
    }

    @Test
    public void theInfoMenuOpensTheTutorialAndTheGuide() throws Exception {
        MainActivity activity = start();
        // The tutorial and the guide page open over the map.
        tapMenuItem(activity, R.id.info_btn, activity.rightMenuView.recyclerView, R.string.header_tutorial);
        // The tutorial's tag is "a"; back returns to the map.
        shownFragment(activity, "a", TutorialFragment.class);
        activity.onBackPressed();
        tapMenuItem(activity, R.id.info_btn, activity.rightMenuView.recyclerView, R.string.header_guide);
        // The guide's tag is "v".
        WebViewFragment guide = shownFragment(activity, "v", WebViewFragment.class);
        waitFor(() -> guide.getView() != null);
        // The guide loads the URL from the app's resources.
        assertEquals(activity.getString(R.string.goshare_guide_url), guide.url);
    }

    /**
     * Collects the state of each CouponItem; the profile test reads the profile's row values with
     * it.
     */
    private static List<String> couponStates(List<Object> items) {
        return items.stream().filter(item -> item instanceof CouponItem).map(item -> ((CouponItem) item).coupon.state).collect(Collectors.toList());
    }

    /**
     * On a phone of 360 by 740 dp each way in from the map is taken by touch, as a finger does: both menus and each
     * page they open, the profile, the map's filter and a reserved scooter's card. Each touched control, and each
     * control of the page it shows, is on the screen with a size, and the touch reaches it.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void onAPhoneOf360By740DpEachWayInFromTheMapIsTakenByTouch() throws Exception {
        // The qualifiers above put this one test on a 360 by 740 dp screen instead of the class's
        // size.
        MainActivity activity = start();
        // Items 0 to 5 are menu buttons and item 6 is the profile button, each touched and then
        // closed with back.
        for (int item = 0; item < 7; item++) {
            touch(activity.findViewById(R.id.user_btn));
            touch(item < 6 ? menuButton(activity.leftMenuView.recyclerView, item) : activity.leftMenuView.profileButton);
            assertTouchable(shownPage(activity));
            // Back goes through the dispatcher, as the system back does.
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
        // The info menu's tutorial and guide are pages; its FAQ, report and chat are screens of the support SDK.
        for (int item = 0; item < 5; item++) {
            // Items 2 to 4 start other activities: their intent is taken off the queue and the
            // loop goes on without a back.
            touch(activity.findViewById(R.id.info_btn));
            touch(menuButton(activity.rightMenuView.recyclerView, item));
            // Only the first two items are pages over the map.
            if (item >= 2) {
                waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
                Shadows.shadowOf(activity).getNextStartedActivity();
                continue;
            }
            assertTouchable(shownPage(activity));
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
        touch(activity.findViewById(R.id.filter_button));
        FilterBottomSheet filter = shownPage(activity, FilterBottomSheet.class);
        // The sheet lives in its own dialog window, so that window's root is checked.
        assertTouchable(filter.requireDialog().getWindow().getDecorView());
        // The close button is touched through the dialog's window.
        touch(filter.requireDialog().findViewById(R.id.close_btn));
        // A reserved scooter's card sits over the map, clear of the map's buttons: its cancel button takes the touch.
        MapFragment map = reserveFromTheMap(activity);
        waitFor(() -> map.topPanelView.rideCard != null && map.topPanelView.rideCard.isShown());
        // The whole window is checked while the card shows.
        assertTouchable(activity.getWindow().getDecorView());
        // The cancel button is touched, so it must not be covered by the map's buttons.
        touch(activity.findViewById(R.id.btn_cancel));
        waitFor(() -> ride.scooters.get("SC-0001").state == 0);
    }

    /** The round button of a menu's item. */
    private static View menuButton(RecyclerView menu, int item) throws InterruptedException {
        // The wait needs the menu bound as well as laid out. getChildAt takes a child index, which
        // matches the item only while the menu is unscrolled.
        waitFor(() -> menu.getChildCount() > item && menu.getChildAdapterPosition(menu.getChildAt(0)) != RecyclerView.NO_POSITION);
        return menu.getChildAt(item).findViewById(R.id.menu_item_btn);
    }

    /** The page the main screen shows over the map once it is up. */
    private static View shownPage(MainActivity activity) throws InterruptedException {
        // Pages are added to fragment_container; the last child is the one on top.
        ViewGroup pages = activity.findViewById(R.id.fragment_container);
        // The wait needs the page laid out, so its views have sizes and places.
        waitFor(() -> pages.getChildCount() > 0 && pages.getChildAt(pages.getChildCount() - 1).isLaidOut());
        return pages.getChildAt(pages.getChildCount() - 1);
    }

    /**
     * Touches a control at its middle as a finger does, down then up on the window: the control must be on the
     * screen with a size, and the touch must reach it and click it (a covered control leaves it to the view on top,
     * a disabled one takes it without a click).
     */
    private static void touch(View control) throws InterruptedException {
        // Idling first lets any pending layout land before the place is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Rect onScreen = assertOnScreen(control);
        boolean[] clicked = {false};
        // performClick sends a clicked accessibility event, so a delegate on the control learns of
        // the click; the old delegate is restored afterwards.
        View.AccessibilityDelegate before = control.getAccessibilityDelegate();
        control.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
                // The event still goes to the old delegate, or to the default handling, so the
                // view behaves as usual.
                if (before != null) before.sendAccessibilityEvent(host, eventType);
                else super.sendAccessibilityEvent(host, eventType);
            }
        });
        // Down and up share one time, a tap without delay.
        long time = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            control.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, action, onScreen.exactCenterX(), onScreen.exactCenterY(), 0));
        // Idling lets the click and its handlers run before the check.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        control.setAccessibilityDelegate(before);
        // The flag is false if the touch went to a view on top, or if the control was disabled.
        assertTrue(ReadableScreen.name(control) + " " + onScreen.toShortString() + " is not reached by a touch", clicked[0]);
    }

    /** Each button of the part has a word and lies clear, and each control it shows has a size and is on the screen. */
    private static void assertTouchable(View part) {
        // A button that is covered or has no label fails first.
        ReadableScreen.assertReadable(part);
        assertShownControlsOnScreen(part);
    }

    private static void assertShownControlsOnScreen(View part) {
        // An invisible view stops the walk, so nothing inside it is checked.
        if (part.getVisibility() != View.VISIBLE) return;
        // A control that shows something, unless its container is folded away (an empty image waits for the code).
        boolean shows = part.getBackground() != null || part instanceof ViewGroup
                || part instanceof ImageView && ((ImageView) part).getDrawable() != null
                || part instanceof TextView && ((TextView) part).getText().length() > 0;
        // Checks a clickable view that shows something, but only when its parent has a size.
        if (part.isClickable() && shows && ((View) part.getParent()).getWidth() > 0 && ((View) part.getParent()).getHeight() > 0)
            assertOnScreen(part);
        if (part instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) part).getChildCount(); i++) assertShownControlsOnScreen(((ViewGroup) part).getChildAt(i));
    }

    /** Answers where the view is in its window, failing if it has no size or lies off the screen where nothing scrolls it in. */
    private static Rect assertOnScreen(View view) {
        // The place is taken in window coordinates, as laid out.
        Rect onScreen = ReadableScreen.inWindow(view);
        assertTrue(ReadableScreen.name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        boolean scrolled = false;
        // Any scrolling ancestor means the control can be brought in, so the bounds check is
        // skipped.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent())
            scrolled |= parent instanceof RecyclerView || parent instanceof ViewPager || parent instanceof NestedScrollView
                    || parent instanceof ScrollView || parent instanceof HorizontalScrollView;
        View root = view.getRootView();
        // Otherwise the control must lie wholly inside the root, e.g. 0,0 to 1080,2220 px.
        assertTrue(ReadableScreen.name(view) + " " + onScreen.toShortString() + " is off the screen",
                scrolled || new Rect(0, 0, root.getWidth(), root.getHeight()).contains(onScreen));
        return onScreen;
    }

    /** Opens the member menu from its button on the map, taps the item with the given label and returns the page it shows. */
    private static <T extends Fragment> T openMemberMenuPage(MainActivity activity, int label, String tag, Class<T> type) throws InterruptedException {
        // The label is looked up by its text in the menu, not by position.
        tapMenuItem(activity, R.id.user_btn, activity.leftMenuView.recyclerView, label);
        return shownFragment(activity, tag, type);
    }

    /** Opens the profile from the member menu's profile button. */
    private static ProfileFragment openProfile(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.user_btn).performClick();
        activity.leftMenuView.profileButton.performClick();
        // The profile's tag is "o".
        return shownFragment(activity, "o", ProfileFragment.class);
    }

    /** Opens a menu from its button on the map and taps the item with the given label. */
    private static void tapMenuItem(MainActivity activity, int button, RecyclerView menu, int label) throws InterruptedException {
        activity.findViewById(button).performClick();
        // At least five items must be bound before the labels are read.
        waitFor(() -> menu.getChildCount() >= 5 && menu.getChildAdapterPosition(menu.getChildAt(0)) != RecyclerView.NO_POSITION);
        // The menu as laid out must be labelled and clear of cover.
        ReadableScreen.assertReadable(activity.findViewById(R.id.menu_container));
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            // Every item whose text matches is clicked; the loop does not stop at the first.
            if (((TextView) item.findViewById(R.id.menu_item_text)).getText().toString().equals(activity.getString(label)))
                item.findViewById(R.id.menu_item_btn).performClick();
        }
    }

    /** Scrolls a list to a row and taps it once it is laid out. */
    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // Scrolling makes sure the row is bound before it is tapped.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static <T extends Fragment> T shownFragment(MainActivity activity, String tag, Class<T> type) throws InterruptedException {
        // Waits until the tag holds a fragment of the type.
        waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentByTag(tag)));
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** A page opened without a tag, found among the shown pages once its view is up. */
    private static <T extends Fragment> T shownPage(MainActivity activity, Class<T> type) throws InterruptedException {
        // Waits for a fragment of the type with a view.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static MainActivity start() throws InterruptedException {
        // The controller is dropped when only the activity is needed.
        return launchMain().get();
    }

    /** Launches the app as the launcher does and follows the splash to the main screen. */
    private static ActivityController<MainActivity> launchMain() throws InterruptedException {
        // The launcher's own intent, so the splash goes on to the main screen.
        return launchMain(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** The same, started by the given intent (a link) instead of the launcher's. */
    private static ActivityController<MainActivity> launchMain(Intent intent) throws InterruptedException {
        // A screen started by an earlier start is set aside (finished activities stay alive under Robolectric).
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // setup() takes the splash through creation and resume.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Five seconds of main-looper time let the splash's delays run out.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The splash must have started MainActivity with this intent.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is built into the activity, which setup() takes through resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        // main is the activity the waits below read.
        MainActivity main = controller.get();
        // Once the map is up the activity refreshes its settings again and the splash plays out; the user acts after
        // that has landed (a link that comes while the splash is up is not kept).
        waitFor(() -> main.routeInitialized && main.canHandleRoutes);
        // Fifteen rounds of 100 ms real sleep and 100 ms looper time let the later refresh land.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return controller;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds: each sleeps 25 ms real time for background network threads and
        // advances the main looper 100 ms, at most 5 s real and 20 s looper time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Asserts the condition once more, so a timeout fails the test.
        assertTrue(condition.getAsBoolean());
    }
}

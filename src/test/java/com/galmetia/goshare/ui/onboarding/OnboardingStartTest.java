package com.galmetia.goshare.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.camera.core.CameraImageSource;
import com.galmetia.goshare.ui.MainActivity;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galmetia.goshare.R;
import com.galmetia.goshare.garvedor.view.VerifyPicConfirmFragment;
import com.galmetia.goshare.ui.ReadableScreen;
import com.galmetia.goshare.ui.SplashActivity;
import com.galmetia.goshare.ui.onboarding.email.EmailActivity;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.HashSet;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import app.ui.widget.ChoiceDialog;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.VideoView;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.onboarding.tutorial.TutorialFragment;
import com.galmetia.goshare.ui.onboarding.tutorial.TutorialPageFragment;

import org.json.JSONObject;

import app.editor.CreditCardFragment;
import app.ui.email.EnterEmailFragment;
import app.ui.email.SendNotifyEmailFragment;
import app.ui.onboarding.PhoneLoginFragment;
import app.ui.onboarding.VerificationCodeFragment;
import app.ui.onboarding.WelcomeFragment;
import standin.AccountRoutes;
import standin.BackendServer;
import standin.PayRoutes;
import standin.RideRoutes;
import standin.ShellRoutes;
import standin.SignIn;

/**
 * A new user starts the app and goes through the onboarding steps the app hands on to. Native graphics: the
 * verification screen styles its text by a font's style, which the legacy typeface shadow reports as a weight.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingStartTest {
    private BackendServer backend;
    private AccountRoutes account;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(8089);
        account = AccountRoutes.install(backend);
        PayRoutes.install(backend);
        RideRoutes.install(backend);
        ShellRoutes.install(backend);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(connectivity.getNetworkCapabilities(connectivity.getActiveNetwork())).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        host.CountdownServiceHost.install();
    }

    @After
    public void stopBackend() {
        backend.close();
        CameraImageSource.setBitmap(null);
        FaceDetection.setDetectedFaces(List.of());
    }

    @Test
    public void aNewUserSignsInByPhoneAndGoesThroughTheSteps() throws Exception {
        Activity activity = follow(restart(), "PhoneVerificationActivity");
        FragmentActivity phone = (FragmentActivity) activity;
        ((WelcomeFragment) phone.getSupportFragmentManager().findFragmentByTag("c")).binding.actionButton.performClick();
        idle();
        PhoneLoginFragment login = (PhoneLoginFragment) phone.getSupportFragmentManager().findFragmentByTag("a");
        ReadableScreen.assertReadable(login.requireView());
        login.binding.phoneEditText.setText("912345678");
        login.binding.nextButton.performClick();
        waitFor(() -> phone.getSupportFragmentManager().findFragmentByTag("a") instanceof VerificationCodeFragment);
        VerificationCodeFragment code = (VerificationCodeFragment) phone.getSupportFragmentManager().findFragmentByTag("a");
        // While the resend timer runs the code can't be sent again; a wrong code shows its error.
        assertFalse(code.binding.resendButton.isEnabled());
        String sent = backend.smsCodes.get("+886912345678");
        code.binding.otpView.setText(sent.equals("000000") ? "111111" : "000000");
        code.binding.verifyButton.performClick();
        waitFor(() -> phone.getString(R.string.login_caption_wrong_code).contentEquals(code.errorText.getText()));
        code.binding.otpView.setText(sent);
        code.binding.verifyButton.performClick();
        waitFor(phone::isFinishing);
        FragmentActivity email = (FragmentActivity) follow(phone, "EmailActivity");
        EnterEmailFragment enter = (EnterEmailFragment) email.getSupportFragmentManager().findFragmentByTag("a");
        enter.binding.emailEditText.setText("mei@example.com");
        enter.binding.emailEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> email.getSupportFragmentManager().findFragmentByTag("b") != null);
        assertEquals("mei@example.com", backend.users.get("+886912345678").email);
        // The notice page sends the mail again, then holds its resend button while the minute's timer runs.
        SendNotifyEmailFragment notice = (SendNotifyEmailFragment) email.getSupportFragmentManager().findFragmentByTag("b");
        int mails = account.verificationMails;
        notice.binding.backButton.performClick();
        waitFor(() -> account.verificationMails == mails + 1);
        assertFalse(notice.binding.backButton.isEnabled());
        // The resend's answer shows its address on the page it reaches, so this page takes it before the next one comes.
        waitFor(() -> notice.viewModel.sendResult.getValue() != null);
        // Opened again with another address, the notice shows that one.
        ((EmailActivity) email).onNewIntent(new Intent(email, EmailActivity.class).putExtra("key_email", "lin@example.com"));
        idle();
        assertEquals("lin@example.com", ((SendNotifyEmailFragment) email.getSupportFragmentManager().findFragmentByTag("b")).binding.emailText.getText().toString());
        // The user opens the mail's link, then starts the app again: the terms come next.
        backend.users.get("+886912345678").emailVerified = true;
        Activity tos = follow(restart(), "TosActivity");
        idle();
        tos.findViewById(R.id.tos_agree_btn).performClick();
        // The terms of service and the privacy policy (types 1 and 2) are the ones this screen accepts.
        waitFor(() -> backend.users.get("+886912345678").agreements.equals(List.of(1, 2)));
        // Identity verification follows the terms.
        follow(tos, "VerificationActivity");
    }

    @Test
    public void aSignedOutUserSkipsToTheMapAndALinkAsksToSignInToReserveForFree() throws Exception {
        FragmentActivity phone = (FragmentActivity) follow(restart(), "PhoneVerificationActivity");
        ReadableScreen.assertReadable(phone.getWindow().getDecorView());
        phone.findViewById(R.id.skip_to_map_btn).performClick();
        MainActivity main = (MainActivity) follow(phone, "MainActivity");
        waitFor(() -> main.mapFragment != null && main.mapFragment.rentalViewModel.pendingList.size() == 3);
        assertFalse(main.isFinishing());
        // A link that starts the signed-out app asks first; signing in leads to the phone login.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("galmetia://open?routecoupon"))).setup().get();
        FragmentActivity login = (FragmentActivity) follow(splash, "PhoneVerificationActivity");
        ChoiceDialog reserve = (ChoiceDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.action_sheet_body_reserve_for_free), reserve.messageView.getText().toString());
        reserve.positiveButton.performClick();
        idle();
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("a") instanceof PhoneLoginFragment);
    }

    @Test
    public void aVerifiedUsersCardIsDeclinedThenTheTutorialLeadsToTheMap() throws Exception {
        String userId = signedUpWithEmailAndTerms();
        account.dlStates.put(userId, 1);
        account.idStates.put(userId, 1);
        account.dlScanRefs.put(userId, "dl-scan-1");
        account.idScanRefs.put(userId, "id-scan-1");
        FragmentActivity payment = (FragmentActivity) follow(restart(), "PaymentActivity");
        CreditCardFragment card = (CreditCardFragment) payment.getSupportFragmentManager().findFragmentByTag("c");
        String[] digits = {"4242", "4242", "4242", "4242"};
        EditText[] fields = {card.binding.cardNumber1Input, card.binding.cardNumber2Input, card.binding.cardNumber3Input, card.binding.cardNumber4Input};
        // A space typed after three digits leaves a group short: nothing is spread or repeated.
        fields[0].setText("424 ");
        assertEquals("424 ", fields[0].getText().toString());
        for (int i = 0; i < 4; i++) fields[i].setText(digits[i]);
        card.binding.dueMonthInput.setText("12");
        card.binding.dueYearInput.setText("30");
        card.binding.cvvInput.setText("123");
        card.binding.cardHolderInput.setText("Mei Lin");
        idle();
        assertTrue(card.binding.finishPaymentButton.isEnabled());
        card.binding.finishPaymentButton.performClick();
        // The card gateway declines (its SDK can't reach its hosts here) and the screen says so.
        waitFor(() -> card.binding.paymentError.getVisibility() == View.VISIBLE);
        assertEquals(payment.getString(R.string.payment_error_unknown), card.binding.paymentError.getText().toString());
        // With a card bound since, the next start shows the tutorial.
        backend.users.get("+886911000111").cards.add(Map.of("id", "card-1", "type", 1, "last_four_code", "4242"));
        FragmentActivity tutorial = (FragmentActivity) follow(restart(), "TutorialActivity");
        TutorialFragment pages = (TutorialFragment) tutorial.getSupportFragmentManager().findFragmentByTag("a");
        pages.binding.viewPager.setCurrentItem(5);
        idle();
        TutorialPageFragment last = (TutorialPageFragment) pages.getChildFragmentManager().getFragments().stream()
                .filter(page -> ((TutorialPageFragment) page).position == 5).findFirst().get();
        last.openMapButton.performClick();
        follow(tutorial, "MainActivity");
        // The steps are done: a restart goes straight to the map.
        Activity main = follow(restart(), "MainActivity");
        idle();
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aDriverLicenceScanClosedMidwayAsksFirstThenIsScannedFrontAndBackAndUploaded() throws Exception {
        String userId = signedUpWithEmailAndTerms();
        FragmentActivity verify = startScanning();
        NavController nav = Navigation.findNavController(verify, R.id.nav_host_verify);
        // Closing midway asks first; confirmed, it goes back to the preparation, where the scan begins again.
        waitFor(() -> verify.findViewById(R.id.btn_close) != null);
        ReadableScreen.assertReadable(verify.getWindow().getDecorView());
        verify.findViewById(R.id.btn_close).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChoiceDialog && ShadowDialog.getLatestDialog().isShowing());
        ChoiceDialog leave = (ChoiceDialog) ShadowDialog.getLatestDialog();
        assertEquals(verify.getString(R.string.verification_scan_reminder_leave_description), leave.messageView.getText().toString());
        leave.positiveButton.performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.prepare_verify && verify.findViewById(R.id.btn_scan) != null);
        ReadableScreen.assertReadable(verify.getWindow().getDecorView());
        verify.findViewById(R.id.btn_scan).performClick();
        // Front, then back: each is taken on the scan screen and kept on the confirm screen.
        for (int side = 0; side < 2; side++) takeAndKeepASide(verify, nav);
        // Uploaded and confirmed: the stand-in holds both sides as JPEGs, and the ID card's turn comes next.
        waitFor(() -> account.dlScanRefs.containsKey(userId));
        AccountRoutes.Scan scan = account.scans.get(account.dlScanRefs.get(userId));
        assertTrue(scan.confirmed);
        for (String url : scan.scanUrls) {
            byte[] image = account.uploads.get(url.substring(url.indexOf("uploads/") + 8));
            assertEquals(List.of((byte) 0xFF, (byte) 0xD8), List.of(image[0], image[1]));
        }
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.prepare_verify);
        assertEquals(2, nav.getCurrentBackStackEntry().getArguments().getInt("key_prepare_type"));
    }

    @Test
    public void anIdCardAndAFaceAreScannedAndUploaded() throws Exception {
        String userId = signedUpWithEmailAndTerms();
        account.dlStates.put(userId, 1);
        account.dlScanRefs.put(userId, "dl-scan-1");
        FragmentActivity verify = startScanning();
        NavController nav = Navigation.findNavController(verify, R.id.nav_host_verify);
        takeAndKeepASide(verify, nav);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.face_intro_verify && verify.findViewById(R.id.btn_continue) != null);
        ReadableScreen.assertReadable(verify.getWindow().getDecorView());
        // The intro plays its own video, which its address names by its numeric id.
        String video = Shadows.shadowOf((VideoView) verify.findViewById(R.id.video_smile)).getVideoURIString();
        assertEquals("verify_face_intro", verify.getResources().getResourceEntryName(Integer.parseInt(Uri.parse(video).getLastPathSegment())));
        verify.findViewById(R.id.btn_continue).performClick();
        // The face check: straight, then smiling. The user comes from afar into the zone each time (told to come
        // closer); the camera image is the preview's size, so the face's place on it is the zone's, mirrored.
        Set<String> hints = new HashSet<>();
        for (int i = 0; i < 20 && nav.getCurrentDestination().getId() != R.id.done_verify; i++) {
            idle();
            if (verify.findViewById(R.id.tv_indicator) != null)
                hints.add(((TextView) verify.findViewById(R.id.tv_indicator)).getText().toString());
            View preview = verify.findViewById(R.id.preview_view);
            View zone = verify.findViewById(R.id.v_face_detect_zone);
            if (preview == null || zone == null) continue;
            CameraImageSource.setBitmap(Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888));
            Rect face = new Rect(preview.getWidth() - zone.getRight(), zone.getTop(), preview.getWidth() - zone.getLeft(), zone.getBottom());
            face.inset(zone.getWidth() / (i % 2 == 0 ? 3 : 10), zone.getHeight() / (i % 2 == 0 ? 3 : 10));
            FaceDetection.setDetectedFaces(List.of(new Face(face, 0.9f, 0.9f, 0.9f, 0f, 0f, 0f)));
        }
        assertTrue(hints.contains(verify.getString(R.string.verification_scan_face_hint_too_far_title)));
        // The stand-in holds the card and the face as JPEGs with the confirmed scan; the done screen leads on to payment.
        waitFor(() -> account.idScanRefs.containsKey(userId));
        AccountRoutes.Scan scan = account.scans.get(account.idScanRefs.get(userId));
        assertTrue(scan.confirmed);
        for (String url : List.of(scan.scanUrls.get(0), scan.faceUrls.get(0))) {
            byte[] image = account.uploads.get(url.substring(url.indexOf("uploads/") + 8));
            assertEquals(List.of((byte) 0xFF, (byte) 0xD8), List.of(image[0], image[1]));
        }
        waitFor(() -> verify.findViewById(R.id.btn_payment_setup) != null);
        verify.findViewById(R.id.btn_payment_setup).performClick();
        follow(verify, "PaymentActivity");
    }

    /** A user signed in by phone, with a verified email and the terms accepted; answers the user's id. */
    private String signedUpWithEmailAndTerms() throws Exception {
        JSONObject reply = SignIn.signIn(backend, "+886911000111");
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.setAccessToken(reply.getString("access_token"));
        prefs.setRefreshToken(reply.getString("refresh_token"));
        prefs.prefs.edit().putBoolean("pref_key_tos_agree", true).apply();
        backend.users.get("+886911000111").email = "mei@example.com";
        backend.users.get("+886911000111").emailVerified = true;
        return backend.users.get("+886911000111").id;
    }

    /** From the start to the verification screen, whose first document's scan is begun (camera allowed). */
    private static FragmentActivity startScanning() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraImageSource.setBitmap(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888));
        FragmentActivity verify = (FragmentActivity) follow(restart(), "VerificationActivity");
        verify.findViewById(R.id.btn_start_verify).performClick();
        waitFor(() -> verify.findViewById(R.id.btn_scan) != null);
        verify.findViewById(R.id.btn_scan).performClick();
        return verify;
    }

    /** Takes a picture on the card scan screen and keeps it on the confirm screen. */
    private static void takeAndKeepASide(FragmentActivity verify, NavController nav) throws InterruptedException {
        waitFor(() -> verify.findViewById(R.id.btn_photo_take) != null);
        verify.findViewById(R.id.btn_photo_take).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.confirm_verify);
        idle();
        ((VerifyPicConfirmFragment) verify.getSupportFragmentManager().findFragmentById(R.id.nav_host_verify)
                .getChildFragmentManager().getPrimaryNavigationFragment()).binding.firstButton.performClick();
    }

    /**
     * Launches the app again. Screens started before are set aside first: finished activities stay alive under
     * Robolectric, so one may have started its next screen twice.
     */
    private static Activity restart() {
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** Builds the activities the given one hands on to, until one of the given simple name. */
    private static Activity follow(Activity activity, String name) throws Exception {
        while (!activity.getClass().getSimpleName().equals(name)) {
            idle();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        assertEquals(name, activity.getClass().getSimpleName());
        return activity;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}

/*
 * Runs the phone login part of onboarding as a series of fragments in one container: a welcome
 * screen, a phone login screen and a verification code screen. handleIntentExtras runs on create
 * and on each new intent. It always shows the welcome screen, may push the login screen straight
 * on top, and may show a dialog whose confirm action opens login. Fragment callbacks into this
 * activity drive the later steps. Skipping opens MainActivity with a skip extra and finishes this
 * activity.
 */
package com.galmetia.goshare.ui.onboarding.phonelogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.galmetia.goshare.R;

import app.dialog2.AlertDialogs;
import app.databinding.CoordinatorBinding2;
import app.ui.onboarding.PhoneLoginFragment;
import app.ui.onboarding.VerificationCodeFragment;
import app.ui.onboarding.WelcomeFragment;

import com.galmetia.goshare.ui.MainActivity;

import startup.StartupBaseActivity;

public class PhoneVerificationActivity extends StartupBaseActivity implements WelcomeFragment.FragmentInteractionListener,
        PhoneLoginFragment.PhoneLoginListener,
        VerificationCodeFragment.VerificationCodeListener {

    public CoordinatorBinding2 binding;

    @Override
    public final void onConnectivityChanged() {
        // Only a loss of connectivity is reported; regaining it shows nothing.
        if (!isNetworkConnected()) {
            showNetworkErrorSnackBarOnTop(binding.coordinatorLayout);
        }
    }

    private static final int DEFAULT_STEP = 0;
    private static final int LOGIN_STEP = 1;
    private static final int VERIFY_STEP = 2;

    /**
     * The welcome step replaces the container without a back-stack entry and forms the base. The
     * login and verify steps are pushed with back-stack entries, so back from them returns to the
     * step shown before.
     */
    public final void showStep(final int step, Bundle bundle) {
        switch (step) {
            case DEFAULT_STEP:
                WelcomeFragment welcomeFragment = new WelcomeFragment();
                FragmentTransaction ft0 = getSupportFragmentManager().beginTransaction();
                ft0.replace(R.id.container, welcomeFragment, "c");
                ft0.commit();
                break;
            case LOGIN_STEP:
                PhoneLoginFragment loginFragment = new PhoneLoginFragment();
                loginFragment.listener = this;
                FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
                ft1.replace(R.id.container, loginFragment, "a");
                ft1.addToBackStack(null);
                ft1.commit();
                break;
            case VERIFY_STEP:
                VerificationCodeFragment verificationFragment = new VerificationCodeFragment();
                // Arguments are optional; without a bundle the verification fragment gets none.
                if (bundle != null) {
                    verificationFragment.setArguments(bundle);
                }
                verificationFragment.listener = this;
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, verificationFragment, "a");
                ft.addToBackStack(null);
                ft.commit();
                break;
        }
    }

    public final void handleIntentExtras(final Intent intent) {
        boolean bShowNextStep = false;
        boolean bShowNotLoginWarning = false;
        if (intent != null) {
            // Each flag counts only when its extra is present and true. A null intent or a missing
            // extra leaves the flag false.
            bShowNextStep = intent.hasExtra("key_phonelogin") ? intent.getBooleanExtra("key_phonelogin", false) : false;
            bShowNotLoginWarning = intent.hasExtra("key_show_not_login") ? intent.getBooleanExtra("key_show_not_login", false) : false;
        }
        if (bShowNextStep) {
            // Welcome is committed first, so back from the login step pushed over it returns to
            // welcome.
            showStep(DEFAULT_STEP, null);
            showStep(LOGIN_STEP, null);
        } else {
            showStep(DEFAULT_STEP, null);
        }
        // The dialog appears after the fragment transactions are committed. Confirming pushes a
        // login step on top of whatever is showing, even when a login step was already pushed
        // above; cancelling does nothing.
        if (bShowNotLoginWarning) {
            AlertDialogs alertDialogs = new AlertDialogs(this);
            alertDialogs.showReserveForFreeDialog(new AlertDialogs.ActionCallback() {
                @Override
                public final void onConfirm() {
                    showStep(LOGIN_STEP, null);
                }

                @Override
                public final void onCancel() {
                }
            });
        }
    }

    @Override
    public final void onFragmentInteraction() {
        showStep(LOGIN_STEP, null);
    }

    @Override
    public void onClickSkip(final View v) {
        // The intent carries key_skip_login set to true, and finish keeps this screen off the back
        // stack.
        Intent goIntent = new Intent(PhoneVerificationActivity.this, MainActivity.class);
        goIntent.putExtra("key_skip_login", true);
        startActivity(goIntent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_verification);
        handleIntentExtras(getIntent());
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        // A new intent re-runs the same routing, so a relaunch can jump to login or show the
        // dialog again.
        super.onNewIntent(intent);
        handleIntentExtras(intent);
    }
}

/*
 * Hosts the email step of onboarding and picks its screen from the stored email state.
 * routeByState runs from onCreate and again for each new intent. In the default state it shows the
 * email entry fragment. In the send state it shows the notification fragment with an email taken
 * from the intent or from preferences. For any other state it either moves the stored state to
 * send and routes again, or leaves for the activity chosen by StartActivityResolver. Each shown
 * fragment replaces the previous one in the container without a back-stack entry.
 */
package com.galmetia.goshare.ui.onboarding.email;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.galmetia.goshare.R;

import app.databinding.ContainerBindingBase;
import app.ui.email.EnterEmailFragment;
import app.ui.email.SendNotifyEmailFragment;

import startup.StartActivityResolver;
import startup.StartupBaseActivity;

public class EmailActivity extends StartupBaseActivity implements EnterEmailFragment.EnterEmailCallbacks,
        SendNotifyEmailFragment.SendNotifyCallbacks {

    public ContainerBindingBase binding;

    @Override
    public final void onConnectivityChanged() {
        // Only a loss of connectivity is reported; regaining it shows nothing.
        if (!isNetworkConnected()) {
            showNetworkErrorSnackBarOnTop(binding.containerLayout);
        }
    }

    public final void showFragment(final int emailState, final Bundle bundle) {
        switch (emailState) {
            // A state value other than these two cases matches nothing, and no fragment is shown.
            case DEFAULT_STATE:
                EnterEmailFragment enterEmailFragment = new EnterEmailFragment();
                enterEmailFragment.listener = this;
                FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
                ft1.replace(R.id.container, enterEmailFragment, "a");
                ft1.commit();
                break;
            case SEND_STATE:
                SendNotifyEmailFragment sendEmailFragment = new SendNotifyEmailFragment();
                if (bundle != null) {
                    sendEmailFragment.setArguments(bundle);
                }
                sendEmailFragment.enterEmailFragment = this;
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
                ft2.replace(R.id.container, sendEmailFragment, "b");
                ft2.commit();
                break;
        }
    }

    public final void routeByState(final Intent intent) {
        if (preferenceHelper.getEmailState() == DEFAULT_STATE) {
            showFragment(DEFAULT_STATE, null);
        } else if (preferenceHelper.getEmailState() == SEND_STATE) {
            Bundle bundle = new Bundle();
            // An email in the intent wins over the stored one. With neither present, the fragment
            // gets an empty string.
            if (intent != null && intent.hasExtra("key_email")) {
                bundle.putString("arg_email", intent.getStringExtra("key_email"));
            } else {
                bundle.putString("arg_email", preferenceHelper.prefs.getString("pref_key_email", ""));
            }
            // This flag is set true on every send-state route, whichever source the email came
            // from.
            bundle.putBoolean("arg_from_uuid_changed", true);
            showFragment(SEND_STATE, bundle);
        } else {
            // For any other state, a user status of 100 stores the send state and routes again.
            // That second pass takes the send branch with a null intent, so it uses the stored
            // email. Any other status leaves this activity.
            if (preferenceHelper.getUserStatus() == 100) {
                preferenceHelper.setEmailState(SEND_STATE);
                routeByState(null);
            } else {
                launchNextScreen();
            }
        }
    }

    public final void launchNextScreen() {
        StartActivityResolver startActivityResolver = new StartActivityResolver(preferenceHelper);
        Class<?> resolvedActivity = startActivityResolver.resolveStartActivity();
        startActivity(new Intent(EmailActivity.this, resolvedActivity));
        // Finishing after the start keeps this screen out of the back stack, so back does not
        // return to it.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email);
        routeByState(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        routeByState(intent);
    }

    private static final int DEFAULT_STATE = 0;
    private static final int SEND_STATE = 1;
}

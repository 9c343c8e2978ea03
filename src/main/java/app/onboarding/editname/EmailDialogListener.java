/*
 * Button handler for the three-button email dialog that ProfileFragment shows for the email row.
 * The positive button opens the email editor with the current address. The neutral button sends a
 * verification mail through the view model and posts its loading state and outcome to emailResult,
 * which the fragment observes.
 */
package app.onboarding.editname;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.dialog2.AlertDialogs;
import app.result2.Resource;
import lifecycle.SingleEventLiveData;

public final class EmailDialogListener implements AlertDialogs.ThreeButtonCallback {
    public final ProfileFragment profile;

    public EmailDialogListener(ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public void onPositiveClick() {
        // Show editmail inputView
        ProfileFragment editEmailFragment = this.profile;

        EditEmailFragment dashboardFragment = new EditEmailFragment();
        Bundle it = new Bundle();
        // The address goes under arg_enter_email, the same key ProfileFragment uses when it opens
        // the editor directly.
        it.putString("arg_enter_email", editEmailFragment.viewModel.email);
        dashboardFragment.setArguments(it);
        editEmailFragment.pushFragment(dashboardFragment);

    }

    @Override
    public void onNegativeClick() {
        // Nothing
    }

    @Override
    public void onNeutralClick() {
        EditNameViewModel viewModel = this.profile.viewModel;
        // Nothing is sent in email state 2; in that state ProfileFragment opens the editor instead
        // of this dialog.
        if (viewModel.preferences.getEmailState() != 2) {
            String email = viewModel.email;
            SingleEventLiveData<Resource<String>> emailResult = viewModel.emailResult;
            if (email != null && !email.isEmpty()) {
                // emailSubmitting blocks repeat taps: it is set here and cleared by the one-second
                // timer, so a second tap within that second sends nothing.
                if(!viewModel.emailSubmitting){
                    viewModel.emailSubmitting = true;
                    // Was ProfileErrorHandler kind 5 and EmailTimerObserver: the flag clears once
                    // the second is over.
                    viewModel.track(Single.timer(1L, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> viewModel.emailSubmitting = false, error -> viewModel.emailSubmitting = false));
                    emailResult.setValue(Resource.loading(null));
                    // Was ProfileMapping kind 3, ProfileErrorHandler kind 4 and EmailResultMapping
                    // kind 4: the outcome, or the throwable's message, reaches emailResult.
                    viewModel.track(viewModel.authService.requestVerification(viewModel.email)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(emailResult::setValue,
                                    error -> emailResult.setValue(Resource.error(0, String.valueOf(error.getMessage()), ""))));

                }
            }else{
                // A null or empty address posts an error with code 0 and no message. With a
                // connection, showEmailError shows nothing for code 0, so the observer only hides
                // the progress view.
                emailResult.setValue(Resource.error(0, "", ""));
            }
        }
    }
}

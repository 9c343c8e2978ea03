package app.onboarding.editname;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import app.dialog2.AlertDialogs;
import app.result2.Resource;
import lifecycle.SingleEventLiveData;

/**
 * Handles the three-button email verification dialog: positive edits the email, negative closes,
 * and neutral resends the verification mail.
 */
public final class EmailDialogListener implements AlertDialogs.ThreeButtonCallback {
    public final ProfileFragment profile;

    public EmailDialogListener(ProfileFragment profile) {
        this.profile = profile;
    }

    /**
     * Mirrors the direct path in onItemClick, passing the current email to the editor.
     */
    @Override
    public void onPositiveClick() {
        // Show editmail inputView
        ProfileFragment editEmailFragment = this.profile;

        EditEmailFragment dashboardFragment = new EditEmailFragment();
        Bundle it = new Bundle();
        it.putString("arg_enter_email", editEmailFragment.viewModel.email);
        dashboardFragment.setArguments(it);
        editEmailFragment.pushFragment(dashboardFragment);

    }

    @Override
    public void onNegativeClick() {
        // Nothing
    }

    /**
     * Email state is checked again because it may have changed while the dialog was open; at state
     * 2 the resend does nothing. A null or empty email posts an error with status 0 instead of
     * sending a request.
     */
    @Override
    public void onNeutralClick() {
        EditNameViewModel viewModel = this.profile.viewModel;
        if (viewModel.preferences.getEmailState() != 2) {
            String email = viewModel.email;
            SingleEventLiveData<Resource<String>> emailResult = viewModel.emailResult;
            if (email != null && !email.isEmpty()) {
                // The flag is set before the request, so repeat taps are ignored while it stays
                // true. A one-second timer starts alongside on its own chain, handled by
                // EmailTimerObserver.
                if(!viewModel.emailSubmitting){
                    viewModel.emailSubmitting = true;
                    jj.w_2 timer = aj.d_2.j(1L, TimeUnit.SECONDS);
                    ProfileErrorHandler timerHandler = new ProfileErrorHandler(viewModel, 5);
                    new jj.e_2<>(timer, timerHandler)
                            .i(qj.a_2.b)
                            .f(bj.a_2.a())
                            .a(new EmailTimerObserver(viewModel));
                    // Loading is posted before the request so observers see it first.
                    emailResult.setValue(Resource.loading(null));
                    aj.d_2 emailResponse = viewModel.authService.requestVerification(viewModel.email);
                    ProfileMapping transform = new ProfileMapping(viewModel, 3);
                    aj.d_2 resultConsumer = new jj.e_2<>(emailResponse, transform).f(bj.a_2.a());

                    ProfileErrorHandler onErrorAction = new ProfileErrorHandler(viewModel, 4);
                    EmailResultMapping resultConsumer2 = new EmailResultMapping(viewModel, 4);

                    resultConsumer.a(new hj.f_2<>(onErrorAction, resultConsumer2));

                }
            }else{
                emailResult.setValue(Resource.error(0, "", ""));
            }
        }
    }
}

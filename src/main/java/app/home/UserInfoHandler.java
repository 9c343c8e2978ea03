/*
 * Consumer that takes a user-profile Resource and opens a help screen with the user's first name
 * and email: MessagingLauncher for branch 0, ZendeskSupportLauncher's request form for any other
 * number. When there is no data, it logs the error code and opens the screen with null name and
 * email. When hasData holds but data is null, it only logs. Every path turns loadingStateLiveData
 * off, and an enabled profile also marks privacy as accepted and reloads settings.
 */
package app.home;

import android.content.Context;

import app.helpcenter.MessagingLauncher;
import app.helpcenter.ZendeskSupportLauncher;
import app.model.UserProfile;
import app.result2.Resource;
import io.reactivex.functions.Consumer;
import logging.Logger2;

public final class UserInfoHandler implements Consumer {

    /**
     * Context passed to whichever launcher the branch uses.
     */
    public final Context context;

    // Selects which help launcher receives the user's details.
    public final int branch;

    public final StartupViewModel viewModel;


    public UserInfoHandler(StartupViewModel startupViewModel, Context context, int i) {

        branch = i;

        viewModel = startupViewModel;

        this.context = context;

    }

    @Override
    public final void accept(Object obj) {

        switch (branch) {

            case 0:

                StartupViewModel viewModel = this.viewModel;

                Resource resource = (Resource) obj;

                Context context = this.context;

                // Three outcomes: a present profile opens the screen with its details, hasData
                // with null data only logs, and no data opens the screen with null name and email.
                if (resource.hasData()) {

                    if (resource.data != null) {

                        UserProfile data2 = (UserProfile) resource.data;

                        MessagingLauncher.show(context, data2.getFirstName(), data2.getEmail());

                        // Loading turns off after the launcher call; an enabled profile then also
                        // sets privacyAcceptedLiveData and reloads settings, in that order.
                        viewModel.loadingStateLiveData.setValue(false);

                        if (data2.enabled) {

                            viewModel.privacyAcceptedLiveData.setValue(true);

                            viewModel.loadSettings();

                            return;

                        } else {

                            return;

                        }

                    } else {

                        Logger2.info("no user data in response");

                        viewModel.loadingStateLiveData.setValue(false);

                        return;

                    }

                } else {

                    // The error code goes into the log line; for example, code 401 logs "Failed to
                    // fetch user info with code 401, use null username mail".
                    Logger2.info("Failed to fetch user info with code " + resource.errorCode + ", use null username mail");

                    MessagingLauncher.show(context, null, null);

                    viewModel.loadingStateLiveData.setValue(false);

                    return;

                }

            // Same flow as branch 0, except that the Zendesk request form is opened instead of the
            // messaging screen.
            default:

                StartupViewModel viewModel2 = this.viewModel;

                Resource resource3 = (Resource) obj;

                Context context2 = this.context;

                if (resource3.hasData()) {

                    if (resource3.data != null) {

                        UserProfile data22 = (UserProfile) resource3.data;

                        ZendeskSupportLauncher.showRequestForm(context2, data22.getFirstName(), data22.getEmail());

                        viewModel2.loadingStateLiveData.setValue(false);

                        if (data22.enabled) {

                            viewModel2.privacyAcceptedLiveData.setValue(true);

                            viewModel2.loadSettings();

                            return;

                        } else {

                            return;

                        }

                    } else {

                        Logger2.info("no user data in response");

                        viewModel2.loadingStateLiveData.setValue(false);

                        return;

                    }

                } else {

                    // On failure the request form still opens, with null name and email.
                    Logger2.info("Failed to fetch user info with code " + resource3.errorCode + ", use null username mail");

                    ZendeskSupportLauncher.showRequestForm(context2, null, null);

                    viewModel2.loadingStateLiveData.setValue(false);

                    return;

                }

        }

    }

}

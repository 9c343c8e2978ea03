/*
 * Callback that serves as both an RxJava Consumer and a Function for StartupViewModel, with the
 * branch number choosing the behaviour. As a Consumer, branch 1 registers a Disposable, branch 2
 * stores cloud data or reports its failure, and branch 0 and every other number turn a Throwable
 * into a live-data signal. As a Function, branch 4 and every other number map a Resource to a
 * Single. That Single either runs a download from a presigned URL or loads data from an event URL,
 * and otherwise falls back to an error Resource.
 */
package app.home;

import info.AppInfo;
import app.disposable.DisposableGroup;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import app.model.EventInfo;
import app.model.PresignedUpload;
import app.result2.Resource;
import app.service.DeviceInfoLoader;
import app.service.FileDownloadTask;
import dialogtext.MessageOnlyText;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Objects;

public final class CloudDataHandler implements Consumer, Function {

    // Selects which callback or mapping this instance performs.
    public final int branch;

    /**
     * View model that supplies the live data, disposables and repositories used by every branch.
     */
    public final StartupViewModel viewModel;


    public CloudDataHandler(StartupViewModel startupViewModel, int i) {

        branch = i;

        viewModel = startupViewModel;

    }


    @Override
    public final void accept(Object obj) {

        switch (branch) {

            case 0:

                StartupViewModel viewModel = this.viewModel;

                Throwable th = (Throwable) obj;

                Objects.toString(th);

                // An error Resource with code 0, an empty message and null data, whatever the
                // throwable was.
                viewModel.resultLiveData.setValue(Resource.error(0, "", null));

                return;

            case 1:

                StartupViewModel viewModel2 = this.viewModel;

                Disposable subscriptionHandle = (Disposable) obj;

                DisposableGroup disposableGroup = viewModel2.disposables;

                // The handle is passed to removeAndDispose before add, and that order must be
                // kept.
                disposableGroup.removeAndDispose(subscriptionHandle);

                disposableGroup.add(subscriptionHandle);

                return;

            case 2:

                StartupViewModel viewModel3 = this.viewModel;

                Resource resource = (Resource) obj;

                if (resource.hasData()) {

                    // Stores the AppInfo payload in cachedResponse before calling
                    // applyEventResponse; the cast fails if the Resource carries another type.
                    viewModel3.cachedResponse = (AppInfo) resource.data;

                    viewModel3.applyEventResponse();

                    return;

                } else {

                    // The error code goes into the message text; for example, code 500 gives
                    // "Failed to get cloudData with errorCode: 500". The item list is also
                    // emptied.
                    viewModel3.announcementLiveData.setValue(new MessageOnlyText("Failed to get cloudData with errorCode: " + resource.errorCode));

                    viewModel3.itemsLiveData.setValue(new ArrayList());

                    return;

                }

            default:

                StartupViewModel viewModel4 = this.viewModel;

                Throwable th2 = (Throwable) obj;

                Objects.toString(th2);

                // Branches other than 0, 1 and 2 signal the failure by setting settingsLiveData to
                // null.
                viewModel4.settingsLiveData.setValue(null);

                return;

        }

    }

    @Override
    public final Object apply(Object obj) {

        switch (branch) {

            case 4:

                StartupViewModel viewModel = this.viewModel;

                Resource resource = (Resource) obj;

                if (resource.hasData()) {

                    PresignedUpload presignedUpload = (PresignedUpload) resource.data;

                    // An empty presigned URL counts as missing data: the error code and message of
                    // the incoming Resource are passed on with null data, and no download starts.
                    if (presignedUpload.getPresignedUrl().isEmpty()) {

                        return Single.just(Resource.error(resource.errorCode, resource.message, null));

                    }

                    // firstOrError turns the FileDownloadTask observable into a Single of its
                    // first item; if that observable completes without emitting, the Single fails
                    // with NoSuchElementException.
                    return Observable.create(new FileDownloadTask(viewModel.configRepository, presignedUpload.getPresignedUrl())).firstOrError();
                }

                return Single.just(Resource.error(resource.errorCode, resource.message, null));

            default:

                StartupViewModel viewModel2 = this.viewModel;

                Resource resource2 = (Resource) obj;

                if (resource2.hasData()) {

                    EventInfo eventInfo = (EventInfo) resource2.data;

                    // Branches other than 4 use the event URL from the EventInfo payload with the
                    // animation repository, again keeping only the first emitted item.
                    return Observable.create(new DeviceInfoLoader(viewModel2.animRepository, eventInfo.getEventUrl())).firstOrError();
                }

                return Single.just(Resource.error(resource2.errorCode, resource2.message, null));

        }

    }

}

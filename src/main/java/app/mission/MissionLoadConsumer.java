/*
 * Handles three RxJava callbacks for MissionViewModel, picked by the constructor's kind. Kind 0 is
 * the success consumer of loadMissionsPage: it posts the filtered list to missionsState and stores
 * its cursor. Kind 1 is the error consumer of loadMissionHistory and posts a code-0 failure to
 * historyState. Any other kind is the doOnSubscribe hook of submitMissionAction.
 */
package app.mission;

import java.util.Objects;

import api.response.ListResponse;
import app.result2.Resource;

public final class MissionLoadConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final MissionViewModel viewModel;

    public MissionLoadConsumer(MissionViewModel missionViewModel, int i) {
        this.kind = i;
        this.viewModel = missionViewModel;
    }

    @Override
    public final void accept(Object obj) {
        Resource<ListResponse> resource;
        switch (this.kind) {
            case 0:
                resource = (Resource) obj;
                MissionViewModel missionViewModel = this.viewModel;
                if (resource.hasData()) {
                    ListResponse listResponse = resource.data;
                    missionViewModel.missionsState.setValue(Resource.success(listResponse));
                    // Replaces the cursor left by any earlier load, so later "more" rows page
                    // through this filter's results.
                    missionViewModel.cursor = listResponse.getCursor();
                } else {
                    // Keeps the server's error code with an empty ListResponse, matching the
                    // failure shape used for the full list.
                    resource = Resource.error(resource.errorCode, "", new ListResponse());
                    missionViewModel.missionsState.setValue(resource);
                }
                return;
            case 1:
                Throwable th = (Throwable) obj;
                MissionViewModel missionViewModel2 = this.viewModel;
                Objects.toString(th);
                resource = Resource.error(0, "", new ListResponse());
                missionViewModel2.historyState.setValue(resource);
                return;
            default:
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                MissionViewModel missionViewModel3 = this.viewModel;
                // Removing before adding keeps a Disposable that is already held from being
                // registered twice.
                missionViewModel3.disposables.remove(disposable);
                missionViewModel3.disposables.add(disposable);
                return;
        }
    }
}

/*
 * Handles three RxJava callbacks for MissionViewModel, picked by the constructor's kind. Kind 0 is
 * the doOnSubscribe hook of loadMissionHistory. Kind 1 is the success consumer of loadMissions: it
 * posts the list to missionsState and keeps its cursor for paging. Any other kind is the error
 * consumer of submitMissionAction and posts a code-0 failure to actionState.
 */
package app.mission;

import java.util.Objects;

import api.response.ListResponse;
import app.result2.Resource;

public final class MissionFetchConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final MissionViewModel viewModel;

    public MissionFetchConsumer(MissionViewModel missionViewModel, int i) {
        this.kind = i;
        this.viewModel = missionViewModel;
    }

    @Override
    public final void accept(Object obj) {
        Resource<ListResponse> resource;
        switch (this.kind) {
            case 0:
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                MissionViewModel missionViewModel = this.viewModel;
                missionViewModel.disposables.remove(disposable);
                missionViewModel.disposables.add(disposable);
                return;
            case 1:
                resource = (Resource) obj;
                MissionViewModel missionViewModel2 = this.viewModel;
                if (resource.hasData()) {
                    ListResponse listResponse = resource.data;
                    missionViewModel2.missionsState.setValue(Resource.success(listResponse));
                    // loadMissionHistory reads this cursor to fetch the next page; a null or empty
                    // cursor stops paging.
                    missionViewModel2.cursor = listResponse.getCursor();
                } else {
                    // Keeps the server's error code but supplies an empty ListResponse in place of
                    // the missing data.
                    resource = Resource.error(resource.errorCode, "", new ListResponse());
                    missionViewModel2.missionsState.setValue(resource);
                }
                return;
            default:
                Throwable th = (Throwable) obj;
                MissionViewModel missionViewModel3 = this.viewModel;
                Objects.toString(th);
                Resource<Void> actionError = Resource.error(0, "", null);
                missionViewModel3.actionState.setValue(actionError);
                return;
        }
    }
}

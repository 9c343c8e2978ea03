/*
 * Handles three RxJava callbacks for MissionViewModel, picked by the constructor's kind. Kind 0 is
 * the doOnSubscribe hook of loadMissionsPage. Kind 1 is the success consumer of
 * loadMissionHistory: it posts the page to historyState and advances the cursor. Any other kind is
 * the error consumer of loadMissions and posts a code-0 failure to missionsState.
 */
package app.mission;

import java.util.Objects;

import api.response.ListResponse;
import app.result2.Resource;

public final class MissionStateConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final MissionViewModel viewModel;

    public MissionStateConsumer(MissionViewModel missionViewModel, int i) {
        this.kind = i;
        this.viewModel = missionViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                MissionViewModel missionViewModel = this.viewModel;
                missionViewModel.disposables.remove(disposable);
                // Removing before adding keeps the view model from holding this Disposable twice.
                missionViewModel.disposables.add(disposable);
                return;
            case 1:
                Resource<ListResponse> resource = (Resource<ListResponse>) obj;
                MissionViewModel missionViewModel2 = this.viewModel;
                Resource<ListResponse> error;
                if (resource.hasData()) {
                    ListResponse listResponse = resource.data;
                    missionViewModel2.historyState.setValue(Resource.success(listResponse));
                    // Advancing the cursor lets the next tap on the "more" row fetch the page
                    // after this one; an empty cursor here ends paging.
                    missionViewModel2.cursor = listResponse.getCursor();
                } else {
                    // Failures go to historyState, whose fragment observer acts only when
                    // hasData() is true.
                    error = Resource.error(resource.errorCode, "", new ListResponse());
                    missionViewModel2.historyState.setValue(error);
                }
                return;
            default:
                Throwable th = (Throwable) obj;
                MissionViewModel missionViewModel3 = this.viewModel;
                Objects.toString(th);
                Resource<ListResponse> error2 = Resource.error(0, "", new ListResponse());
                missionViewModel3.missionsState.setValue(error2);
                return;
        }
    }
}

/*
 * Handles three RxJava callbacks for MissionViewModel, picked by the kind given at construction.
 * Kind 0 is the error consumer of loadMissionsPage and posts an empty failure to missionsState.
 * Kind 1 is the doOnSubscribe hook of loadMissions and registers the subscription in the view
 * model's disposables. Any other kind is the success consumer of submitMissionAction: it turns the
 * reply into an actionState value and reloads the list when the server reports a change.
 */
package app.mission;

import java.util.Objects;

import org.json.JSONException;

import org.json.JSONObject;
import api.response.ListResponse;
import app.result2.LoadState;
import app.result2.Resource;

public final class MissionActionConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch of accept; the view model passes 0, 1 or 2.
     */
    public final int kind;
    public final MissionViewModel viewModel;

    public MissionActionConsumer(MissionViewModel missionViewModel, int i) {
        this.kind = i;
        this.viewModel = missionViewModel;
    }

    @Override
    public final void accept(Object obj) {
        Resource<ListResponse> resource;
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                MissionViewModel missionViewModel = this.viewModel;
                Objects.toString(th);
                // Code 0 and an empty ListResponse mark a failure that came from a thrown error
                // rather than an HTTP reply.
                resource = Resource.error(0, "", new ListResponse());
                missionViewModel.missionsState.setValue(resource);
                return;
            case 1:
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                MissionViewModel missionViewModel2 = this.viewModel;
                // Removing first means a Disposable that is already held is not added a second
                // time.
                missionViewModel2.disposables.remove(disposable);
                missionViewModel2.disposables.add(disposable);
                return;
            default:
                Resource<Void> resource2 = (Resource) obj;
                MissionViewModel missionViewModel3 = this.viewModel;
                int i = 0;
                Resource<Void> error;
                if (resource2.status == LoadState.SUCCESS) {
                    missionViewModel3.loadMissions();
                    missionViewModel3.actionState.setValue(Resource.success(resource2.data));
                } else {
                    int i2 = resource2.errorCode;
                    // A 409 carries a JSON body whose "code" decides the outcome. {"code":300101}
                    // or 300102 reloads the list and posts -1, and {"code":7} posts 7. A body that
                    // is not JSON or has no "code" falls through and posts 409.
                    if (i2 == 409) {
                        String string = "";
                        try {
                            i = new JSONObject(resource2.message).getInt("code");
                            if (i == 300101 || i == 300102) {
                                missionViewModel3.loadMissions();
                                resource2 = Resource.error(-1, string, null);
                                missionViewModel3.actionState.setValue(resource2);
                                return;
                            }
                            resource2 = Resource.error(i, string, null);
                            missionViewModel3.actionState.setValue(resource2);
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    error = Resource.error(i2, "", null);
                    missionViewModel3.actionState.setValue(error);
                }
                return;
        }
    }
}

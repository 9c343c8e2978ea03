/*
 * Confirm handler for an alert dialog: on confirm it submits action 0 for the mission at the
 * stored position in the owning fragment's list, and cancel does nothing.
 */
package app.mission;

import app.dialog2.AlertDialogs;

public final class ActionCallback implements AlertDialogs.ActionCallback {
    public final MissionFragment owner;
    public final int position;

    public ActionCallback(MissionFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        MissionFragment callback = owner;
        callback.viewModel.submitMissionAction(
                0, callback.missions.get(position).getId()
        );
    }

    @Override
    public final void onCancel() {
    }
}

/*
 * While the panel is still busy, asks again for its plan using the stored scooter id, the plan
 * type and the corporate selection from preferences, and counts each attempt in retryCount. It
 * does nothing once the panel is idle.
 */
package app.map.panel;

import app.di.CardFieldHelper;

public final class UpdateRunnable implements Runnable {

    public final ScooterInfoPanel owner;

    public UpdateRunnable(ScooterInfoPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        ScooterInfoPanel panel = this.owner;
        if(panel.isBusy) {
            int planType = panel.currentPlanType;
            panel.updatePlan(panel.currentScooterId, planType, panel.preferenceHelper.getCorporateBasicSelect());
            ++panel.retryCount;
        }
    }
}

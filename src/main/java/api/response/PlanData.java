package api.response;

import app.model.ScooterPlan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The price plans in the app-info answer; RentalViewModel stores them in preferences. */
public final class PlanData {
    @SerializedName("plans")
    private List<ScooterPlan> plans;

    public final List<ScooterPlan> getPlans() {
        return plans;
    }
}

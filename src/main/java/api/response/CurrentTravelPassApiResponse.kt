/*
 * Gson target pairing TravelPassPlan entries from travel_pass with TravelPassStatistic entries
 * from user_pass; both lists default to empty.
 */
package api.response

import app.model.TravelPassPlan
import app.model.TravelPassStatistic
import com.google.gson.annotations.SerializedName

data class CurrentTravelPassApiResponse (
        @SerializedName("travel_pass") val travelPass: List<TravelPassPlan> = listOf(),
        @SerializedName("user_pass") val userPass: List<TravelPassStatistic> = listOf()
)

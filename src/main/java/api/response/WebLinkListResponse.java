package api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.model.WebLink;

/** The banner links of the start-up data; an absent list reads as empty. */
public final class WebLinkListResponse {
    @SerializedName("items")
    private List<WebLink> items;

    public final List<WebLink> getItems() {
        return items != null ? items : new ArrayList<>();
    }
}

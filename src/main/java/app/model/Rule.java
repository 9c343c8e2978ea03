/*
 * Wraps a single integer rule code read by Gson from the rule key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class Rule {
    @SerializedName("rule")
    private int rule;

    public final int getRule() {
        return rule;
    }
}

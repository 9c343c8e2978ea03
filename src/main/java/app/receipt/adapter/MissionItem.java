/*
 * Wraps a single MissionData as one list entry.
 */
package app.receipt.adapter;

public final class MissionItem {
    public final MissionData model;

    public MissionItem(MissionData model) {
        this.model = model;
    }
}

package app.panel;

/**
 * What the map's bottom panel shows: nothing, an available scooter, or a rental in one of its
 * states.
 */
public enum PanelMode {
    NONE,
    ON_AVAILABLE,
    RESERVED,
    RIDING,
    RIDING_PARKED,
    RIDING_PAUSED
}

/*
 * Scooter states: none, selected, reserved, beeping, riding, parked and paused.
 */
package app.panel;

public enum ScooterStatus {
    NONE,
    SELECTED,
    RESERVED,
    BEEP,
    RIDE,
    PARK,
    PAUSE
}

/*
 * Adds nothing to ScooterRide; it only gives the same fields a separate type.
 */
package app.model;

public final class ScooterDetail extends ScooterRide {
}

/*
 * Two mutable fields set by callers, plus a final repository given to the constructor.
 */
package app.invoice.data;

import app.model.Scooter;
import app.model.ScooterRide;
import app.panel.ScooterStatus;

public final class InvoiceState {

    public Scooter result;
    public ScooterRide error;

    public final ScooterStatus repository;

    public InvoiceState(ScooterStatus repository) {
        this.repository = repository;
    }
}

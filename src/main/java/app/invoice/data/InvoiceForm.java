/*
 * Holder of mutable fields that callers fill after construction; only owner is final, set by the
 * constructor.
 */
package app.invoice.data;

import java.util.List;

import app.location.LocationFix;
import app.location.ValueHolder;
import app.model.RouteEndpoints;
import app.panel.MapEvent;

public final class InvoiceForm {

    public List<?> options;
    public int type;
    public String label;
    public RouteEndpoints typeCodes;
    public ValueHolder<?> callback;
    public LocationFix flowState;

    public final MapEvent owner;

    public InvoiceForm(MapEvent owner) {
        this.owner = owner;
    }
}

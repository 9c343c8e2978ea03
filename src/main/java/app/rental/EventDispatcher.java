/*
 * Turns map events into InvoiceForm objects and delivers them to the RentalViewModel. post puts
 * the payload into the form field that matches the event's ordinal. While queueing is set, forms
 * are stored in the queue. Otherwise they are published at once as a successful Resource on the
 * view model's scooterDataSubject.
 */
package app.rental;

import app.invoice.data.InvoiceForm;
import app.location.LocationFix;
import app.location.ValueHolder;
import app.model.RouteEndpoints;
import app.panel.MapEvent;
import app.result2.Resource;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public final class EventDispatcher {
    /**
     * Holds forms posted while queueing is true, in posting order; it is unbounded, so offer does
     * not reject a form for lack of room.
     */
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    /**
     * When true, post buffers forms in queue and does not deliver them to the host.
     */
    public boolean queueing;
    /**
     * post casts this to RentalViewModel, so a host of any other class throws ClassCastException
     * on the first form delivered directly.
     */
    public final RentalEventHost host;

    public interface RentalEventHost {
    }

    public EventDispatcher(RentalEventHost rentalEventHost) {
        this.host = rentalEventHost;
    }

    // Wraps the payload for the event; buffers it while queueing, otherwise hands it to the host.
    public final void post(MapEvent mapEvent, Object obj) {
        InvoiceForm invoiceForm = new InvoiceForm(mapEvent);
        // The ordinal decides which field receives obj, so obj must have that field's type.
        // Ordinals not listed, such as 1, 2, 4 and 10, carry only the event.
        switch (mapEvent.ordinal()) {
            case 0:
            case 5:
            case 13:
            case 14:
                invoiceForm.options = (List) obj;
                break;
            case 3:
                invoiceForm.label = (String) obj;
                break;
            case 6:
                invoiceForm.type = (Integer) obj;
                break;
            case 7:
            case 8:
            case 9:
                invoiceForm.callback = (ValueHolder) obj;
                break;
            case 11:
                invoiceForm.typeCodes = (RouteEndpoints) obj;
                break;
            case 12:
                invoiceForm.flowState = (LocationFix) obj;
                break;
        }
        if (this.queueing) {
            mapEvent.toString();
            this.queue.offer(invoiceForm);
        } else {
            ((RentalViewModel) this.host).scooterDataSubject.setValue(Resource.success(invoiceForm));
        }
    }
}

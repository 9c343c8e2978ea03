package app.rental;

import app.service.AddOnPlanService;
import app.service.BusinessPlanService;

/**
 * What the scooter panel's price detail loads the tariffs with: the view model that receives the
 * results (setBusinessTariffResult / setAddOnTariffResult) and the two plan services.
 */
public final class TariffLoader {
    /** The RentalViewModel the results go to. */
    public final Object owner;
    public final BusinessPlanService businessService;
    public final AddOnPlanService addOnService;

    public TariffLoader(Object owner, BusinessPlanService businessService, AddOnPlanService addOnService) {
        this.owner = owner;
        this.businessService = businessService;
        this.addOnService = addOnService;
    }
}

package app.api;

/**
 * The rental view model's third service (CacheAndServiceProvider index 2, handed on through
 * PresenterFactory and RentalViewModel into RentDataRepository.storage). No method of it is
 * called in this code. Also imported as app.api.StorageApi and api.NetworkApi: this one serves them.
 */
public interface ReservationApi {
}

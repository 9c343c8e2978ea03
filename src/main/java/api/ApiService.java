package api;

/**
 * The one service the mission and scan screens are given (MissionViewModel hands it on as a
 * MissionApi, ScooterPhotoViewModel as a RentalPhotoApi).
 */
public interface ApiService extends MissionApi, RentalPhotoApi {
}

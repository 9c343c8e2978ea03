/*
 * Declares one Retrofit GET on v2/vms that returns a list of ParkingInfo, with the caller choosing
 * the Accept-Language header and sending no Authorization header.
 */
package app.api;

import java.util.List;

import app.model.ParkingInfo;

import retrofit2.Response;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface VehicleApi {

    @GET("v2/vms")
    Single<Response<List<ParkingInfo>>> getVehicles(@Header("Accept-Language") String language);

}

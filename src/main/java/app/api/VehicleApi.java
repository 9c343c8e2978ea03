package app.api;

import java.util.List;

import app.model.ParkingInfo;

import network.ApiResponse;

import reactive.AsyncResult;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface VehicleApi {

    /**
     * No Authorization header is sent, and a null language leaves Accept-Language out.
     */
    @GET("v2/vms")
    AsyncResult<ApiResponse<List<ParkingInfo>>> getVehicles(@Header("Accept-Language") String language);

}

/*
 * One authorized GET that returns the corporate details as a UserProfile inside the whole
 * Response.
 */
package app.api;

import app.model.UserProfile;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

/** The corporate plan's detail (ServiceComponents, CorporateDetailFragment). */
public interface InvoiceApi {

    @GET("v1/users/corporate")
    Single<Response<UserProfile>> getCorporateDetail(@Header("Authorization") String authorization);
}

/*
 * Retrofit declarations for reading and updating this patron's device registrations; each call
 * returns an RxJava 1 Single that emits once when the request completes.
 */
package velvitro.reader.logIn.model.network;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Single;
import velvitro.reader.logIn.model.network.entities.DeviceRegistration;
import velvitro.reader.logIn.model.network.entities.RegistrationDevice;
import velvitro.reader_kotlin.data.server.ApiPaths;

/**
 * The device registrations of the logged-in patron, on the chosen library's server.
 */
public interface DeviceApi {

    /**
     * The user id and token both go in the query string.
     */
    @GET(ApiPaths.REGISTRATIONS)
    Single<List<RegistrationDevice>> getRegistrationDevice(@Query("userId") String userId, @Query("token") String authToken);

    /**
     * deviceId fills the path placeholder, and the registration object is serialized as the body.
     */
    @PUT(ApiPaths.REGISTRATION)
    Single<RegistrationDevice> putRegistrationDevice(@Path("deviceId") String deviceId, @Body DeviceRegistration device);
}

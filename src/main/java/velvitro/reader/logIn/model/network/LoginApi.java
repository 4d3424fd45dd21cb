/*
 * Declares the Retrofit requests of the login flow against a library server's base URL. Most
 * return RxJava 1 Singles, while the external login address comes back as a Call that the caller
 * runs when it chooses. Form posts send their fields url-encoded.
 */
package velvitro.reader.logIn.model.network;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Single;
import velvitro.reader.logIn.model.models.ClientLibrary;
import velvitro.reader.logIn.model.network.responses.ExternalUrlResponse;
import velvitro.reader.logIn.model.network.responses.LoginResponse;
import velvitro.reader.main.model.network.response.ConfigurationResponse;
import velvitro.reader_kotlin.data.server.ApiPaths;

/**
 * The login calls of a library's server: its library list and configuration, the user/password
 * (OTK) login and the external (OAuth, CAS, SAML) login.
 */
public interface LoginApi {

    /**
     * Only the key is sent, as a query parameter.
     */
    @GET(ApiPaths.LIBRARIES)
    Single<List<ClientLibrary>> getLibraries(@Query("key") String key);

    @GET(ApiPaths.CONFIGURATION)
    Single<ConfigurationResponse> getConfiguration();

    /**
     * Both user and password logins post to the same LOGIN path: this one adds the library code,
     * and the next omits it.
     */
    @FormUrlEncoded
    @POST(ApiPaths.LOGIN)
    Single<LoginResponse> loginOtk(@Field("username") String code, @Field("password") String otk,
                                   @Field("libraryCode") String libraryId);

    @FormUrlEncoded
    @POST(ApiPaths.LOGIN)
    Single<LoginResponse> loginOtkWithoutLibrary(@Field("username") String code, @Field("password") String otk);

    /** Test builds only: a one-time key signed with the installation's seed. */
    @FormUrlEncoded
    @POST(ApiPaths.LOGIN_REMOTE_OTK)
    Single<LoginResponse> loginRemoteOtkWithoutLibrary(@Field("username") String code, @Field("timestamp") String timestamp,
                                                       @Field("hash") String hash, @Field("apiKey") String apiKey);

    /**
     * Returns a Call rather than a Single, so nothing is sent until the caller executes or
     * enqueues it; the callback address goes to the server as a query parameter.
     */
    @GET(ApiPaths.LOGIN_EXTERNAL)
    Call<ExternalUrlResponse> getExternalLoginUrl(@Query("type") String type, @Query("client") String client,
                                                  @Query("callback") String callback);

    @POST(ApiPaths.LOGIN_EXTERNAL)
    Single<LoginResponse> postExternalLogin(@Query("type") String type, @Query("client") String client, @Body JsonObject body);

    /**
     * The token travels in the query string, not in a body.
     */
    @POST(ApiPaths.LOGIN_EXTERNAL_TOKEN)
    Single<LoginResponse> postExternalLoginWithToken(@Query("client") String client, @Query("token") String token);
}

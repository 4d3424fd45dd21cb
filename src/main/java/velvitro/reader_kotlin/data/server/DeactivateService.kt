package velvitro.reader_kotlin.data.server

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import velvitro.reader_kotlin.data.server.devices.ActivationDeviceResponse

/** Device registrations of the patron. */
interface DeactivateService {

    /**
     * Registrations of [patronId], looked up by [codeEmail], which is sent as the code query
     * parameter. The reply is a list with one entry per device.
     */
    @GET(ApiPaths.REGISTRATIONS)
    suspend fun getRegistrationDevice(@Query("code") codeEmail: String,
                                      @Query("userId") patronId: String): List<ActivationDeviceResponse>

    /** Registers the device, or changes its registration (active false deactivates it). */
    @PUT(ApiPaths.REGISTRATION)
    suspend fun putRegistrationDevice(@Path("deviceId") deviceId: String,
                                      @Body device: ActivationDeviceResponse): ActivationDeviceResponse
}

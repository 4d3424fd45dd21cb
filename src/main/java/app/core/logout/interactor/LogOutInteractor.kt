package app.core.logout.interactor

import app.config.source.ApiService
import app.config.source.Preferences
import app.ui.utils.DeviceUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import velvitro.reader_kotlin.data.server.RetrofitDb

/**
 * Ends the session: on the server (the logout call, on which AuthInterceptor also drops the access
 * token and the cookies), then locally. Deactivating turns this device's registration off.
 */
class LogOutInteractor : KoinComponent {

    private val retrofitDb: RetrofitDb by inject()
    private val apiService: ApiService by inject()
    private val preferences: Preferences by inject()

    suspend fun logOut() {
        try {
            retrofitDb.retrofitService().logout()
        } catch (e: HttpException) {
            // The server no longer holds this session: it has ended there already.
        }
        preferences.clearSession()
    }

    suspend fun deactivateDevice() {
        val device = DeviceUtils.createDevice(false, preferences.getUserId(), preferences.getClientLibrary().clientId, DeviceUtils.getDeviceName())
        apiService.putDeactivateDevice(device)
    }
}

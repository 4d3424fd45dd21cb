/*
 * Keeps a local preferences store in step with a remote API through three cold Boolean flows. Each
 * flow runs its calls on Dispatchers.IO. Each emits true on success, or prints the error and emits
 * false. Refreshing libraries stores the fetched list, re-picks the stored client library and
 * sometimes runs the private configuration fetch. Login stores its result, or calls reset() on
 * failure.
 */
package app.config.repository

import app.config.source.ApiService
import app.config.source.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConfigClientRepository(
    private val localFileDataSource: Preferences,
    private val remoteDataSource: ApiService) {

    private fun updateConfiguration(): Flow<Boolean> = flow {
        remoteDataSource.fetchConfiguration(localFileDataSource.getLanguage(), localFileDataSource.getSessionId())
        emit(true)
    }.catch {
        println("Error configuration -> ${it.localizedMessage}")
        emit(false)
    }.flowOn(Dispatchers.IO)

    fun updateClientLibrary(client: String): Flow<Boolean> = flow {
        val libraries = remoteDataSource.getClientLibraries(client)
        localFileDataSource.setLibraries(libraries)

        // Refresh the stored library with its entry from the new list
        libraries.firstOrNull { it.clientId == localFileDataSource.getClientLibrary().clientId }.also {
            it?.let {
                localFileDataSource.setClientLibrary(it)
            }
        }

        // Configuration is fetched only when offline or when exactly one library comes back. With
        // one library, that library replaces whatever the match above stored.
        if(localFileDataSource.isOffline() || libraries.size==1){
            if(libraries.size==1)
                localFileDataSource.setClientLibrary(libraries[0])

            // collect() runs the inner flow to completion here. The inner flow catches its own
            // errors and emits false, which is ignored, so this flow still emits true.
            updateConfiguration().collect()
        }
        emit(true)
    }.catch {
        println(it.localizedMessage)
        emit(false)
    }.flowOn(Dispatchers.IO)

    fun updateUserValuesWithLogin(): Flow<Boolean> = flow {
        // Without stored libraries, login uses app version, country and user id; otherwise email
        // and device id.
        val login = if (!localFileDataSource.hasLibraries()) {
            remoteDataSource.requestLoginOtk(
                localFileDataSource.getAppVersion(),
                localFileDataSource.getCountry(),
                localFileDataSource.getUserId()
            )
        } else {
            remoteDataSource.requestLoginOtkByEmail(
                localFileDataSource.getEmail(),
                localFileDataSource.getDeviceId()
            )
        }

        localFileDataSource.setLogin(login)
        emit(true)
    }.catch {
        println("Error Login -> ${it.localizedMessage}")
        // Any failure in either login request calls reset() before false is emitted.
        localFileDataSource.reset()
        emit(false)
    }.flowOn(Dispatchers.IO)
}

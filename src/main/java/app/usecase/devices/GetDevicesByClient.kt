/*
 * Fetches devices for a user within one client code by delegating to the reader repository, with
 * userId passed first and clientCode second.
 */
package app.usecase.devices

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.device.Device

class GetDevicesByClient(private val repository: ReaderRepository) {
    fun execute(userId: String, clientCode: String): Flow<List<Device>> {
        return repository.getDevicesByClient(userId, clientCode)
    }
}

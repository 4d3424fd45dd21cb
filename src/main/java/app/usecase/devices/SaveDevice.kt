/*
 * Passes a Device to the reader repository for saving and returns the Device flow that the
 * repository emits.
 */
package app.usecase.devices

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.device.Device

class SaveDevice(private val repository: ReaderRepository) {
    fun execute(device: Device): Flow<Device> {
        return repository.saveDevice(device)
    }
}

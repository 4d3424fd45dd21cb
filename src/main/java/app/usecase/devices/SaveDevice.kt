package app.usecase.devices

import app.config.repository.ReaderRepository
import kotlinx.coroutines.m2.b
import velvitro.reader.domain.device.Device

/**
 * Returns the repository's result, which may be a different Device instance from the one passed
 * in.
 */
class SaveDevice(private val repository: ReaderRepository) {
    fun execute(device: Device): b<Device> {
        return repository.saveDevice(device)
    }
}

/*
 * Forwards account deletion for a user, together with a Device, to the reader repository and
 * returns its Boolean flow.
 */
package app.usecase.session

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.device.Device

class DeleteAccount(private val repository: ReaderRepository) {
    fun execute(userId: String, device: Device): Flow<Boolean> {
        return repository.deleteAccount(userId, device)
    }
}

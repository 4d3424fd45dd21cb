/*
 * Hands a password change straight to the reader repository, passing new password, old password,
 * user ID and sessions in that order, and returns its flow of nullable results as is.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow

class ChangePassword(private val repository: ReaderRepository) {
    fun execute(
        newPassword: String,
        oldPassword: String,
        userID: String,
        sessions: String
    ): Flow<Boolean?> {
        // Both passwords are Strings, so the compiler will not catch it if their order is swapped.
        return repository.changePassword(newPassword, oldPassword, userID, sessions)
    }
}

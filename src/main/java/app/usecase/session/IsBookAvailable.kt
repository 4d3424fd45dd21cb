package app.usecase.session

import app.config.repository.UserAccountRepository
import kotlinx.coroutines.m2.b

/**
 * The result comes from the repository's forwardInvitation for this id.
 */
class IsBookAvailable(private val repository: UserAccountRepository) {
    fun execute(id: Int): b<Boolean> = repository.forwardInvitation(id)
}

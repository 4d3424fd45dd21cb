/*
 * Returns the user account repository's getStoredItems list of menu options directly, without a
 * Flow.
 */
package app.usecase.session

import app.config.repository.UserAccountRepository
import velvitro.reader.domain.account.UserAccountMenuOption

class GetUserAccountMenu(private val repository: UserAccountRepository) {
    fun execute(): List<UserAccountMenuOption> = repository.getStoredItems()
}

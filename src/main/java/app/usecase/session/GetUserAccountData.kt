/*
 * Reads the user account repository's userAccountInfo property synchronously and returns that
 * UserSettings value.
 */
package app.usecase.session

import app.config.repository.UserAccountRepository
import velvitro.reader.domain.account.UserSettings

class GetUserAccountData(private val repository: UserAccountRepository) {
    fun execute(): UserSettings = repository.userAccountInfo
}

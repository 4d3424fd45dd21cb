/*
 * Declares a synchronous store of device, app and user state: identifiers, session and token, the
 * chosen library, settings, configuration, patron and statistics, plus booleans and ints kept
 * under string keys. Unlike ApiService, nothing here suspends, so callers need no coroutine to use
 * it. The is-, has- and get- calls answer questions, while clearSession, reset and the setters
 * change what is kept.
 */
package app.config.source

import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.Patron
import velvitro.reader.domain.config.Configuration
import velvitro.reader.domain.login.LoginOtk
import velvitro.reader.domain.gamification.Statistics
import velvitro.reader.domain.account.UserSettings
import velvitro.reader.domain.account.UserAccountMenuOption

interface Preferences {

    /**
     * The token, secret, configuration and patron getters return null when nothing is stored, so
     * callers must handle the missing case; the others give an empty value.
     */
    fun getDeviceId(): String

    fun getAppVersion(): String

    fun getToken(): String?

    fun getSecret(): String?

    fun getCountry(): String

    fun getEmail(): String

    fun getUserId(): String

    fun getLanguage(): String

    fun getUserName(): String

    fun getSessionId(): String

    fun getClientLibrary(): ClientLibrary

    fun getSettings(): UserSettings

    fun getConfig(): Configuration?

    fun getUserAccountMenu(): List<UserAccountMenuOption>

    fun getPatron(): Patron?

    fun getStatistics(): Statistics

    /**
     * Unlike getFlag, this takes no default, so what it gives for a key with nothing stored is up
     * to the implementation.
     */
    fun getIntValue(key: String): Int

    fun getFlag(key: String, defaultValue: Boolean): Boolean

    fun isAuthenticated(): Boolean

    fun isConnected(): Boolean

    fun isOffline(): Boolean

    fun isFirstLaunch(): Boolean

    fun isPinEnabled(): Boolean

    fun isSyncEnabled(): Boolean

    fun hasKey(key: String): Boolean

    fun hasLogin(): Boolean

    fun hasLibraries(): Boolean

    fun hasActiveSession(): Boolean

    fun clearSession()

    fun reset()

    fun setClientLibrary(library: ClientLibrary)

    fun setLibraries(libraries: List<ClientLibrary>)

    fun setFirstUse(firstUse: Boolean)

    fun setTermsAccepted(accepted: Boolean)

    fun setPatron(patron: Patron)

    fun setLoggedIn(loggedIn: Boolean)

    fun setToken(token: String)

    fun setIntValue(key: String, value: Int)

    fun setOfflineFlag(offline: Boolean)

    /**
     * Takes the whole LoginOtk that ApiService's login and delete-account calls return.
     */
    fun setLogin(login: LoginOtk)

    fun setDarkMode(enabled: Boolean)

    fun setLanguageCode(code: String)

    /**
     * A null value removes the flag.
     */
    fun updateFlag(key: String, value: Boolean?)

    fun setUserName(name: String)

    fun setPosition(position: Int)

    fun setNotificationsEnabled(enabled: Boolean)

    fun setSyncEnabled(enabled: Boolean)
}

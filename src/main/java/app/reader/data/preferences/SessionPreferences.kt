/*
 * Gives the app's Preferences interface a session store by delegating most reads and writes to
 * PreferencesHandler. A few members derive state instead of passing it through. Authentication and
 * library checks come from the client library's SSO type, config and patron are mapped from their
 * stored forms, and login data and library lists are saved as Gson JSON strings. The account menu
 * is assembled from configuration flags. The Android context used for network checks, resources
 * and texts comes from the handler.
 */
package app.reader.data.preferences

import app.config.source.Preferences
import app.reader.data.PatronMappers
import app.data.mapper.toConfiguration
import velvitro.reader.user.account.UserAccountFragment
import app.reader.util.NetworkUtils
import core.data.session.PreferencesHandler
import com.google.gson.Gson
import es.velvitro.librarium.R
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.Patron
import velvitro.reader.domain.account.LastAccess
import velvitro.reader.domain.account.MenuOptionType
import velvitro.reader.domain.account.UserAccountMenuOption
import velvitro.reader.domain.account.UserSettings
import velvitro.reader.domain.config.Configuration
import velvitro.reader.domain.config.LibraryType
import velvitro.reader.domain.gamification.Statistics
import velvitro.reader.domain.login.LoginOtk
import velvitro.reader.utils.ColorUtils

class SessionPreferences(private val handlePreferences: PreferencesHandler) : Preferences {

    override fun setUserName(pass: String) = handlePreferences.setUserName(pass)

    override fun setLoggedIn(value: Boolean) = handlePreferences.setLoggedIn(value)

    override fun getToken(): String = handlePreferences.token

    override fun getIntValue(key: String): Int = handlePreferences.getInt(key)

    override fun getFlag(key: String, defaultValue: Boolean): Boolean = handlePreferences.getFlag(key, defaultValue)

    override fun setIntValue(key: String, value: Int) = handlePreferences.putInt(key, value)

    override fun getSessionId(): String = handlePreferences.sessionId

    override fun getSecret(): String = handlePreferences.secret

    override fun getUserName(): String = handlePreferences.userName

    override fun getCountry(): String = handlePreferences.country

    override fun getAppVersion(): String = handlePreferences.appVersion

    override fun setFirstUse(value: Boolean) = handlePreferences.setFirstUse(value)

    /**
     * True whenever the client library has a non-empty SSO type. For example "CAS" gives true,
     * while a missing sso object gives "" and so false.
     */
    override fun isAuthenticated(): Boolean = getSsoType().length > 0

    override fun isConnected(): Boolean = NetworkUtils.isOnline(handlePreferences.context)

    override fun getDeviceId(): String = handlePreferences.deviceUuid

    /**
     * Maps the stored configuration on every call and returns null when none is stored.
     */
    override fun getConfig(): Configuration? = handlePreferences.config?.let {
        it.toConfiguration()
    } ?: run {
        Throwable("Configuration is NULL")
        null
    }

    /**
     * Returns null when no patron is stored; otherwise it maps the stored form through
     * PatronMappers.
     */
    override fun getPatron(): Patron? = handlePreferences.patron?.let {
        PatronMappers.toPatron(it)
    } ?: run {
        Throwable("Patrons is NULL")
        null
    }

    override fun updateFlag(key: String, value: Boolean?) = handlePreferences.updateFlag(key, value)

    override fun setLanguageCode(value: String) = handlePreferences.setLanguage(value)

    /**
     * The locale is stored on its own, and then the whole LoginOtk is serialized under the key
     * "LoginResponse".
     */
    override fun setLogin(loginOtk: LoginOtk) {
        handlePreferences.setLocale(loginOtk.locale)

        saveJson("LoginResponse", loginOtk)
    }

    override fun setNotificationsEnabled(value: Boolean) = handlePreferences.setNotificationsEnabled(value)

    /**
     * Serializes any object with a fresh Gson instance and stores the resulting JSON string under
     * the given key.
     */
    private fun saveJson(key: String, value: Any)
    {
        val json = Gson().toJson(value)

        handlePreferences.putString(key, json)
    }

    override fun setSyncEnabled(value: Boolean) = handlePreferences.setSyncEnabled(value)

    override fun isOffline(): Boolean = handlePreferences.isOffline

    override fun isSyncEnabled(): Boolean = handlePreferences.isSyncEnabled

    /**
     * Does nothing when no patron is stored. Otherwise it changes the stored patron's flag and
     * assigns it back through the handler's patron property.
     */
    override fun setTermsAccepted(acceptTerms: Boolean) {
        handlePreferences.patron?.let {
            handlePreferences.patron = it.apply {
                termsAccepted = acceptTerms
            }
        }
    }

    override fun setClientLibrary(clientLibrary: ClientLibrary) = handlePreferences.setClientLibrary(clientLibrary)

    override fun getClientLibrary(): ClientLibrary = handlePreferences.clientLibrary

    override fun setPatron(patron: Patron) = handlePreferences.setPatron(PatronMappers.toJson(patron))

    /**
     * The whole list is stored as one JSON string under "ClientLibraryList".
     */
    override fun setLibraries(librarys: List<ClientLibrary>) = saveJson("ClientLibraryList", librarys)

    override fun setOfflineFlag(value: Boolean) = handlePreferences.setOffline(value)

    /**
     * True only for a non-empty SSO type that does not contain "OAUTH". For example "SAML" gives
     * true, while "OAUTH" or "" gives false.
     */
    override fun hasLibraries(): Boolean = getSsoType().length > 0 && !getSsoType().contains("OAUTH")

    /**
     * Only the session id, user name, country and config are cleared; the token, device id and
     * user id stay as they are.
     */
    override fun clearSession() {
        handlePreferences.sessionId = ""
        handlePreferences.userName = ""
        handlePreferences.country = ""
        // When the stored config still holds intro page settings, those are cleared and the config
        // is saved through saveConfig before the reference is dropped.
        handlePreferences.config?.let {
            if (it.appIntroPageConf != null) {
                it.appIntroPageConf = null
                handlePreferences.saveConfig(it)
            }
        }
        handlePreferences.config = null
    }

    override fun setToken(data: String) = handlePreferences.setToken(data)

    /**
     * Last access is marked visible unless the hiddenLastAccess boolean resource is true.
     */
    override fun getSettings(): UserSettings = UserSettings(
            handlePreferences.sessionId,
            handlePreferences.userName,
            handlePreferences.deviceId,
            LastAccess(handlePreferences.lastAccessTime, !handlePreferences.context.resources.getBoolean(R.bool.hiddenLastAccess))
    )

    /**
     * Clears only the session id, which is already enough to make hasLogin return false.
     */
    override fun reset() = handlePreferences.setSessionId("")

    override fun getLanguage(): String = handlePreferences.language

    override fun setPosition(position: Int) = handlePreferences.setPosition(position)

    override fun isFirstLaunch(): Boolean = handlePreferences.isFirstLaunch

    override fun hasKey(lastNotificationUpdateApp: String): Boolean = handlePreferences.hasKey(lastNotificationUpdateApp)

    /**
     * Requires both a non-empty session id and a non-empty token.
     */
    override fun hasLogin(): Boolean = handlePreferences.sessionId.length > 0 && handlePreferences.token.length > 0

    override fun isPinEnabled(): Boolean = handlePreferences.isPinEnabled

    override fun setDarkMode(value: Boolean) = handlePreferences.setDarkMode(value)

    /**
     * Builds the menu in this order: edit profile, change password, delete account, virtual card,
     * logo, invitations plus a second logo, and logout. Delete account, the first logo and logout
     * are always present. With no config, customerType is null and both profile options appear.
     * For example, a value of 3 keeps edit profile but drops change password.
     */
    override fun getUserAccountMenu(): MutableList<UserAccountMenuOption> {

        val list = mutableListOf<UserAccountMenuOption>()

        // Despite the variable name, the value is read from the config's showUserData field.
        // getConfig maps the stored config again on each call in this method.
        val customerType = getConfig()?.showUserData

        // These customer types get no profile editing option
        if (customerType != 1 && customerType != 5 && customerType != 6 && customerType != 4) {
            list.add(UserAccountMenuOption(UserAccountFragment.Option.EDIT_PROFILE.getId(), R.string.USER_EDIT_DATA, R.drawable.i_edit_24, MenuOptionType.Kind.DEFAULT))
        }

        // These customer types get no password change option
        if (customerType != 1 && customerType != 3 && customerType != 5 && customerType != 6) {
            list.add(UserAccountMenuOption(UserAccountFragment.Option.CHANGE_PASS.getId(), R.string.USER_CHANGE_PASSWORD, R.drawable.ic_password_edit_24, MenuOptionType.Kind.DEFAULT))
        }

        val accountOption = MenuOptionType.Kind.DEFAULT
        list.add(UserAccountMenuOption(UserAccountFragment.Option.DELETE_ACCOUNT.getId(), R.string.USER_DELETE_ACCOUNT, R.drawable.i_user_remove_24, accountOption))

        if (getConfig()?.showVirtualCard == true) {
            list.add(UserAccountMenuOption(UserAccountFragment.Option.VIRTUAL_CARD.getId(), R.string.STRING_MESSSAGE_LOG_OUT_CARNET, R.drawable.i_user_card_24, accountOption))
        }

        val logoOption = MenuOptionType.Logo.DEFAULT
        // The logo entry uses the literal id 5 and a title resource of 0.
        list.add(UserAccountMenuOption(5, 0, R.drawable.ic_app_logo, logoOption))

        if (getConfig()?.showInviteGuestAccount == true) {
            // The school title is chosen when the config's customer type value equals the string
            // form of LibraryType.SCHOOL.
            val titleId = if (getConfig()?.customerType?.value == LibraryType.SCHOOL.toString()) R.string.GUESTS_SECTION_TITLE_SCHOOL else R.string.GUESTS_SECTION_TITLE
            list.add(UserAccountMenuOption(UserAccountFragment.Option.INVITATIONS.getId(), titleId, R.drawable.ic_guest_24, accountOption))
            list.add(UserAccountMenuOption(7, 0, R.drawable.ic_app_logo, logoOption))
        }
        list.add(UserAccountMenuOption(UserAccountFragment.Option.LOGOUT.getId(), R.string.LOGOUT_BUTTON, R.drawable.ic_switch_on_off_24, accountOption))

        return list
    }

    /**
     * Empty string when the client library has no sso object or its type is null.
     */
    private fun getSsoType(): String = getClientLibrary().sso?.type ?: ""

    /**
     * Maps the SSO type to a protocol name: OAUTH gives OAUTH2 and CAS gives CAS. Anything else,
     * including no SSO, gives SAML2.
     */
    override fun getEmail(): String = when (getClientLibrary().sso?.type) {
        "OAUTH" -> "OAUTH2"
        "CAS" -> "CAS"
        else -> "SAML2"
    }

    override fun getUserId(): String {
        return handlePreferences.userId
    }

    /**
     * Each text comes from ColorUtils.getStringOrDefault with its own key and string resource, and
     * the six results fill the Statistics fields in the same pairing.
     */
    override fun getStatistics(): Statistics {
        val title = ColorUtils.getStringOrDefault("title", R.string.GAMIFICATION_INFO_TITLE, handlePreferences.context, false)
        val subTitle = ColorUtils.getStringOrDefault("subtitle", R.string.GAMIFICATION_INFO_PARAGRAPH_1, handlePreferences.context, false)
        val toBorrow = ColorUtils.getStringOrDefault("toBorrow", R.string.GAMIFICATION_INFO_PARAGRAPH_2, handlePreferences.context, false)
        val toComment = ColorUtils.getStringOrDefault("toComment", R.string.GAMIFICATION_INFO_PARAGRAPH_3, handlePreferences.context, false)
        val toConsume = ColorUtils.getStringOrDefault("toConsume", R.string.GAMIFICATION_INFO_PARAGRAPH_4, handlePreferences.context, false)
        val toValue = ColorUtils.getStringOrDefault("toValue", R.string.GAMIFICATION_INFO_PARAGRAPH_5, handlePreferences.context, false)
        return Statistics(title = title, subTitle = subTitle, toBorrow = toBorrow, toComment = toComment, toConsume = toConsume, toValue = toValue)
    }

    /**
     * Checks only that the handler's session object is non-null. This differs from hasLogin, which
     * tests the session id and token strings.
     */
    override fun hasActiveSession(): Boolean = handlePreferences.session != null
}

/*
 * Gathers the reader app's data access behind one class: settings and session values come straight
 * from Preferences, server calls go through ApiService as one-value flows run on the IO
 * dispatcher, and reminders, records and purchase suggestions come from LocalDao. The user-list
 * and purchase-suggestion calls read the session id from Preferences when the flow is collected,
 * not when it is built. Some calls write back after the server answers: the language code, the
 * terms flag, the patron and the purchase suggestions. Nested handler classes take a FlowCollector
 * and a Throwable, and each either emits a fallback value, prints the message or does nothing.
 */
package app.config.repository

import app.config.source.ApiService
import app.config.source.LocalDao
import app.config.source.Preferences
import app.config.source.ReminderScheduler
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import velvitro.reader.domain.AppConfig
import velvitro.reader.domain.Book
import velvitro.reader.domain.Checkout
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.Issue
import velvitro.reader.domain.LocaleConfig
import velvitro.reader.domain.Notification
import velvitro.reader.domain.config.Configuration
import velvitro.reader.domain.device.Device
import velvitro.reader.domain.favorites.FavoriteInfo
import velvitro.reader.domain.favorites.FavoriteRecord
import velvitro.reader.domain.follow.FollowedAuthor
import velvitro.reader.domain.item.ItemDetail
import velvitro.reader.domain.profile.UserProfile
import velvitro.reader.domain.userlist.UserList
import velvitro.reader.domain.userlist.UserListItem
import velvitro.reader.domain.userlist.PublicList
import velvitro.reader.domain.PurchaseSuggestion
import velvitro.reader.domain.search.SearchResult
import velvitro.reader.utils.PreferencesManager
import velvitro.reader.domain.Availability
import velvitro.reader.domain.Bookmark
import velvitro.reader.domain.Download
import velvitro.reader.domain.ReadingProgress
import velvitro.reader.domain.Record
import velvitro.reader.domain.user.UserPicture

/**
 * Holds no state of its own beyond the four collaborators, so every read goes back to Preferences,
 * LocalDao or the server.
 */
class ReaderRepository(
    private val localDao: LocalDao,
    private val reminderScheduler: ReminderScheduler,
    private val remoteDataSource: ApiService,
    private val localFileDataSource: Preferences
) {

    /**
     * Wraps a suspend call in a cold flow that emits its one result; flowOn moves the call onto
     * the IO dispatcher so collectors may collect from the main thread, the call runs again on
     * every collection, and a thrown exception reaches the collector instead of an emitted value.
     */
    private fun <T> remote(block: suspend () -> T): Flow<T> = flow { emit(block()) }.flowOn(Dispatchers.IO)

    // Session and settings (Preferences)

    /** The logged-in user's id (the callers read it as the local user id). */
    fun getLocalUserId(): String = localFileDataSource.getUserId()

    /**
     * This is the same session id that the user-list and purchase-suggestion calls pass to the
     * server.
     */
    fun getSessionValue(): String = localFileDataSource.getSessionId()

    /**
     * A missing token comes back as an empty string rather than null.
     */
    fun getStoredToken(): String = localFileDataSource.getToken() ?: ""

    /**
     * Reads the stored client library on every call and copies its clientId, url and sso into a
     * new AppConfig.
     */
    fun getAppConfig(): AppConfig = localFileDataSource.getClientLibrary().let { AppConfig(it.clientId, it.url, it.sso) }

    /** The library's configuration as last fetched; there is none before the first fetch. */
    fun getReaderConfig(): Configuration = localFileDataSource.getConfig() ?: throw IllegalStateException("No configuration stored")

    /**
     * A null default is treated as false.
     */
    fun getBooleanValue(key: String, defaultValue: Boolean?): Boolean = localFileDataSource.getFlag(key, defaultValue ?: false)

    fun getIntValue(key: String): Int = localFileDataSource.getIntValue(key)

    fun storeIntValue(key: String, value: Int) = localFileDataSource.setIntValue(key, value)

    /**
     * Writes the stored position, not a value under a key as storeIntValue does.
     */
    fun setIntValue(value: Int) = localFileDataSource.setPosition(value)

    /**
     * Writes the notifications-enabled setting.
     */
    fun setBoolValue(value: Boolean) = localFileDataSource.setNotificationsEnabled(value)

    /**
     * Writes the dark-mode setting.
     */
    fun setFlag(value: Boolean) = localFileDataSource.setDarkMode(value)

    /**
     * Writes the language code, the same value getLocaleConfig stores.
     */
    fun setStringValue(value: String) = localFileDataSource.setLanguageCode(value)

    fun setOfflineMode(enabled: Boolean) = localFileDataSource.setOfflineFlag(enabled)

    /**
     * Nothing is written until the flow is collected; the write runs on the collector's
     * dispatcher, since there is no flowOn.
     */
    fun setSyncEnabled(enabled: Boolean): Flow<Boolean> = flow {
        localFileDataSource.setSyncEnabled(enabled)
        // Emits the value read back from the store, so the collector sees what was kept rather
        // than the argument.
        emit(localFileDataSource.isSyncEnabled())
    }

    fun isConnected(): Boolean = localFileDataSource.isConnected()

    /** An update is needed while nothing was stored under the key. */
    fun isNotificationUpdateNeeded(key: String): Boolean = !localFileDataSource.hasKey(key)

    /** Drops the stored session (user, country and configuration). */
    fun resetCache() = localFileDataSource.clearSession()

    /**
     * Emits the client library once, as stored at collection time; later changes are not pushed.
     */
    fun observeClientLibrary(): Flow<ClientLibrary?> = flow { emit(localFileDataSource.getClientLibrary()) }

    /** Keeps a deep link that arrived before the app could open it. */
    fun savePendingDeeplink(data: String) = PreferencesManager.getInstance().setPendingDeeplinking(data)

    /**
     * Uses the PreferencesManager singleton, not the injected Preferences.
     */
    fun getLastUpdateDate(): String = PreferencesManager.getInstance().getLastUpdateDate()

    fun setLastUpdateDate(date: String) = PreferencesManager.getInstance().setLastUpdateDate(date)

    // Server calls (ApiService)

    /** Fetches the library's configuration again when forced or when none is stored. */
    fun refreshData(forceRefresh: Boolean): Flow<Unit> = remote {
        // When not forced and a configuration is already stored, no request is made; the flow
        // emits Unit either way.
        if (forceRefresh || localFileDataSource.getConfig() == null)
            // Uses the stored clientId and token, with the token falling back to an empty string;
            // the fetch's return value is not kept here.
            remoteDataSource.fetchConfiguration(localFileDataSource.getClientLibrary().clientId, localFileDataSource.getToken() ?: "")
    }

    fun getLocaleConfig(locale: String): Flow<LocaleConfig?> = remote {
        // The server is told first, so the code is stored locally only if this call does not
        // throw.
        remoteDataSource.updateLocale(locale)
        localFileDataSource.setLanguageCode(locale)
        // The display name is in the locale's own language, e.g. "fr" gives "français"; this path
        // never emits null.
        LocaleConfig(locale, Locale(locale).getDisplayLanguage(Locale(locale)))
    }

    /**
     * Emits true once the call returns; a failure reaches the collector as an exception, never as
     * false.
     */
    fun changePassword(newPassword: String, oldPassword: String, userID: String, sessions: String): Flow<Boolean?> =
        remote { remoteDataSource.changePassword(newPassword, oldPassword, userID, sessions); true }

    fun redeemPromoCode(promoCode: String): Flow<Boolean> = remote { remoteDataSource.notifyValidateCode(promoCode); true }

    /** Unread notifications. */
    fun observeCount(): Flow<Int> = remote { remoteDataSource.getNotificationsUnread().size }

    fun observeHistory(offset: Int, limit: Int): Flow<List<Book>> = remote { remoteDataSource.getNotifications(offset, limit) }

    /**
     * Only each notification's idInternalInBatch is sent, and the server's boolean is emitted.
     */
    fun markNotificationsRead(notifications: List<Notification>): Flow<Boolean> =
        remote { remoteDataSource.postNotificationRead(notifications.map { it.idInternalInBatch }) }

    /** Deletes the notifications; gives back the ids deleted. */
    fun observeNotificationStatus(notificationIDs: List<String>): Flow<List<String>> =
        remote { if (remoteDataSource.deleteNotifications(notificationIDs)) notificationIDs else emptyList() }

    fun observeBookRange(userId: Int, limit: Int): Flow<List<Download>> = remote { remoteDataSource.getHistoryList(userId, limit) }

    /**
     * Emits what the server's deleteHistory call returns for the checkout id.
     */
    fun observeCheckout(checkoutId: String): Flow<Download?> = remote { remoteDataSource.deleteHistory(checkoutId) }

    fun observeEntryRange(offset: Int, limit: Int): Flow<List<Record>> = remote { remoteDataSource.getHolds(offset, limit) }

    /**
     * Emits what the server's cancelHolds call returns for the id.
     */
    fun observeRecord(id: String): Flow<Record?> = remote { remoteDataSource.cancelHolds(id) }

    fun observeRecordFrom(recordId: String, from: String): Flow<Record?> = remote { remoteDataSource.requestHold(recordId, from) }

    fun observeCheckoutByRecord(recordId: String, checkoutId: String?, from: String): Flow<Checkout?> = remote {
        // Copies id, recordId, from and endDate of the server's loan into a Checkout.
        remoteDataSource.checkoutLoan(recordId, checkoutId, from).let { Checkout(it.id, it.recordId, it.from, it.endDate) }
    }

    /** The issue of that date of a record kept on the device, or null. */
    fun observeIssue(recordID: String, issueDate: String): Flow<Issue?> =
        flow { emit(localDao.getRecords().firstOrNull { it.id == recordID }?.let { Issue(it.id, issueDate, it.title, it.coverUrl) }) }

    fun observeLibraryBooks(offset: Int, limit: Int): Flow<List<Bookmark>> = remote { remoteDataSource.getVisualizations(offset, limit) }

    /**
     * Emits what the server's deleteVisualization call returns.
     */
    fun observeBookOfType(id: String, type: String): Flow<Bookmark?> = remote { remoteDataSource.deleteVisualization(id, type) }

    /**
     * Sends the recommendations setting and emits true once the call returns.
     */
    fun observeFlag(value: Boolean): Flow<Boolean> = remote { remoteDataSource.updateRecommendations(value); true }

    /**
     * Sends the auto-accept-holds setting and emits true once the call returns.
     */
    fun observeBooleanSetting(value: Boolean): Flow<Boolean> = remote { remoteDataSource.updateAutoAcceptHolds(value); true }

    fun observeUserFlag(value: Boolean, userID: String): Flow<Boolean> = remote {
        // Server first: if it throws, the local terms flag stays as it was.
        remoteDataSource.updateTermsAccepted(value, userID)
        localFileDataSource.setTermsAccepted(value)
        true
    }

    /** Whether the server knows the patron. */
    fun observeUserExists(userId: String): Flow<Boolean> = remote { remoteDataSource.getPatronsInfo(userId).id == userId }

    /** Reads the patron from the server and keeps it; gives its terms-accepted state. */
    fun observeUserStatus(userId: String): Flow<Boolean> = remote {
        // Stores the fetched patron before emitting, so every collection refreshes the stored
        // patron too.
        remoteDataSource.getPatronsInfo(userId).also { localFileDataSource.setPatron(it) }.termsAccepted
    }

    fun getDevicesByClient(userId: String, clientCode: String): Flow<List<Device>> = remote { remoteDataSource.getDeviceActive(userId, clientCode) }

    /**
     * Sends the device to putDeactivateDevice and emits the device the server returns.
     */
    fun saveDevice(device: Device): Flow<Device> = remote { remoteDataSource.putDeactivateDevice(device) }

    /** Deletes the user's account: the device is deactivated and the user's registration removed. */
    fun deleteAccount(userId: String, device: Device): Flow<Boolean> = remote {
        // If deactivation throws, the account delete is never attempted; true is emitted only
        // after both calls return.
        remoteDataSource.putDeactivateDevice(device)
        remoteDataSource.putDeleteAccount(userId)
        true
    }

    /**
     * The profile takes the given userId plus the picture's url and color.
     */
    fun getUserProfile(userId: String): Flow<UserProfile?> =
        remote { remoteDataSource.getUserPicture(userId).let { UserProfile(userId, it.url, it.color) } }

    /** A user list's detail (its owner as author). */
    fun getItemDetail(itemId: Int, coverUrl: String): Flow<ItemDetail?> =
        remote { remoteDataSource.getList(itemId).let { ItemDetail(it.id, it.name, it.userId, it.description ?: "", coverUrl) } }

    fun getFollowedAuthors(userId: String): Flow<List<FollowedAuthor>> = remote { remoteDataSource.getFollowedAuthors(userId) }

    /**
     * Passes the ids to the server's unFollowAuthor call and emits the list it returns.
     */
    fun getLoansByIds(userId: String, ids: List<String>): Flow<List<FollowedAuthor>> = remote { remoteDataSource.unFollowAuthor(userId, ids) }

    /**
     * Emits the list returned by the server's unFollowAllAuthors call.
     */
    fun getUserHistory(userId: String): Flow<List<FollowedAuthor>> = remote { remoteDataSource.unFollowAllAuthors(userId) }

    /**
     * Pages through the server's favorites with page and pageSize.
     */
    fun getUserItemsPage(userId: String, page: Int, pageSize: Int): Flow<FavoriteInfo?> = remote { remoteDataSource.getFavorites(userId, page, pageSize) }

    /**
     * Emits the list returned by the server's deleteAllFavorites call.
     */
    fun getUserItems(userId: String): Flow<List<FavoriteRecord>> = remote { remoteDataSource.deleteAllFavorites(userId) }

    /**
     * Passes status as the second argument of the server's deleteFavorite call.
     */
    fun getUserItemsByClient(userId: String, status: String): Flow<List<FavoriteRecord>> = remote { remoteDataSource.deleteFavorite(userId, status) }

    // User lists

    fun getUserLists(page: Int, size: Int): Flow<List<UserList>> = remote { remoteDataSource.getUserLists(localFileDataSource.getSessionId(), page, size) }

    fun getFollowedUserLists(page: Int, size: Int): Flow<List<UserList>> =
        remote { remoteDataSource.getFollowedUserLists(localFileDataSource.getSessionId(), page, size) }

    fun followUserList(listId: Int, follow: Boolean): Flow<UserList> = remote {
        // follow true posts a follow and false sends an unfollow; either way the list the server
        // returns is emitted.
        if (follow) remoteDataSource.postFollowUserList(localFileDataSource.getSessionId(), listId)
        else remoteDataSource.deleteUnFollowUserList(localFileDataSource.getSessionId(), listId)
    }

    /**
     * The flag is negated before sending, so isPublic true sends false.
     */
    fun createUserList(name: String, description: String, isPublic: Boolean): Flow<UserList> =
        remote { remoteDataSource.postUserList(localFileDataSource.getSessionId(), name, description, !isPublic) }

    /**
     * The same negation applies here; coverIdx is passed through unchanged.
     */
    fun updateUserList(listId: Int, name: String, description: String, coverIdx: Int, isPublic: Boolean): Flow<UserList> =
        remote { remoteDataSource.putUserList(localFileDataSource.getSessionId(), listId, name, description, coverIdx, !isPublic) }

    fun deleteUserList(listId: Int): Flow<UserList> = remote { remoteDataSource.deleteUserList(localFileDataSource.getSessionId(), listId) }

    fun addRecordToList(listId: Int, recordId: String): Flow<UserListItem> =
        remote { remoteDataSource.postRecordToList(localFileDataSource.getSessionId(), listId, recordId) }

    /**
     * Unlike addRecordToList, the record id here is an Int.
     */
    fun deleteRecordFromList(listId: Int, recordId: Int): Flow<UserListItem> =
        remote { remoteDataSource.deleteRecordFromList(localFileDataSource.getSessionId(), listId, recordId) }

    /**
     * The only list call without a session id.
     */
    fun getPublicLists(page: Int, size: Int, ids: List<String>): Flow<PublicList> = remote { remoteDataSource.getPublicList(page, size, ids) }

    // Purchase suggestions: the server's list, kept on the device too

    fun getPurchaseSuggestions(): Flow<List<PurchaseSuggestion>> = remote {
        // The server's list is saved locally before it is emitted; if saving throws, nothing is
        // emitted.
        remoteDataSource.getPurchaseSuggestions(localFileDataSource.getSessionId()).also { localDao.savePurchaseSuggestions(it) }
    }

    fun deletePurchaseSuggestion(id: Int): Flow<PurchaseSuggestion> =
        remote { remoteDataSource.deletePurchaseSuggestion(localFileDataSource.getSessionId(), id) }

    /**
     * One shared cold flow: each collection reads the reminders again on the collector's
     * dispatcher.
     */
    val getAllReminder = flow {
        emit(localDao.getReminders())
    }

    /**
     * Its handle body is empty, so nothing is emitted.
     */
    class GetAllReminderErrorHandler {
        suspend fun handle(emitter: FlowCollector<List<ReadingProgress>>, throwable: Throwable) {
        }
    }

    /**
     * An inner class, so it reaches the repository's localDao and reminderScheduler.
     */
    inner class addReminderFlow(private val reminder: ReadingProgress) {
        suspend fun handle(emitter: FlowCollector<Int>) {
            // A reminder with an empty recurrence is neither saved nor scheduled, and nothing is
            // emitted.
            if (reminder.recurrence.isNotEmpty()) {
                // The saved id becomes the schedule id; a null id throws NullPointerException
                // before scheduling. A recurrence of "1:3:5" is split into ["1", "3", "5"].
                localDao.saveReminder(reminder).also { intId ->
                    reminderScheduler.schedule(
                        intId!!,
                        reminder.title,
                        reminder.time,
                        reminder.recurrence.split(":")
                    )
                    // Emitted only after scheduling returns.
                    emitter.emit(intId)
                }
            }
        }
    }

    /**
     * Calls localDao.storeSettingsMode on every collection and emits its result.
     */
    val storeSettingsMode = flow {
        emit(localDao.storeSettingsMode())
    }

    class StoreSettingsModeErrorHandler {
        suspend fun handle(emitter: FlowCollector<Boolean>, throwable: Throwable) {
            // Only prints the message; the collector receives no value.
            println(throwable.localizedMessage)
        }
    }

    class UserPictureFlow(private val userId: String) {
        suspend fun handle(emitter: FlowCollector<UserPicture>, throwable: Throwable) {
            // Emits a picture carrying the user id and empty strings for the other two fields, so
            // the collector still gets a value.
            emitter.emit(UserPicture(userId, "", ""))
        }
    }

    /**
     * This handler and the three after it have empty bodies, so each emits nothing.
     */
    class DeleteVisualizationErrorHandler {
        suspend fun handle(emitter: FlowCollector<Bookmark>, throwable: Throwable) {
        }
    }

    class GetAvailabilityErrorHandler {
        suspend fun handle(emitter: FlowCollector<Availability>, throwable: Throwable) {
        }
    }

    class CancelHoldErrorHandler {
        suspend fun handle(emitter: FlowCollector<Record>, throwable: Throwable) {
        }
    }

    class DeleteHistoryErrorHandler {
        suspend fun handle(emitter: FlowCollector<Download>, throwable: Throwable) {
        }
    }

    /**
     * A direct suspend call on LocalDao, with no flow and no dispatcher switch.
     */
    suspend fun  postTermsAccepted(id: Int) =  localDao.postTerms(id)

    class PostTermsErrorHandler {
        suspend fun handle(emitter: FlowCollector<Boolean>, throwable: Throwable) {
            // Emits false, so the collector still gets a result.
            emitter.emit(false)
        }
    }
}

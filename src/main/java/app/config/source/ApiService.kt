/*
 * Declares the suspend calls the app makes to its remote service, covering login and account,
 * favorites, followed authors, user lists, holds and loans, notifications, reading history,
 * devices, purchase suggestions and scores. Each call has to run inside a coroutine and returns a
 * domain object, a list or nothing. Calls identify the user by a session id, by a patron id, or by
 * no id at all, so callers must pass whichever one the signature asks for. Paged calls take start
 * and maxResults, page and size, or from and to, while getScoreDetails takes its page as a
 * nullable String.
 */
package app.config.source

import java.util.HashMap
import velvitro.reader.domain.Availability
import velvitro.reader.domain.Book
import velvitro.reader.domain.Bookmark
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.Checkout
import velvitro.reader.domain.Download
import velvitro.reader.domain.Issue
import velvitro.reader.domain.Loan
import velvitro.reader.domain.Patron
import velvitro.reader.domain.PurchaseSuggestion
import velvitro.reader.domain.Record
import velvitro.reader.domain.config.Configuration
import velvitro.reader.domain.device.Device
import velvitro.reader.domain.favorites.FavoriteInfo
import velvitro.reader.domain.favorites.FavoriteRecord
import velvitro.reader.domain.follow.FollowedAuthor
import velvitro.reader.domain.login.LoginOtk
import velvitro.reader.domain.user.UserPicture
import velvitro.reader.domain.gamification.Badge
import velvitro.reader.domain.gamification.Ranking
import velvitro.reader.domain.gamification.ScoreDetail
import velvitro.reader.domain.userlist.PublicList
import velvitro.reader.domain.userlist.UserList
import velvitro.reader.domain.userlist.UserListItem
import velvitro.reader.domain.search.SearchResult
import velvitro.reader.domain.account.Invitation

interface ApiService {

    /**
     * Deleting the account answers with the session, as the two login paths do: an external login
     * (its type and the provider's answer) and a username, password and optional library.
     */
    suspend fun putDeleteAccount(patronId: String): LoginOtk

    suspend fun requestLoginOtkByEmail(token: String, body: String): LoginOtk

    suspend fun requestLoginOtk(userName: String, password: String, libraryCode: String?): LoginOtk

    /**
     * The new password comes first, then the current one; the session may be null.
     */
    suspend fun changePassword(password: String, oldPassword: String, patronId: String, session: String?)

    suspend fun getPatronsInfo(sessionId: String): Patron

    suspend fun getUserPicture(sessionId: String): UserPicture

    suspend fun getBadges(sessionId: String): List<Badge>

    suspend fun getInvitations(): List<Invitation>

    /**
     * start and maxResults page the favorites; getPublicList and getFollowedUserLists take the same kind of
     * offset and page size.
     */
    suspend fun getFavorites(sessionId: String, start: Int, maxResults: Int): FavoriteInfo

    suspend fun deleteFavorite(idList: String, idResource: String): List<FavoriteRecord>

    suspend fun deleteAllFavorites(sessionId: String): List<FavoriteRecord>

    suspend fun getFollowedAuthors(sessionId: String): List<FollowedAuthor>

    suspend fun getPublicList(start: Int, maxResults: Int, ids: List<String>): PublicList

    suspend fun getFollowedUserLists(patronId: String, page: Int, size: Int): List<UserList>

    suspend fun getList(listId: Int): UserList

    suspend fun updateRecommendations(value: Boolean)

    suspend fun updateTermsAccepted(value: Boolean, patronId: String)

    suspend fun cancelHolds(idInternal: String): Record

    /**
     * page and size page the holds; getNotifications and getVisualizations use the same pair.
     */
    suspend fun getHolds(page: Int, size: Int): List<Record>

    suspend fun getClientLibraries(sessionId: String): List<ClientLibrary>

    /**
     * from and to are the paging pair here. sessionId, searchTerm and sorting may be null, so a
     * search can run without a session or a term, but showBest and showAll must always be given.
     */
    suspend fun getSearchByFilter(
        from: Int,
        to: Int,
        sessionId: String?,
        searchTerm: String?,
        showBest: Boolean,
        showAll: Boolean,
        sorting: String?,
    ): SearchResult

    suspend fun forwardInvitation(id: Int): Boolean

    suspend fun sendInvitations(invitations: List<String>): List<Invitation>

    /**
     * Sends the code the user received to validate the account.
     */
    suspend fun notifyValidateCode(code: String)

    suspend fun getNotifications(page: Int, size: Int): List<Book>

    suspend fun getNotificationsUnread(): List<Book>

    suspend fun deleteVisualization(idResource: String, typeDelete: String): Bookmark

    suspend fun getVisualizations(page: Int, size: Int): List<Bookmark>

    suspend fun unFollowAuthor(patronId: String, authorIds: List<String>): List<FollowedAuthor>

    suspend fun unFollowAllAuthors(patronId: String): List<FollowedAuthor>

    /**
     * Creating a list is keyed by patron id and takes privateList, while putUserList is keyed by
     * session id and takes isPublic, so the flag's sense flips between the two calls.
     */
    suspend fun postUserList(patronId: String, listName: String, listDescription: String, privateList: Boolean): UserList

    suspend fun putUserList(
        sessionId: String,
        id: Int,
        name: String,
        description: String,
        position: Int,
        isPublic: Boolean,
    ): UserList

    suspend fun deleteUserList(patronId: String, idList: Int): UserList

    suspend fun postRecordToList(patronId: String, listId: Int, resourceId: String): UserListItem

    suspend fun deleteUnFollowUserList(patronId: String, idList: Int): UserList

    /**
     * Removes an item by an Int record id, whereas postRecordToList adds one by a String resource
     * id.
     */
    suspend fun deleteRecordFromList(id: String, listId: Int, recordId: Int): UserListItem

    suspend fun getUserLists(id: String, start: Int, results: Int): List<UserList>

    suspend fun postFollowUserList(id: String, listId: Int): UserList

    suspend fun requestHold(idInternal: String, library: String): Record

    /**
     * Has no result, so the caller learns of a failure only if the call throws.
     */
    suspend fun sendRecoverPassword(email: String)

    /**
     * This call and deleteNotifications each send a whole batch of internal ids at once and answer
     * with a single Boolean for the whole batch.
     */
    suspend fun postNotificationRead(idInternalInBatch: List<String>): Boolean

    suspend fun deleteNotifications(idInternalInBatch: List<String>): Boolean

    suspend fun fetchConfiguration(customer: String, authToken: String): Configuration

    suspend fun getDeviceActive(patronId: String, codeEmail: String): List<Device>

    suspend fun deleteHistory(idResource: String): Download

    /**
     * apiName is required here, but checkoutLoan takes it as nullable and also needs the library.
     */
    suspend fun getAvailability(idInternal: String, apiName: String): Availability

    suspend fun checkoutLoan(idInternal: String, apiName: String?, library: String): Loan

    /**
     * Takes a whole Device, such as one returned by getDeviceActive, and answers with a Device.
     */
    suspend fun putDeactivateDevice(device: Device): Device

    suspend fun deletePurchaseSuggestion(sessionId: String, id: Int): PurchaseSuggestion

    suspend fun getPurchaseSuggestions(id: String): List<PurchaseSuggestion>

    /**
     * The map's values are nullable, so a key can be present with no Ranking, and callers must
     * check each entry.
     */
    suspend fun getRanking(id: String): HashMap<String, Ranking?>

    suspend fun getScoreDetails(sessionId: String, page: String?): List<ScoreDetail>

    suspend fun getHistoryList(page: Int, size: Int): List<Download>

    /**
     * Stores the patron's locale on the server.
     */
    suspend fun updateLocale(locale: String)

    suspend fun updateAutoAcceptHolds(value: Boolean)
}

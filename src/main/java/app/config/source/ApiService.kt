package app.config.source

import java.util.HashMap
import velvitro.reader.domain.Book
import velvitro.reader.domain.Bookmark
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.Checkout
import velvitro.reader.domain.Download
import velvitro.reader.domain.Issue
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
import velvitro.reader.domain.u.Badge
import velvitro.reader.domain.u.Ranking
import velvitro.reader.domain.u.ScoreDetail
import velvitro.reader.domain.v.PublicList
import velvitro.reader.domain.v.UserList
import velvitro.reader.domain.v.UserListItem
import velvitro.reader.domain.search.SearchResult
import velvitro.reader.domain.account.Invitation

/**
 * Remote calls backing the reader; all are suspending, and failures reach the caller through
 * whatever the implementation throws.
 */
interface ApiService {

    /**
     * Three login paths: a one-time code alone, a code plus a PIN, or a username, password and
     * session.
     */
    suspend fun loginOtk(code: String): LoginOtk

    suspend fun loginByCode(code: String, pin: String): LoginOtk

    suspend fun loginByCredentials(username: String, password: String, session: String): LoginOtk

    /**
     * The repeat argument is passed along with the new password, and deviceId may be null.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String, repeat: String, deviceId: String?)

    suspend fun getPatronsInfo(sessionId: String): Patron

    suspend fun getUserPicture(sessionId: String): UserPicture

    suspend fun getBadges(sessionId: String): List<Badge>

    suspend fun getInvitations(): List<Invitation>

    /**
     * start and maxResults page the favorites; getPublicList and getLists take the same kind of
     * offset and page size.
     */
    suspend fun getFavorites(sessionId: String, start: Int, maxResults: Int): FavoriteInfo

    suspend fun getFavoriteRecords(sessionId: String, id: String?): List<FavoriteRecord>

    suspend fun deleteAllFavorites(sessionId: String): List<FavoriteRecord>

    suspend fun getFollowedAuthors(sessionId: String): List<FollowedAuthor>

    suspend fun getPublicList(start: Int, maxResults: Int, ids: List<String>): PublicList

    suspend fun getLists(session: String?, start: Int, results: Int): List<UserList>

    suspend fun getList(listId: Int): UserList

    suspend fun setNotifications(enabled: Boolean)

    suspend fun updateSettings(settings: Boolean, sessionId: String)

    suspend fun getRecord(id: String): Record

    /**
     * from and to bound a range of records; getBooks and getBookmarks use the same pair.
     */
    suspend fun getRecords(from: Int, to: Int): List<Record>

    suspend fun getClientLibraries(sessionId: String): List<ClientLibrary>

    /**
     * Both from and to are required, while the session, search term and sorting may be null.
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

    suspend fun getInvitationsByIds(ids: List<String>): List<Invitation>

    suspend fun sendInvitations(emails: List<String>): List<Invitation>

    /**
     * Returns Unit? so an implementation can return null to mark that there was no result.
     */
    suspend fun notifyValidateCode(message: String?): Unit?

    suspend fun getBooks(from: Int, to: Int): List<Book>

    suspend fun getAllBooks(): List<Book>

    suspend fun getBookmark(bookmark: String?, bookmarkList: String?): Bookmark

    suspend fun getBookmarks(from: Int, to: Int): List<Bookmark>

    suspend fun getFollowedAuthorsByIds(sessionId: String?, ids: List<String>): List<FollowedAuthor>

    suspend fun getFollowed(userId: String): List<FollowedAuthor>

    suspend fun createUserList(name: String, sessionId: String, parentId: String?, isPublic: Boolean): UserList

    /**
     * Every field is sent in full, so a caller has to pass the current values for the fields it
     * does not mean to change.
     */
    suspend fun updateUserList(
        sessionId: String,
        id: Int,
        name: String,
        description: String,
        position: Int,
        isPublic: Boolean,
    ): UserList

    suspend fun deleteUserList(id: String?, listId: Int): UserList

    suspend fun addRecordToList(sessionId: String?, listId: Int, recordId: String?): UserListItem

    suspend fun getUserList(sessionId: String, listId: Int): UserList

    suspend fun deleteRecordFromList(id: String, listId: Int, recordId: Int): UserListItem

    suspend fun getUserLists(id: String, start: Int, results: Int): List<UserList>

    suspend fun postFollowUserList(id: String, listId: Int): UserList

    suspend fun getRecordFrom(recordId: String, from: String): Record

    suspend fun resetPassword(resetPassword: String?)

    suspend fun checkItems(ids: List<String>): Boolean

    suspend fun checkIds(ids: List<String>): Boolean

    suspend fun getReaderConfig(where: String, filter: String): Configuration

    suspend fun getDevices(id: String, deviceId: String): List<Device>

    suspend fun getDownload(id: String): Download

    suspend fun getIssue(recordId: String, id: String): Issue

    suspend fun createCheckout(userId: String, sessionId: String, message: String?): Checkout

    suspend fun updateDevice(newName: Device): Device

    suspend fun deletePurchaseSuggestion(sessionId: String, id: Int): PurchaseSuggestion

    suspend fun getPurchaseSuggestions(id: String): List<PurchaseSuggestion>

    /**
     * Rankings come back keyed by string in a mutable HashMap.
     */
    suspend fun getRanking(id: String): HashMap<String, Ranking>

    suspend fun getScoreDetails(sessionId: String, page: String?): List<ScoreDetail>

    suspend fun getDownloads(page: Int, perPage: Int): List<Download>

    /**
     * Like notifyValidateCode, this can yield null in place of Unit.
     */
    suspend fun requestCode(sessionId: String): Unit?

    suspend fun setOfflineMode(enabled: Boolean)
}

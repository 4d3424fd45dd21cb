/*
 * Implements ApiService by forwarding each call to a Retrofit service obtained from RetrofitDb and
 * turning the network models into domain objects with mapper extension functions. Most calls go
 * through retrofitService(); device registration calls use deactivateService(), and the client
 * library lookup uses librariesService(). Many methods take the patron id or OAuth token from
 * PreferencesHandler instead of a parameter, so preferences must already hold a logged-in patron
 * before those calls run. fetchConfiguration is the only method here that writes to preferences.
 * Request bodies are built inline as HashMap, JsonObject or JsonArray, and failures from the
 * service calls propagate to the caller unchanged.
 */
package velvitro.reader_kotlin.data.server.datasource

import android.net.Uri
import app.config.source.ApiService
import app.mapper.model.toActivities
import app.mapper.model.toBadge
import app.mapper.model.toSection
import app.data.mapper.toAvailability
import app.data.mapper.toBook
import app.data.mapper.toBookmark
import app.data.mapper.toDevice
import app.data.mapper.toDeviceRequest
import app.data.mapper.toDownload
import app.data.mapper.toFavoriteInfo
import app.data.mapper.toFavoriteRecord
import app.data.mapper.toFollowedAuthor
import app.data.mapper.toHoldRecord
import app.data.mapper.toLoan
import app.data.mapper.toPatron
import app.data.mapper.toPublicList
import app.data.mapper.toPurchaseSuggestion
import app.data.mapper.toRecord
import app.data.mapper.toSearchResult
import app.data.mapper.toUserList
import app.data.mapper.toUserListItem
import app.data.mapper.toUserPicture
import core.data.session.PreferencesHandler
import app.data.remote.invitation.toInvitation
import app.data.mapper.toConfiguration
import app.data.mapper.toClientLibrary
import app.data.mapper.toLoginSession
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import velvitro.reader.domain.Availability
import velvitro.reader.domain.Bookmark
import velvitro.reader.domain.Book
import velvitro.reader.domain.Download
import velvitro.reader.domain.Loan
import velvitro.reader.domain.Patron
import velvitro.reader.domain.PurchaseSuggestion
import velvitro.reader.domain.Record
import velvitro.reader.domain.config.Configuration
import velvitro.reader.domain.device.Device
import velvitro.reader.domain.favorites.FavoriteInfo
import velvitro.reader.domain.favorites.FavoriteRecord
import velvitro.reader.domain.follow.FollowedAuthor
import velvitro.reader.domain.gamification.Badge
import velvitro.reader.domain.gamification.Ranking
import velvitro.reader.domain.gamification.ScoreDetail
import velvitro.reader.domain.account.Invitation
import velvitro.reader.domain.userlist.PublicList
import velvitro.reader.domain.userlist.UserList
import velvitro.reader.domain.userlist.UserListItem
import velvitro.reader.domain.login.LoginOtk
import velvitro.reader.domain.user.UserPicture
import velvitro.reader.domain.search.SearchResult
import velvitro.reader.userData.network.model.InvitationRequest
import velvitro.reader.utils.ColorUtils
import velvitro.reader.utils.network.exceptions.ResponseException
import velvitro.reader_kotlin.data.server.RetrofitDb
import velvitro.reader_kotlin.ui.commons.models.SendInvitationException

/**
 * Keeps no state of its own beyond the two collaborators; every method asks retrofitDb for a
 * service on each call, so whatever service instance RetrofitDb hands out at that moment is the
 * one used.
 */
class RetrofitDataSource(
        private val retrofitDb: RetrofitDb,
        private val handlePreferences: PreferencesHandler
) : ApiService {

    override suspend fun getPatronsInfo(patronId: String): Patron {
        return retrofitDb.retrofitService().getPatronsInfo(patronId).toPatron()
    }

    /**
     * The patron comes from preferences, not from a parameter; the paged response is unwrapped
     * through its items field before mapping each entry to a Bookmark.
     */
    override suspend fun getVisualizations(page: Int, size: Int): List<Bookmark> {
        return retrofitDb.retrofitService().getVisualizations(handlePreferences.patronId, page, size).items.map { it.toBookmark() }
    }

    override suspend fun getUserLists(patronId: String, page: Int, size: Int): List<UserList> {
        return retrofitDb.retrofitService().getUserLists(patronId, page, size).map { it.toUserList() }
    }

    override suspend fun getList(listId: Int): UserList {
        return retrofitDb.retrofitService().getList(listId).toUserList()
    }

    /**
     * Gson turns the id list into a JSON array, so ["a", "b"] is sent as a JsonArray of two
     * strings; the cast holds because a List always serializes to an array.
     */
    override suspend fun getPublicList(page: Int, size: Int, ids: List<String>): PublicList {
        return retrofitDb.retrofitService().getPublicList(page, size, Gson().toJsonTree(ids) as JsonArray).toPublicList()
    }

    override suspend fun getPurchaseSuggestions(patronId: String): List<PurchaseSuggestion> {
        return retrofitDb.retrofitService().getPurchaseSuggestions(patronId).map { it.toPurchaseSuggestion() }
    }

    override suspend fun deletePurchaseSuggestion(patronId: String, suggestionId: Int): PurchaseSuggestion {
        return retrofitDb.retrofitService().deletePurchaseSuggestion(patronId, suggestionId).toPurchaseSuggestion()
    }

    override suspend fun getSearchByFilter(page: Int, size: Int, query: String?, order: String?,
                                           showOnlyAvailable: Boolean, showOwnedOnly: Boolean,
                                           language: String?): SearchResult {
        return retrofitDb.retrofitService().getSearchByFilter(page, size, query, order, showOnlyAvailable, showOwnedOnly, language).toSearchResult()
    }

    override suspend fun getUserPicture(patronId: String): UserPicture {
        // The patron id is passed to the mapper as well as the request, so the resulting
        // UserPicture carries the id it was fetched for.
        return retrofitDb.retrofitService().getUserPicture(patronId).toUserPicture(patronId)
    }

    override suspend fun getFavorites(patronId: String, page: Int, size: Int): FavoriteInfo {
        return retrofitDb.retrofitService().getFavorites(patronId, page, size).toFavoriteInfo()
    }

    override suspend fun getBadges(patronId: String): List<Badge> {
        return retrofitDb.retrofitService().getBadges(patronId).map { it.toBadge() }
    }

    /**
     * Each of the four ranking sections is optional in the response; present ones are mapped
     * against the shared usersMap, and absent ones stay null.
     */
    override suspend fun getRanking(clientCode: String): HashMap<String, Ranking?> {
        val ranking = retrofitDb.retrofitService().getRanking(clientCode)
        val platformAllTime = ranking.platformAllTime?.toSection(ranking.usersMap)
        val platformMonth = ranking.platformMonth?.toSection(ranking.usersMap)
        val centerAllTime = ranking.centerAllTime?.toSection(ranking.usersMap)
        val centerMonth = ranking.centerMonth?.toSection(ranking.usersMap)
        // The returned map always has exactly these four keys; a section missing from the response
        // appears as a key with a null value, so callers must test values, not key presence.
        return hashMapOf("platformAllTime" to platformAllTime,
                "platformMonth" to platformMonth,
                "centerAllTime" to centerAllTime,
                "centerMonth" to centerMonth)
    }

    override suspend fun getScoreDetails(patronId: String, token: String?): List<ScoreDetail> {
        return retrofitDb.retrofitService().getScoreDetail(patronId, token).toActivities()
    }

    override suspend fun fetchConfiguration(customer: String, authToken: String): Configuration {
        // authToken is a non-null String here, so this is only an empty check; an empty token
        // selects the configuration request without sessions.
        val response = if (!authToken.isNullOrEmpty()) {
            retrofitDb.retrofitService().getConfigurationWithSessions(customer, authToken)
        } else {
            retrofitDb.retrofitService().getConfiguration(customer)
        }
        // The raw response is saved to preferences before mapping, so it is stored even if
        // toConfiguration fails afterwards.
        handlePreferences.saveConfiguration(response)
        return response.toConfiguration()
    }

    override suspend fun sendRecoverPassword(email: String) {
        val response = retrofitDb.retrofitService().sendRecoverPass(email)
        // Only an unsuccessful HTTP status is turned into an exception; a successful response
        // returns with nothing read from its body.
        if (!response.isSuccessful) {
            // The exception carries the URL of the request that was actually sent and the error
            // body text, so callers can report which call failed.
            throw ResponseException(response.raw().request().url().toString(), response.errorBody()?.string(), response.errorBody()?.string())
        }
    }

    override suspend fun getFollowedAuthors(patronId: String): List<FollowedAuthor> {
        return retrofitDb.retrofitService().getFollowedAuthors(patronId).map { it.toFollowedAuthor() }
    }

    override suspend fun requestLoginOtk(userName: String, password: String, libraryCode: String?): LoginOtk {
        // A null or empty library code both select the login without a library; any other value is
        // sent as libraryCode.
        return if (libraryCode == null || libraryCode.isEmpty()) {
            retrofitDb.retrofitService().loginOtk(email = userName, password = password).toLoginSession()
        } else {
            retrofitDb.retrofitService().loginOtkWithLibrary(email = userName, password = password, libraryCode = libraryCode).toLoginSession()
        }
    }

    /**
     * The token is sent as redirectedUrl and the body string is parsed as a URI, so body is
     * expected to carry its data in URI form.
     */
    override suspend fun requestLoginOtkByEmail(token: String, body: String): LoginOtk {
        val bodyUpdate = JsonObject()
        // Each entry of the map returned by ColorUtils.splitQuery becomes a string property of the
        // JSON object sent as clientId; an empty map sends an empty object.
        val queryStorage: MutableMap<String, String> = ColorUtils.splitQuery(Uri.parse(body))
        for ((key, value) in queryStorage) {
            bodyUpdate.addProperty(key, value)
        }
        // clientType is fixed to "app" for every external login made through this method.
        return retrofitDb.retrofitService().postExternalLogin(redirectedUrl = token, clientType = "app", clientId = bodyUpdate).toLoginSession()
    }

    override suspend fun unFollowAllAuthors(patronId: String): List<FollowedAuthor> {
        return retrofitDb.retrofitService().postUnFollowAllAuthors(patronId).map { it.toFollowedAuthor() }
    }

    override suspend fun unFollowAuthor(patronId: String, authorIds: List<String>): List<FollowedAuthor> {
        return retrofitDb.retrofitService().postUnFollowAuthor(patronId, authorIds).map { it.toFollowedAuthor() }
    }

    override suspend fun getFollowedUserLists(patronId: String, page: Int, size: Int): List<UserList> {
        // Each followed-list entry wraps the list in a userList field, which is unwrapped before
        // mapping; only the items of the paged response are kept.
        return retrofitDb.retrofitService().getFollowedUserList(patronId, page, size).items.map { it.userList.toUserList() }
    }

    override suspend fun postFollowUserList(patronId: String, listId: Int): UserList {
        return retrofitDb.retrofitService().postFollowUserList(patronId, listId).userList.toUserList()
    }

    override suspend fun postUserList(patronId: String, listName: String,
                                      listDescription: String, privateList: Boolean): UserList {
        // HashMap<String, Any> lets string, boolean and integer values share one body for the
        // service call.
        val body = HashMap<String, Any>()

        body["listName"] = listName
        body["listDescription"] = listDescription
        body["privateList"] = privateList
        // A new list always starts with cover index 0; only putUserList lets the caller choose
        // another cover.
        body["selectedCoverIdx"] = 0
        return retrofitDb.retrofitService().postUserList(patronId, body).toUserList()
    }

    override suspend fun postRecordToList(patronId: String, listId: Int, resourceId: String): UserListItem {
        // The body carries only the resource id; the patron and list travel as separate request
        // arguments.
        val body = HashMap<String, String>()
        body["resourceId"] = resourceId
        return retrofitDb.retrofitService().postRecordToList(patronId, listId, body).toUserListItem()
    }

    override suspend fun deleteUnFollowUserList(patronId: String, idList: Int): UserList {
        return retrofitDb.retrofitService().postUnFollowUserList(patronId, idList).userList.toUserList()
    }

    override suspend fun deleteUserList(patronId: String, idList: Int): UserList {
        return retrofitDb.retrofitService().deleteUserList(patronId, idList).toUserList()
    }

    override suspend fun deleteRecordFromList(patronId: String, idList: Int, idResource: Int): UserListItem {
        return retrofitDb.retrofitService().deleteRecordFromList(patronId, idList, idResource).toUserListItem()
    }

    /**
     * Sends the same four fields as postUserList, so an update replaces name, description,
     * visibility and cover together rather than one field at a time.
     */
    override suspend fun putUserList(patronId: String, listId: Int, listName: String,
                                     listDescription: String, selectedCoverIdx: Int, privateList: Boolean): UserList {
        val body = HashMap<String, Any>()
        body["listName"] = listName
        body["listDescription"] = listDescription
        body["privateList"] = privateList
        body["selectedCoverIdx"] = selectedCoverIdx
        return retrofitDb.retrofitService().putUserList(patronId, listId, body).toUserList()
    }

    override suspend fun deleteFavorite(idList: String, idResource: String): List<FavoriteRecord> {
        return retrofitDb.retrofitService().deleteFavoriteRecord(idList, idResource).map { it.toFavoriteRecord() }
    }

    override suspend fun deleteAllFavorites(patronId: String): List<FavoriteRecord> {
        return retrofitDb.retrofitService().deleteAllFavorites(patronId).map { it.toFavoriteRecord() }
    }

    /**
     * Despite its name this issues a put, passing typeDelete through to the service, and returns
     * the updated bookmark for the patron from preferences.
     */
    override suspend fun deleteVisualization(idResource: String, typeDelete: String): Bookmark {
        return retrofitDb.retrofitService().putVisualization(handlePreferences.patronId, idResource, typeDelete).toBookmark()
    }

    override suspend fun updateRecommendations(value: Boolean) {
        val body = JsonObject()
        // The flag is sent as a JSON boolean, whereas updateAutoAcceptHolds sends its flag as the
        // text "true" or "false".
        body.addProperty("showRecommendations", value)
        retrofitDb.retrofitService().postPatronsInfo(handlePreferences.patronId, body)
    }

    override suspend fun updateAutoAcceptHolds(value: Boolean) {
        val body = JsonObject()
        // value.toString() makes the property a JSON string, not a boolean.
        body.addProperty("autoAcceptHolds", value.toString())
        retrofitDb.retrofitService().postPatronsAutoAcceptHold(handlePreferences.patronId, body)
    }

    /**
     * Reuses the patron info endpoint with password fields; unlike most updates here the patron id
     * is a parameter rather than read from preferences.
     */
    override suspend fun changePassword(password: String, oldPassword: String, patronId: String, session: String?) {
        val body = JsonObject()
        body.addProperty("currentPassword", oldPassword)
        body.addProperty("newPassword", password)
        // Gson's addProperty stores a null session as JSON null, so the key is still present in
        // the body.
        body.addProperty("session", session)
        retrofitDb.retrofitService().postPatronsInfo(patronId, body)
    }

    override suspend fun getHistoryList(page: Int, size: Int): List<Download> {
        return retrofitDb.retrofitService().getHistoryList(handlePreferences.patronId, page, size).map { it.toDownload() }
    }

    override suspend fun deleteHistory(idResource: String): Download {
        return retrofitDb.retrofitService().putHideHistory(handlePreferences.patronId, idResource).toDownload()
    }

    override suspend fun postNotificationRead(idInternalInBatch: List<String>): Boolean {
        // Ids are serialized the same way as in getPublicList, one array element per id in list
        // order.
        val jsonArray = Gson().toJsonTree(idInternalInBatch) as JsonArray
        // The boolean result comes straight from the service call, without mapping.
        return retrofitDb.retrofitService().postNotificationRead(handlePreferences.patronId, jsonArray)
    }

    override suspend fun getNotifications(page: Int, size: Int): List<Book> {
        return retrofitDb.retrofitService().getNotificationList(handlePreferences.patronId, page, size).map { it.toBook() }
    }

    override suspend fun getNotificationsUnread(): List<Book> {
        return retrofitDb.retrofitService().getNotificationUnreadList(handlePreferences.patronId).map { it.toBook() }
    }

    override suspend fun deleteNotifications(idInternalInBatch: List<String>): Boolean {
        val jsonArray = Gson().toJsonTree(idInternalInBatch) as JsonArray
        return retrofitDb.retrofitService().deleteNotifications(handlePreferences.patronId, jsonArray)
    }

    override suspend fun getHolds(page: Int, size: Int): List<Record> {
        // A null entry in the returned page makes the whole call fail with a NullPointerException
        // instead of being skipped.
        return retrofitDb.retrofitService().getHolds(handlePreferences.patronId, page, size).map { it!!.toRecord() }
    }

    override suspend fun requestHold(idInternal: String, library: String): Record {
        val body = HashMap<String, String>()
        // The OAuth token is read once so that the null check and its later use both see the same
        // value.
        val oAuthToken = handlePreferences.oAuthToken
        body["patronId"] = handlePreferences.patronId
        body["from"] = library
        // With a stored OAuth token its access token goes to the authenticated request overload;
        // without one the plain overload is called with the same body.
        return if (oAuthToken != null) {
            // Hold responses are mapped with toHoldRecord, while cancelHolds maps its response
            // with toRecord.
            retrofitDb.retrofitService().requestHold(oAuthToken.accessToken, idInternal, body).toHoldRecord()
        } else {
            retrofitDb.retrofitService().requestHold(idInternal, body).toHoldRecord()
        }
    }

    override suspend fun cancelHolds(idInternal: String): Record {
        return retrofitDb.retrofitService().cancelHold(idInternal).toRecord()
    }

    override suspend fun checkoutLoan(idInternal: String, apiName: String?, library: String): Loan {
        val body = HashMap<String, String>()
        val oAuthToken = handlePreferences.oAuthToken
        // The api name is sent under the issueDate key and only when non-empty; otherwise the body
        // has just patronId and from.
        if (!apiName.isNullOrEmpty())
            body["issueDate"] = apiName
        body["patronId"] = handlePreferences.patronId
        body["from"] = library
        // Chooses between the authenticated and plain checkout requests exactly as requestHold
        // does.
        return if (oAuthToken != null) {
            retrofitDb.retrofitService().postCheckoutLoan(oAuthToken.accessToken, idInternal, body).toLoan()
        } else {
            retrofitDb.retrofitService().postCheckoutLoan(idInternal, body).toLoan()
        }
    }

    override suspend fun getAvailability(idInternal: String, apiName: String): Availability {
        // An empty api name selects the availability request without an issue date; any other
        // value is sent as the issue date.
        return if (apiName.isEmpty())
            retrofitDb.retrofitService().getAvailabilityRecord(idInternal, handlePreferences.patronId).toAvailability()
        else
            retrofitDb.retrofitService().getAvailabilityRecordIssueDate(idInternal, handlePreferences.patronId, apiName).toAvailability()
    }

    override suspend fun notifyValidateCode(code: String) {
        retrofitDb.retrofitService().notifyValidateCode(code)
    }

    override suspend fun getInvitations(): List<Invitation> {
        return retrofitDb.retrofitService().getInvitations().map { it.toInvitation() }

    }

    override suspend fun sendInvitations(invitations: List<String>): List<Invitation> {
        val response = retrofitDb.retrofitService().sendInvitation(InvitationRequest(invitations))
        // The response is unwrapped once here and reused by both branches below.
        val invitationResponse = response.getInvitations()
        // Fails unless every requested address produced an invitation
        return if (invitationResponse == null || invitationResponse.size != invitations.size) {
            // Example: three addresses sent and two invitations returned give an exception
            // carrying the server errors and those two mapped invitations; a null invitation list
            // gives empty lists instead.
            val exception = SendInvitationException()
            val errors = response.getErrors()
            exception.setErrors(errors ?: emptyList())
            exception.setInvitations(if (invitationResponse == null) emptyList() else invitationResponse.map { it.toInvitation() })
            throw exception
        } else {
            invitationResponse.map { it.toInvitation() }
        }
    }

    override suspend fun forwardInvitation(idInvitation: Int): Boolean {
        // True only when the response count is positive; a count of zero yields false rather than
        // an exception.
        return retrofitDb.retrofitService().forwardInvitation(idInvitation).count > 0
    }

    /**
     * Takes the patron id as a parameter, so it can run before a patron id is held in preferences.
     */
    override suspend fun updateTermsAccepted(value: Boolean, patronId: String) {
        val body = JsonObject()
        body.addProperty("termsAccepted", value)
        retrofitDb.retrofitService().postPatronsInfo(patronId, body)
    }

    override suspend fun updateLocale(locale: String) {
        val body = JsonObject()
        body.addProperty("locale", locale)
        retrofitDb.retrofitService().postPatronsInfo(handlePreferences.patronId, body)
    }

    override suspend fun getDeviceActive(patronId: String, codeEmail: String): List<Device> {
        // Uses the deactivation service, and the email code is passed before the patron id in this
        // request.
        return retrofitDb.deactivateService().getRegistrationDevice(codeEmail, patronId).map { it.toDevice() }
    }

    override suspend fun putDeactivateDevice(device: Device): Device {
        // The device id goes into the path argument while the whole device is sent as a request
        // body built by toDeviceRequest.
        return retrofitDb.deactivateService().putRegistrationDevice(device.deviceId, device.toDeviceRequest()).toDevice()
    }

    override suspend fun putDeleteAccount(patronId: String): LoginOtk {
        // Account deletion is requested by sending userAreaAccess set to false, and the reply is
        // mapped into a LoginOtk like a login response.
        val body = JsonObject()
        body.addProperty("userAreaAccess", false)
        return retrofitDb.retrofitService().putDeleteAccount(patronId, body).toLoginSession()
    }

    /**
     * The return type is inferred from the mapped list of client libraries fetched through the
     * libraries service for the given key.
     */
    override suspend fun getClientLibraries(key: String) = retrofitDb.librariesService().getClientLibrariesFilter(key).map { it.toClientLibrary() }
}

package velvitro.reader_kotlin.data.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import velvitro.reader.userData.network.model.InvitationRequest
import velvitro.reader_kotlin.data.server.auth.LoginOtkResponse
import velvitro.reader_kotlin.data.server.availability.AvailabilityResponse
import velvitro.reader_kotlin.data.server.checkout.CheckoutResponse
import velvitro.reader_kotlin.data.server.favorites.FavoriteResponse
import velvitro.reader_kotlin.data.server.favorites.GetFavoritesResponse
import velvitro.reader_kotlin.data.server.following.FollowedAuthorResponse
import velvitro.reader_kotlin.data.server.following.FollowedUserListResponse
import velvitro.reader_kotlin.data.server.following.GetFollowedUserListResponse
import velvitro.reader_kotlin.data.server.history.HistoryResponse
import velvitro.reader_kotlin.data.server.holds.HoldResponse
import velvitro.reader_kotlin.data.server.holds.RecordResponse
import velvitro.reader_kotlin.data.server.invitation.ForwardInvitationResponse
import velvitro.reader_kotlin.data.server.invitation.InvitationResponse
import velvitro.reader_kotlin.data.server.invitation.SendInvitationsResponse
import velvitro.reader_kotlin.data.server.notification.NotificationResponse
import velvitro.reader_kotlin.data.server.parameters.ConfigurationResponse
import velvitro.reader_kotlin.data.server.patron.PatronResponse
import velvitro.reader_kotlin.data.server.search.SearchResponse
import velvitro.reader_kotlin.data.server.suggestion.PurchaseSuggestionResponse
import velvitro.reader_kotlin.data.server.userlist.GetUserListResponse
import velvitro.reader_kotlin.data.server.visualization.GetVisualizationsResponse
import velvitro.reader_kotlin.data.server.visualization.VisualizationResponse
import velvitro.reader_kotlin.data.server.response.GetBadgesResponse
import velvitro.reader_kotlin.data.server.response.GetRankingResponse
import velvitro.reader_kotlin.data.server.response.GetScoreDetailResponse
import velvitro.reader_kotlin.data.server.userlist.UserListItemResponse
import velvitro.reader_kotlin.data.server.userlist.UserListResponse
import velvitro.reader_kotlin.data.server.userpicture.GetUserPictureResponse

/**
 * The library server's API (paths in ApiPaths). Login sends the form fields username, password and
 * (optionally) libraryCode.
 */
interface RetrofitService {

    // --- login and configuration ---

    @FormUrlEncoded
    @POST(ApiPaths.LOGIN)
    suspend fun loginOtk(@Field("username") email: String,
                         @Field("password") password: String): LoginOtkResponse

    @FormUrlEncoded
    @POST(ApiPaths.LOGIN)
    suspend fun loginOtkWithLibrary(@Field("username") email: String,
                                    @Field("password") password: String,
                                    @Field("libraryCode") libraryCode: String): LoginOtkResponse

    /** External (OAuth2/CAS/SAML2) login of [redirectedUrl] type; the body holds the provider's answer. */
    @POST(ApiPaths.LOGIN_EXTERNAL)
    suspend fun postExternalLogin(@Query("type") redirectedUrl: String,
                                  @Query("client") clientType: String,
                                  @Body clientId: JsonObject): LoginOtkResponse

    @GET(ApiPaths.CONFIGURATION)
    suspend fun getConfiguration(@Query("customer") customer: String): ConfigurationResponse

    @GET(ApiPaths.CONFIGURATION)
    suspend fun getConfigurationWithSessions(@Query("customer") customer: String,
                                             @Query("session") authToken: String): ConfigurationResponse

    @FormUrlEncoded
    @POST(ApiPaths.RECOVER_PASSWORD)
    suspend fun sendRecoverPass(@Field("email") email: String): Response<Void>

    // --- patron ---

    @GET(ApiPaths.PATRON)
    suspend fun getPatronsInfo(@Path("patronId") patronId: String): PatronResponse

    /** Updates the patron's fields in [body]; with currentPassword and newPassword it changes the password. */
    @POST(ApiPaths.PATRON)
    suspend fun postPatronsInfo(@Path("patronId") patronId: String, @Body body: JsonObject)

    @POST(ApiPaths.PATRON_AUTO_ACCEPT_HOLDS)
    suspend fun postPatronsAutoAcceptHold(@Path("patronId") patronId: String, @Body body: JsonObject)

    /** Ends the patron's session on the server. */
    @POST(ApiPaths.LOGOUT)
    suspend fun logout()

    /** With userAreaAccess false, deletes the patron's account. */
    @PUT(ApiPaths.PATRON)
    suspend fun putDeleteAccount(@Path("patronId") patronId: String, @Body body: JsonObject): LoginOtkResponse

    @GET(ApiPaths.PICTURE)
    suspend fun getUserPicture(@Query("userId") patronId: String): GetUserPictureResponse

    @POST(ApiPaths.VALIDATE_CODE)
    suspend fun notifyValidateCode(@Query("code") code: String)

    // --- gamification ---

    @GET(ApiPaths.BADGES)
    suspend fun getBadges(@Path("userId") patronId: String): List<GetBadgesResponse>

    @GET(ApiPaths.RANKING)
    suspend fun getRanking(@Path("userId") patronId: String): GetRankingResponse

    /** Points per activity in [month] ("yyyy-MM"), or all time when it is null. */
    @GET(ApiPaths.SCORE_DETAIL)
    suspend fun getScoreDetail(@Path("userId") patronId: String,
                               @Query("month") month: String?): GetScoreDetailResponse

    // --- user lists and follows ---

    @GET(ApiPaths.USER_LISTS)
    suspend fun getUserLists(@Path("patronId") patronId: String, @Query("page") page: Int,
                             @Query("size") size: Int): List<UserListResponse>

    @GET(ApiPaths.LIST)
    suspend fun getList(@Path("listId") listId: Int): UserListResponse

    /** [body]: listName, listDescription, privateList, selectedCoverIdx. */
    @POST(ApiPaths.USER_LISTS)
    suspend fun postUserList(@Path("patronId") patronId: String,
                             @Body body: HashMap<String, Any>): UserListResponse

    @PUT(ApiPaths.USER_LIST)
    suspend fun putUserList(@Path("patronId") patronId: String, @Path("listId") listId: Int,
                            @Body body: HashMap<String, Any>): UserListResponse

    @DELETE(ApiPaths.USER_LIST)
    suspend fun deleteUserList(@Path("patronId") patronId: String, @Path("listId") listId: Int): UserListResponse

    /** [body]: resourceId. */
    @POST(ApiPaths.USER_LIST_RECORDS)
    suspend fun postRecordToList(@Path("patronId") patronId: String, @Path("listId") listId: Int,
                                 @Body body: HashMap<String, String>): UserListItemResponse

    @DELETE(ApiPaths.USER_LIST_RECORD)
    suspend fun deleteRecordFromList(@Path("patronId") patronId: String, @Path("listId") listId: Int,
                                     @Path("recordId") recordId: Int): UserListItemResponse

    @POST(ApiPaths.FOLLOWED_LIST)
    suspend fun postFollowUserList(@Path("patronId") patronId: String,
                                   @Path("listId") listId: Int): FollowedUserListResponse

    @DELETE(ApiPaths.FOLLOWED_LIST)
    suspend fun postUnFollowUserList(@Path("patronId") patronId: String,
                                     @Path("listId") listId: Int): FollowedUserListResponse

    @GET(ApiPaths.FOLLOWED_LISTS)
    suspend fun getFollowedUserList(@Path("patronId") patronId: String, @Query("page") page: Int,
                                    @Query("size") size: Int): GetFollowedUserListResponse

    /** Public lists among [ids]. */
    @POST(ApiPaths.PUBLIC_LISTS)
    suspend fun getPublicList(@Query("page") page: Int, @Query("size") size: Int,
                              @Body ids: JsonArray): GetUserListResponse

    @GET(ApiPaths.FOLLOWED_AUTHORS)
    suspend fun getFollowedAuthors(@Path("patronId") patronId: String): List<FollowedAuthorResponse>

    @POST(ApiPaths.FOLLOWED_AUTHORS_UNFOLLOW)
    suspend fun postUnFollowAuthor(@Path("patronId") patronId: String,
                                   @Body authorIds: List<String>): List<FollowedAuthorResponse>

    @POST(ApiPaths.FOLLOWED_AUTHORS_UNFOLLOW_ALL)
    suspend fun postUnFollowAllAuthors(@Path("patronId") patronId: String): List<FollowedAuthorResponse>

    // --- guest invitations ---

    @GET(ApiPaths.INVITATIONS)
    suspend fun getInvitations(): List<InvitationResponse>

    @POST(ApiPaths.INVITATIONS)
    suspend fun sendInvitation(@Body request: InvitationRequest): SendInvitationsResponse

    @POST(ApiPaths.INVITATION_FORWARD)
    suspend fun forwardInvitation(@Path("invitationId") invitationId: Int): ForwardInvitationResponse

    // --- catalogue, loans, holds (a present OAuth-Token header makes the interceptor send the user's OAuth token) ---

    @GET(ApiPaths.SEARCH)
    suspend fun getSearchByFilter(@Query("page") page: Int, @Query("size") size: Int,
                                  @Query("query") query: String?, @Query("order") order: String?,
                                  @Query("showOnlyAvailable") showOnlyAvailable: Boolean,
                                  @Query("showOwnedOnly") showOwnedOnly: Boolean,
                                  @Query("language") language: String?): SearchResponse

    @GET(ApiPaths.AVAILABILITY)
    suspend fun getAvailabilityRecord(@Path("recordId") idInternal: String,
                                      @Query("patronId") patronId: String): AvailabilityResponse

    @GET(ApiPaths.AVAILABILITY)
    suspend fun getAvailabilityRecordIssueDate(@Path("recordId") idInternal: String,
                                               @Query("patronId") patronId: String,
                                               @Query("issueDate") issueDate: String): AvailabilityResponse

    @POST(ApiPaths.CHECKOUT)
    suspend fun postCheckoutLoan(@Header("OAuth-Token") accessToken: String, @Path("recordId") idInternal: String,
                                 @Body body: HashMap<String, String>): CheckoutResponse

    @POST(ApiPaths.CHECKOUT)
    suspend fun postCheckoutLoan(@Path("recordId") idInternal: String,
                                 @Body body: HashMap<String, String>): CheckoutResponse

    @POST(ApiPaths.HOLD)
    suspend fun requestHold(@Header("OAuth-Token") accessToken: String, @Path("recordId") idInternal: String,
                            @Body body: HashMap<String, String>): HoldResponse

    @POST(ApiPaths.HOLD)
    suspend fun requestHold(@Path("recordId") idInternal: String,
                            @Body body: HashMap<String, String>): HoldResponse

    @DELETE(ApiPaths.HOLD_CANCEL)
    suspend fun cancelHold(@Path("recordId") idInternal: String): RecordResponse

    @GET(ApiPaths.HOLDS)
    suspend fun getHolds(@Path("patronId") patronId: String, @Query("page") page: Int,
                         @Query("size") size: Int): List<RecordResponse?>

    // --- favorites, reading history, notifications, purchase suggestions ---

    @GET(ApiPaths.FAVORITES)
    suspend fun getFavorites(@Path("patronId") patronId: String, @Query("page") page: Int,
                             @Query("size") size: Int): GetFavoritesResponse

    @DELETE(ApiPaths.FAVORITE)
    suspend fun deleteFavoriteRecord(@Path("listId") idList: String,
                                     @Path("recordId") idResource: String): List<FavoriteResponse>

    @DELETE(ApiPaths.FAVORITES)
    suspend fun deleteAllFavorites(@Path("patronId") patronId: String): List<FavoriteResponse>

    @GET(ApiPaths.VISUALIZATIONS)
    suspend fun getVisualizations(@Path("patronId") patronId: String, @Query("page") page: Int,
                                  @Query("size") size: Int): GetVisualizationsResponse

    @PUT(ApiPaths.VISUALIZATION)
    suspend fun putVisualization(@Path("patronId") patronId: String, @Path("recordId") idResource: String,
                                 @Query("typeDelete") typeDelete: String): VisualizationResponse

    @GET(ApiPaths.HISTORY)
    suspend fun getHistoryList(@Path("patronId") patronId: String, @Query("page") page: Int,
                               @Query("size") size: Int): List<HistoryResponse>

    @PUT(ApiPaths.HISTORY_ENTRY)
    suspend fun putHideHistory(@Path("patronId") patronId: String,
                               @Path("recordId") idResource: String): HistoryResponse

    @GET(ApiPaths.NOTIFICATIONS)
    suspend fun getNotificationList(@Path("patronId") patronId: String, @Query("page") page: Int,
                                    @Query("size") size: Int): List<NotificationResponse>

    @GET(ApiPaths.NOTIFICATIONS_UNREAD)
    suspend fun getNotificationUnreadList(@Path("patronId") patronId: String): List<NotificationResponse>

    @POST(ApiPaths.NOTIFICATIONS_READ)
    suspend fun postNotificationRead(@Path("patronId") patronId: String, @Body ids: JsonArray): Boolean

    @POST(ApiPaths.NOTIFICATIONS_DELETE)
    suspend fun deleteNotifications(@Path("patronId") patronId: String, @Body ids: JsonArray): Boolean

    @GET(ApiPaths.SUGGESTIONS)
    suspend fun getPurchaseSuggestions(@Path("patronId") patronId: String): List<PurchaseSuggestionResponse>

    @DELETE(ApiPaths.SUGGESTION)
    suspend fun deletePurchaseSuggestion(@Path("patronId") patronId: String,
                                         @Path("suggestionId") suggestionId: Int): PurchaseSuggestionResponse
}

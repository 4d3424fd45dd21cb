package velvitro.reader_kotlin.data.server

import com.google.gson.JsonObject
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import velvitro.reader_kotlin.data.server.auth.LoginOtkResponse
import velvitro.reader_kotlin.data.server.following.FollowedUserListResponse
import velvitro.reader_kotlin.data.server.parameters.ConfigurationResponse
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

    /** Updates the patron's fields in [body]; with currentPassword and newPassword it changes the password. */
    @POST(ApiPaths.PATRON)
    suspend fun postPatronsInfo(@Path("patronId") patronId: String, @Body body: JsonObject)

    @POST(ApiPaths.PATRON_AUTO_ACCEPT_HOLDS)
    suspend fun postPatronsAutoAcceptHold(@Path("patronId") patronId: String, @Body body: JsonObject)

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
}

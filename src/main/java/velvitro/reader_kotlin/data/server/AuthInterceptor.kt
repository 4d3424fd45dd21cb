/*
 * Prepares each request that passes through this OkHttp interceptor and post-processes its
 * response. intercept first copies any per-request timeout headers into the shared
 * NetworkTimeouts. addHeaders then attaches common headers, cookies and whichever tokens the URL
 * calls for, and fetches or refreshes those tokens first when the stored ones are missing or
 * expired. The token and login calls go out on fresh OkHttpClient instances and write their
 * results into the injected PreferencesHandler, which addHeaders reads right after. Once the
 * response is back, intercept handles redirects, 401 retries and error wrapping, while
 * processResponse stores login cookies, clears state on logout and resets the retry flag.
 */
package velvitro.reader_kotlin.data.server

import android.content.Context
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import core.data.session.PreferencesHandler
import core.data.session.http.CookieStore
import core.data.session.http.UserAgent
import es.velvitro.librarium.R
import velvitro.reader.base.view.App
import velvitro.reader.logIn.model.models.OAuthToken
import velvitro.reader.logIn.model.network.responses.ClientTokenResponse
import velvitro.reader.logIn.model.network.responses.LoginResponse
import velvitro.reader.logIn.view.LoginActivity
import velvitro.reader.main.model.network.responses.TokenResponse
import velvitro.reader.main.view.dialogs.ErrorDialog
import velvitro.reader.utils.DateUtils
import velvitro.reader.utils.http.NetworkTimeouts
import velvitro.reader.utils.http.errors.ErrorMessageParser
import velvitro.reader.utils.http.errors.model.KrsErrorBody
import velvitro.reader.utils.network.exceptions.KRSResponseException
import velvitro.reader.utils.network.exceptions.ResponseException
import velvitro.reader.utils.tracking.AppLogger
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.inject
import java.io.IOException
import java.net.URLDecoder
import java.util.Date
import java.util.Locale

/**
 * Adds auth headers and cookies to each request, follows cross-host redirects, and on a 401
 * fetches a new client token and replays the stored login request. It holds mutable state
 * (loginRequest, originalResponse, shouldRetryLogin), so calls on one instance run one at a time:
 * each gets its own response back.
 */
class AuthInterceptor (private val context: Context) : Interceptor {

    /**
     * Set by addHeaders when a login URL under the API path passes through, and replayed by
     * fetchClientToken after a new client token is fetched. It is cleared on a 401 from a login
     * URL, on DELETE to /registrations, on logout and in handleLoginError.
     */
    private var loginRequest: Request? = null

    /**
     * Media type for the JSON bodies built in loginWithCredentials and loginWithOAuth.
     */
    private val JSON = MediaType.parse("application/json; charset=utf-8")


    private val API_VERSION = "3"
    /**
     * Holds the latest response for the current intercept call. fetchClientToken may replace it
     * with the result of a nested intercept, and handleLoginError closes it only once it has been
     * assigned.
     */
    private lateinit var originalResponse:  Response
    /**
     * Gates the 401 retry in intercept. handleLoginError and the retry itself set it to false, and
     * every pass through processResponse sets it back to true.
     */
    private var shouldRetryLogin = true

    /**
     * Koin lazy injection: each store is resolved on its first .value access and then reused.
     */
    private val cookieStore: Lazy<CookieStore> = inject(CookieStore::class.java)
    private val sessionStore: Lazy<PreferencesHandler> =
        inject(PreferencesHandler::class.java)

    /**
     * The monitor is reentrant. The nested intercept call that fetchClientToken makes on a retry
     * runs on the same thread and does not block on itself.
     */
    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // These headers let a caller set timeouts for one request. Each value goes through toInt
        // above the try, so a value that is not a decimal integer throws NumberFormatException
        // without being rewrapped by the catch below.
        val connectTimeout = request.header("CONNECT_TIMEOUT")
        val readTimeout = request.header("READ_TIMEOUT")
        val writeTimeout = request.header("WRITE_TIMEOUT")

        // NetworkTimeouts is shared, so an override outlives the request. After a request with
        // CONNECT_TIMEOUT "30", connectTimeout stays 30 for later requests that carry no such
        // header.
        NetworkTimeouts.connectTimeout = if (connectTimeout.isNullOrEmpty()) NetworkTimeouts.connectTimeout else connectTimeout.toInt()
        NetworkTimeouts.readTimeout = if (readTimeout.isNullOrEmpty()) NetworkTimeouts.readTimeout else readTimeout.toInt()
        NetworkTimeouts.writeTimeout = if (writeTimeout.isNullOrEmpty()) NetworkTimeouts.writeTimeout else writeTimeout.toInt()

        AppLogger.logRequest(request)

        val requestBuilder = request.newBuilder()

        try {
            //Add basic headers
            addHeaders(chain, requestBuilder)

            // Headers are added to a copy of the request, so chain.request() keeps returning the
            // unmodified request for the URL checks used later.
            originalResponse = chain.proceed(requestBuilder.build())


            AppLogger.logResponse(originalResponse)

            when {
                originalResponse.code() == 307 || originalResponse.code() == 301 -> {
                    val newUrl = originalResponse.header("Location")
                    // A 301/307 without a Location header throws here; the catch below rewraps it
                    // as a ResponseException unless this is a login request. A relative Location
                    // is resolved against the request's URL.
                    val urlRequestBuilder = chain.request().newBuilder().url(chain.request().url().resolve(newUrl!!)!!)
                    // When the redirect leaves the original host, every credential header is
                    // removed, so tokens and cookies are never forwarded to another host.
                    if (urlRequestBuilder.build().url().host() != chain.request().url().host()) {
                        urlRequestBuilder
                            .removeHeader("Authorization")
                            .removeHeader("Cookie")
                            .removeHeader("Api-Key")
                            .removeHeader("Api-Token")
                            .removeHeader("OAuth-Token")
                    }
                    val urlRequest = urlRequestBuilder.build()
                    // The redirect response is closed before the follow-up call so its connection
                    // is released.
                    originalResponse.close()

                    // The follow-up call runs on a new client outside this chain. Its response is
                    // returned as is, without processResponse or the error checks below.
                    return FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(urlRequest))

                }
                originalResponse.code() == 401 -> {
                    // A 401 on the login call itself means the stored login is unusable, so it is
                    // dropped and will not be replayed.
                    if (chain.request().url().toString().contains("/login")) {
                        loginRequest = null
                    }
                    try {
                        // Reading the body consumes it, which is why the response is rebuilt just
                        // below.
                        val bodyResponse = originalResponse.newBuilder().build().body()!!.string()
                        // The response goes on with a copy of the body read here, so its caller can
                        // still read the error.
                        originalResponse = originalResponse.newBuilder().body(ResponseBody.create(originalResponse.body()!!.contentType(), bodyResponse)).build()

                        // The IOException goes to the outer catch. For a login request it is
                        // rethrown unchanged, and otherwise it is wrapped in a ResponseException.
                        if (bodyResponse.contains("KRS") || isLoginRequest(chain)) {
                            throw IOException(bodyResponse)
                        }

                    } catch (e: IllegalStateException){ }

                    // A failed client-token or re-login sets shouldRetryLogin to false through
                    // handleLoginError, so later 401s do not trigger another token fetch until
                    // processResponse sets it back to true. The retry after a token fetch runs
                    // with it false too, so a second 401 is returned, not retried again.
                    if (isApiRequest(chain) && shouldRetryLogin && !isLoginRequest(chain)) {
                          // With retry set, fetchClientToken may swap originalResponse for the
                          // replayed call's response. Either way execution falls through and
                          // processResponse runs on the current originalResponse, so a 401 that is
                          // not retried is returned rather than thrown.
                          fetchClientToken(chain, retry = true)
                    }
                }
                // Failed login responses are returned so the caller can read their error body. Any
                // other failure becomes a ResponseException.
                !originalResponse.isSuccessful -> {
                    if (!isLoginUrl(chain.request())) {
                        throw ResponseException(originalResponse)
                    }
                }
            }

            val urlReq = chain.request().url().toString()
            val method = chain.request().method()

            // Deleting a registration ends the user's login, so it must not be replayed later.
            if (urlReq.contains("/registrations") && method.contains("DELETE")) {
                loginRequest = null
            }

            val tag = javaClass.name
            // The URL is decoded only to make the log line readable.
            val decodedMessage = URLDecoder.decode(chain.request().url().toString(), "UTF-8")

            AppLogger.logInfo(tag, "${originalResponse.code()} -> ${chain.request().method()} : $decodedMessage")

            return processResponse(originalResponse)
        } catch (e: Exception) {

            AppLogger.logError(e)

            // Exceptions that are already a ResponseException or KRSResponseException pass through
            // unchanged, as does anything raised by a login request. Everything else is wrapped
            // with the request URL.
            if (e !is ResponseException && e !is KRSResponseException && !isLoginRequest(chain)) {
                throw ResponseException(chain.request().url().toString(),
                    e.localizedMessage,  e.message)
            } else {
                throw e
            }
        }

    }

    /**
     * The order of steps matters: a token fetch runs before the Authorization header is written,
     * so the header always carries the token that was just stored.
     */
    private fun addHeaders(chain: Interceptor.Chain, requestBuilder: Request.Builder) {
        requestBuilder
            .header("Content-Type", "application/json")
            .header("User-Agent", UserAgent.build(context))
            .header("api-version", API_VERSION)

        val stringCookies = cookieStore.value.cookies

        // Cookies are held back from login and SSO config calls, whose responses supply fresh
        // cookies in processResponse.
        if (!stringCookies.isEmpty() && !isLoginUrl(chain.request()) && !isSsoConfigRequest(chain.request())) {
            requestBuilder.header("Cookie", stringCookies)
        }

        if (isFindawayRequest(chain) && sessionStore.value.apiKey.isNotEmpty()) {
            requestBuilder.header("Api-Key", sessionStore.value.apiKey)
        }

        if (isApiRequest(chain)) {

            // The unmodified incoming login request is kept for replay after a later token
            // refresh.
            if (isLoginUrl(chain.request())) {
                loginRequest = chain.request()
            }

            // A client token is fetched only when a user is set and the token is missing or past
            // its expiration. The replay inside fetchClientToken calls addHeaders again, and that
            // call does not fetch a second time as long as the new expiration lies in the future.
            if (sessionStore.value.userId.isNotEmpty() &&
                (sessionStore.value.accessToken.isEmpty() || isAccessTokenExpired())
            ) {
                fetchClientToken(chain)
            }

            requestBuilder.header("Authorization", "Bearer ${sessionStore.value.accessToken}")
        }

        // Requests to the BASE_URL resource use a separate api token obtained by
        // loginWithCredentials.
        if (isBaseUrlRequest(chain)) {
            if (isApiTokenExpired()) {
                loginWithCredentials()
            }
            requestBuilder.header("Api-Token", sessionStore.value.apiToken)
        }

        // The caller opts in by sending an OAuth-Token header, whose value is replaced with the
        // stored token. With no stored token the KRSResponseException is raised before any network
        // call and passes the outer catch unchanged.
        if (hasOAuthToken(chain)) {
            val oAuthToken = sessionStore.value.oAuthToken ?: run {
                throw KRSResponseException(KrsErrorBody().apply { code = "KRS-3" })
            }

            // The expiration is stored as epoch milliseconds, the same unit as currentTimeMillis.
            if (sessionStore.value.oAuthTokenExpiration < System.currentTimeMillis()) {
                AppLogger.logInfo("RequestRefreshToken", "Expired -> ${sessionStore.value.oAuthTokenExpiration}")
                refreshOAuthToken(oAuthToken.refreshToken)
            }

            requestBuilder.header("OAuth-Token", sessionStore.value.oAuthToken!!.accessToken)
        }
    }

    /**
     * accessTokenExpiration is written by fetchClientToken as epoch milliseconds.
     */
    private fun isAccessTokenExpired() = sessionStore.value.accessTokenExpiration < System.currentTimeMillis()

    @Throws(IOException::class)
    private fun fetchClientToken(chain: Interceptor.Chain, retry: Boolean = false) {
        val url = sessionStore.value.baseUrl + "/opac/api/v2/token"
        val requestBuilder = Request.Builder().url(url)

        requestBuilder.header("Authorization", sessionStore.value.authorization)
        requestBuilder.header("Content-Type", "application/x-www-form-urlencoded")
        requestBuilder.header("api-version", API_VERSION)

        val body = FormBody.Builder()
            .add("grant_type", "client_credentials")
            .build()

        requestBuilder.post(body)
        val request = requestBuilder.build()

        AppLogger.logRequest(request)

        val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))

        AppLogger.logResponse(response)

        // handleLoginError always throws, so the code below runs only on a 200.
        if (response.code() != 200) {
            handleLoginError(response)
        }

        try {
            val gson = Gson()
            val token =
                gson.fromJson(response.body()!!.string(), ClientTokenResponse::class.java)

            response.close()

            sessionStore.value.accessToken = token.token
            // expiresIn is converted from seconds to milliseconds. For example, expiresIn 3600
            // gives an expiration of now + 3,600,000.
            sessionStore.value.accessTokenExpiration =
                System.currentTimeMillis() + token.expiresIn * 1000

            //oauth

            val sso = sessionStore.value.appConfig.sso

            // An OAUTH SSO configuration takes priority over replaying a stored login request.
            if (sso != null && sso.type.contains("OAUTH")) {
                loginWithOAuth(chain)
            } else if (loginRequest != null) {
                val builder = loginRequest!!.newBuilder()

                addHeaders(chain, builder)

                // The replay goes through the rest of the chain, not through a new client.
                val loginResponse = chain.proceed(builder.build())

                AppLogger.logResponse(loginResponse)

                if (!loginResponse.isSuccessful) {
                    handleLoginError(loginResponse)
                }

                // The replay's URL is a login URL, so processResponse stores its cookies and sets
                // shouldRetryLogin back to true. On a retry the flag is cleared again just below,
                // before the nested intercept.
                processResponse(loginResponse)

                loginResponse.close()

                // After a successful re-login the whole intercept runs again, once, and its result
                // replaces originalResponse, which is then what the outer intercept returns.
                // Only on the 401 retry: before a request (from addHeaders) the request itself is
                // sent next, and a second intercept would leave its response open.
                if (retry) {
                    shouldRetryLogin = false
                    originalResponse = intercept(chain)
                }
            } else if (App.getCurrentActivity() is LoginActivity) {
                if (retry) {
                    shouldRetryLogin = false
                    originalResponse = intercept(chain)
                }
            } else {
                handleLoginError(response)
            }

        } catch (t: JSONException) {
            handleLoginError(response)
        }
    }

    @Throws(IOException::class)
    private fun loginWithCredentials() {

        // This login uses the BASE_URL resource rather than the session's baseUrl, and its token
        // feeds the Api-Token header.
        val url = context.getString(R.string.BASE_URL) + "auth/v3"

        val requestBuilder = Request.Builder().url(url)

        val jsonObject = JSONObject()
        try {
            jsonObject
                .put("libraryId", sessionStore.value.libraryId)
                .put("userId", sessionStore.value.userId)
                .put("password", String(sessionStore.value.password))

        } catch (ignored: JSONException) {
        }

        val body = RequestBody.create(JSON, jsonObject.toString())
        requestBuilder.post(body)
        val request = requestBuilder.build()
        // A new client does not carry this interceptor, so the auth call cannot recurse into
        // addHeaders.
        val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))

        // Non-200 replies are ignored (and closed), leaving the old api token in place; the
        // request is then sent with that token.
        if (response.code() == 200) {
            val gson = Gson()
            val token =
                gson.fromJson(response.body()!!.string(), TokenResponse::class.java)

            sessionStore.value.apiToken = token.token
            sessionStore.value.apiTokenExpiration = token.expiration
        }
        response.close()
    }

    @Throws(IOException::class)
    private fun loginWithOAuth(chain: Interceptor.Chain) {
        // Exchanges the stored OAuth refresh token for a new OAuth token, authorised by the client
        // token that fetchClientToken has just stored.
        val url =
            sessionStore.value.baseUrl + "/opac/api/v2/login/external?type=OAUTH2&client=app"

        val requestBuilder = Request.Builder().url(url)

        requestBuilder.header(
            "Authorization",
            "Bearer " + sessionStore.value.accessToken
        )

        val jsonObject: JSONObject = JSONObject()
        try {
            // When refreshToken is null, JSONObject.put removes the key and the body is an empty
            // object.
            jsonObject.put("refresh", sessionStore.value.oAuthToken?.refreshToken)
        } catch (ignored: JSONException) { }


        requestBuilder.post(RequestBody.create(JSON, jsonObject.toString()))

        val request = requestBuilder.build()

        val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))

        if (response.code() != 200) {
            handleLoginError(response)
        }

        val gson = Gson()

        val loginResponse = gson.fromJson(response.body()!!.string(), LoginResponse::class.java)

        sessionStore.value.oAuthToken = loginResponse.token

        // The URL contains /opac/api/v2/login, so processResponse treats this as a login response
        // and stores its cookies. Only the headers are needed there, since the body has already
        // been read.
        processResponse(response)

        response.close()
    }

    @Throws(IOException::class)
    private fun refreshOAuthToken(refreshToken: String) {

        AppLogger.logInfo("RequestRefreshToken", "Request")

        // The refresh token goes into the query string exactly as stored.
        val url =
            sessionStore.value.baseUrl + "/opac/api/v2/login/external/refresh?client=app&refresh_token=" + refreshToken
        val requestBuilder = Request.Builder().url(url)

        requestBuilder.header("Cookie", cookieStore.value.cookies)
        requestBuilder.header("Authorization", "Bearer " + sessionStore.value.accessToken)
        requestBuilder.header("api-version", API_VERSION)

        // The body is an empty JSON object sent without a content type.
        val body = RequestBody.create(null, JSONObject().toString())

        requestBuilder.post(body)
        val request = requestBuilder.build()

        val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))

        if (response.isSuccessful) {
            AppLogger.logInfo("RequestRefreshToken", "Success")
            val responseBody = response.body()!!.string()

            val gson = Gson()
            val oAuthToken = gson.fromJson(responseBody, OAuthToken::class.java)

            // A successful reply without a refresh token is treated as the end of the OAuth
            // session: the token is cleared, a dialog is shown and the request fails.
            if (oAuthToken.refreshToken.isNullOrEmpty()) {

                sessionStore.value.oAuthToken = null

                ErrorDialog(context.getString(R.string.KB_LOGIN_ERROR_KRS3), false).show()

                throw ResponseException(
                    request.url().toString(),
                    context.getString(R.string.KB_LOGIN_ERROR_KRS3), ""
                )
            } else {
                sessionStore.value.oAuthToken = oAuthToken
            }
        } else {
            val message = response.body()!!.string()

            AppLogger.logInfo("RequestRefreshToken", "Error -> $message")

            // A 400, or any body that mentions KRS, clears the stored OAuth token. Other failures
            // keep the token and only throw.
            if (response.code() == 400 || message.contains("KRS")) {
                sessionStore.value.oAuthToken = null

                if (message.contains("KRS")) {
                    val gson = Gson()

                    // A KRS body is parsed so the dialog and the exception carry its message.
                    val krsErrorBody = gson.fromJson(message, KrsErrorBody::class.java)

                    val krsResponseException = KRSResponseException(krsErrorBody)
                    ErrorDialog(krsResponseException.localizedMessage, false).show()
                    throw krsResponseException
                } else {
                    ErrorDialog().show()
                    // This plain IOException is wrapped in a ResponseException by intercept's
                    // catch unless the request is a login.
                    throw IOException()
                }

            } else {
                throw ResponseException(response.request().url().toString(), message, message)
            }
        }
    }

    @Throws(IOException::class)
    private fun processResponse(response: Response): Response {

        // A successful response whose x-cache header contains "error" in any letter case is
        // treated as failed. For example, "x-cache: Error" throws with that header value as the
        // message.
        if (response.header("x-cache") != null && response.isSuccessful) {
            if (response.header("x-cache")!!.lowercase(Locale.getDefault()).contains("error")) {
                throw IOException(response.header("x-cache"))
            }
        }

        if (response.header("date") != null) {
            val serverDate = response.header("date")!!
            // Only the presence of a non-empty date header matters; its value is not parsed.
            storeServerDate(serverDate)
        }

        if (isLoginUrl(response.request()) || isSsoConfigRequest(response.request())) {

            if (response.isSuccessful) {
                // Cookies are stored under the host of the session's baseUrl, whatever host sent
                // the response.
                val uri = Uri.parse(sessionStore.value.baseUrl)
                val host = uri.host

                // Stored cookies are cleared only when no Set-Cookie arrives. Otherwise new
                // cookies are added next to the existing ones.
                if (response.headers("Set-Cookie").isEmpty()) {
                    cookieStore.value.clear()
                }
                for (cookie in response.headers("Set-Cookie")) {
                    cookieStore.value.add(host!!, cookie)
                }
                cookieStore.value.add(host!!, "cookiesPanelInfoClosed")

                cookieStore.value.flush()
            }

            shouldRetryLogin = true
            return response
        } else {
            val url = response.request().url().toString()
            // Logout clears the client token, the stored login and all cookies, so the next API
            // call fetches a new token and has no login to replay.
            if (url.contains("/opac/api/v2/logout")) {
                loginRequest = null
                sessionStore.value.accessToken = ""
                cookieStore.value.clear()
            }
        }
        this.shouldRetryLogin = true
        return response
    }

    private fun isSsoConfigRequest(request: Request): Boolean {
        // When the app needs SSO login at opening, configuration calls are handled like ordinary
        // requests and get cookies attached.
        val needSsoAtOpening = context.resources.getBoolean(R.bool.needSSOLoginAtOpening)
        return !needSsoAtOpening && request.url().toString().contains("/opac/api/v2/configuration")
    }

    private fun isLoginUrl(request: Request): Boolean {
        val url = request.url().toString()
        // Any URL containing /opac/api/v2/login matches, which also covers the external login and
        // refresh paths.
        return (url.contains("/opac/api/v2/login")
                || url.contains("/opac/api/v2/login/sso")
                || url.contains("/opac/api/v2/login/oauth"))
    }

    private fun isBaseUrlRequest(chain: Interceptor.Chain): Boolean {
        val url = chain.request().url().toString()
        // This is a substring match against the BASE_URL string resource.
        return url.contains(App.getContext().getString(R.string.BASE_URL))
    }

    private fun isApiRequest(chain: Interceptor.Chain): Boolean {
        val url = chain.request().url().toString()
        return url.contains("/opac/api/v2")
    }

    private fun isFindawayRequest(chain: Interceptor.Chain): Boolean {
        val url = chain.request().url().toString()
        // This is a substring match anywhere in the URL, including the query.
        return url.contains("findawayworld")
    }

    private fun isLoginRequest(chain: Interceptor.Chain?): Boolean {
        // A null chain counts as not a login request.
        return chain != null && chain.request().url().toString().contains("/opac/api/v2/login")
    }

    private fun isApiTokenExpired(): Boolean {
        // An empty api token counts as expired, which forces loginWithCredentials on the first
        // BASE_URL request.
        return sessionStore.value.apiToken.isEmpty() || sessionStore.value.apiTokenExpiration < System.currentTimeMillis()
    }

    private fun hasOAuthToken(chain: Interceptor.Chain): Boolean {
        // Only the header's presence is checked; its value is overwritten in addHeaders.
        return chain.request().header("OAuth-Token") != null
    }

    /**
     * Clears the login state and blocks further retries, closes both responses, shows a dialog
     * outside the login screen, and then always throws. Before the first response originalResponse
     * is not assigned yet and only the given response is closed.
     */
    private fun handleLoginError(response: Response): Nothing {
        // The body is read once for the error text, and a missing body passes null to the parser.
        val body = response.body()?.string()
        val errorMessage = ErrorMessageParser.parse(body)

        AppLogger.logError(Throwable(errorMessage))

        loginRequest = null
        shouldRetryLogin = false

        if (::originalResponse.isInitialized) originalResponse.close()
        response.close()

        if (App.getCurrentActivity() !is LoginActivity) {
            ErrorDialog(errorMessage, true).show()
        }

        throw IOException()
    }

    private fun storeServerDate(serverDate: String) {
        if (serverDate.isNotEmpty()) {
            // The device's current time is saved, not the time in the header.
            DateUtils.saveServerDate(Date().time)
        }
    }

}

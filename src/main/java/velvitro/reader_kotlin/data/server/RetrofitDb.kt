package velvitro.reader_kotlin.data.server

import android.content.Context
import core.data.session.PreferencesHandler
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import velvitro.reader.utils.http.NetworkTimeouts

/**
 * The app's Retrofit services over one OkHttp client that carries the AuthInterceptor. The base
 * URL is the chosen library's server (PreferencesHandler.baseUrl, else the resource default); the
 * services are rebuilt when it changes.
 */
class RetrofitDb(context: Context, private val preferences: PreferencesHandler) {

    /**
     * One client is shared by every Retrofit built below, so a new base URL keeps the same
     * interceptor and timeouts.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(context))
        .connectTimeout(NetworkTimeouts.connectTimeout.toLong(), TimeUnit.SECONDS)
        .readTimeout(NetworkTimeouts.readTimeout.toLong(), TimeUnit.SECONDS)
        .writeTimeout(NetworkTimeouts.writeTimeout.toLong(), TimeUnit.SECONDS)
        .build()

    private var retrofit: Retrofit? = null

    /**
     * Synchronized so that concurrent callers cannot each build a Retrofit and overwrite the
     * cached one.
     */
    @Synchronized
    private fun retrofit(): Retrofit {
        // Retrofit rejects a base URL that does not end in "/".
        val url = preferences.baseUrl + "/"
        // The cached Retrofit is reused only while its base URL still equals the current one.
        // Otherwise a new one is built and cached.
        return retrofit?.takeIf { it.baseUrl().toString() == url }
            ?: Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .also { retrofit = it }
    }

    /**
     * Each call creates a new proxy bound to the current base URL. A service kept from an earlier
     * call still uses the old URL.
     */
    fun retrofitService(): RetrofitService = retrofit().create(RetrofitService::class.java)

    fun deactivateService(): DeactivateService = retrofit().create(DeactivateService::class.java)

    fun librariesService(): LibrariesService = retrofit().create(LibrariesService::class.java)
}

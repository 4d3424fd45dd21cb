package velvitro.reader_kotlin.data.server

import retrofit2.http.GET
import retrofit2.http.Query
import velvitro.reader_kotlin.data.server.auth.ClientLibraryResponse

/** The library list. */
interface LibrariesService {

    /** Libraries whose client id or app id is [key]. */
    @GET(ApiPaths.LIBRARIES)
    suspend fun getClientLibrariesFilter(@Query("key") key: String): List<ClientLibraryResponse>
}

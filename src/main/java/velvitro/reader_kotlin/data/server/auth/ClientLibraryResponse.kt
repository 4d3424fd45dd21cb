/*
 * Carries one client library as Gson decodes it from JSON; every field is nullable, so a missing
 * key leaves null, and the sso object decodes into a nested SSOResponse.
 */
package velvitro.reader_kotlin.data.server.auth

import com.google.gson.annotations.SerializedName

data class ClientLibraryResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("clientId")
    val clientId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("appsId")
    val appsId: List<String>?,
    @SerializedName("favicon")
    val favicon: String?,
    @SerializedName("logo_carnet")
    val logo_carnet: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("sso")
    val sso: SSOResponse?
)

/*
 * Describes one user parameter as Gson reads it from the server's JSON.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin gives the class a no-argument constructor and keys
 * absent from the JSON keep these defaults.
 */
data class UserParameterResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("tipoParametro") val tipoParametro: Int = 0,
    @SerializedName("alta") val alta: Boolean = false,
    @SerializedName("modificacion") val modificacion: Boolean = false,
    @SerializedName("obligatorio") val obligatorio: Boolean = false,
    @SerializedName("defaultValue") val defaultValueString: String? = "",
    @SerializedName("multipleId") val multipleId: Any? = null
)

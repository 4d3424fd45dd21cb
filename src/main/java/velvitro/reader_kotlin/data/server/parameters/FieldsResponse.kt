/*
 * Gson model describing one field through its boolean flags, its default value, an optional
 * valueMap list of ValueMapResponse, and its tipoParametroPadre and tipoParametroHijo entries.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

/**
 * tipoParametroPadre is typed Any?, so Gson fills it with whatever the JSON holds, such as a
 * String, Double, Boolean, list or map, and callers must check its type before use.
 */
data class FieldsResponse(
    @SerializedName("id") val idString: String = "",
    @SerializedName("tipoParametro") val tipoParametro: Int = 0,
    @SerializedName("alta") val alta: Boolean = false,
    @SerializedName("modificacion") val modificacion: Boolean = false,
    @SerializedName("obligatorio") val obligatorio: Boolean = false,
    @SerializedName("defaultValue") val defaultValueString: String? = "",
    @SerializedName("multipleId") val multipleIdString: String? = "",
    @SerializedName("valueMap") val valueMap: List<ValueMapResponse>? = null,
    @SerializedName("tipoParametroPadre") val tipoParametroPadre: Any? = null,
    @SerializedName("tipoParametroHijo") val tipoParametroHijo: Int? = null)

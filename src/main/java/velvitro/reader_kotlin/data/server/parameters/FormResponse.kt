package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

/**
 * One answer of a user interests question as the server sends it in formResponseDTOList.
 */
data class FormResponse(
    @SerializedName("id") val formId: Int = 0,
    @SerializedName("order") val formOrder: Int = 0,
    @SerializedName("uuid") val formUuid: String? = null,
    @SerializedName("text") val formText: String? = null
)

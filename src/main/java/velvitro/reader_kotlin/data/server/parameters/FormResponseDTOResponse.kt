/*
 * Gson model of one form response entry: id, order, uuid, text and a nullable list of
 * FormQuestionDTOResponse items.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class FormResponseDTOResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("order") val order: Int = 0,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("formResponseDTOList") val formResponseDTOList: List<FormQuestionDTOResponse>? = null,
)

/*
 * Gson model of one form question, with its answers parsed as FormResponse items. Numeric and
 * boolean fields default to 0 and false, while the text fields and the list default to null.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class FormQuestionDTOResponse(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("order") val order: Int = 0,
        @SerializedName("type") val type: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("formResponseDTOList") val formResponseDTOList: List<FormResponse>? = null,
        @SerializedName("multiple") val multiple: Boolean = false
)

/*
 * Gson model of one user interest: id, client code, name, an active flag and a nullable list of
 * form questions, each with a default for missing keys.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class UserInterestsResponse(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("codCliente") val codCliente: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("active") val active: Boolean = false,
        @SerializedName("formQuestionDTOList") val formQuestionDTOList: List<FormQuestionDTOResponse>? = null
)

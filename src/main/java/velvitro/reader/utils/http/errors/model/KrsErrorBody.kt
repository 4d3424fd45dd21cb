package velvitro.reader.utils.http.errors.model

import com.google.gson.annotations.SerializedName

/** The server's error body for KRS errors, e.g. {"code":"KRS-3","message":"..."}. */
class KrsErrorBody {
    /**
     * Both fields stay null when the body lacks them.
     */
    @SerializedName("code")
    var code: String? = null

    @SerializedName("message")
    var message: String? = null
}

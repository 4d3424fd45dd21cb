package velvitro.reader.utils.network.exceptions

import java.io.IOException
import okhttp3.Response

/** A failed server call: the URL, the message shown and the error body. */
class ResponseException(val url: String, message: String?, val body: String?) : IOException(message) {

    /**
     * The message reads like "404 -> <url>"; this constructor never sets a body.
     */
    constructor(response: Response) : this(response.request().url().toString(),
        "${response.code()} -> ${response.request().url()}", null)
}

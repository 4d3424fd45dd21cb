package velvitro.reader.utils.network.exceptions

import java.io.IOException
import velvitro.reader.utils.http.errors.model.KrsErrorBody

/** A KRS error from the server; its message is the body's message, else its code. */
class KRSResponseException(val errorBody: KrsErrorBody) :
    IOException(errorBody.message ?: errorBody.code)

package velvitro.reader.utils.http.errors

import com.google.gson.JsonParser

/** Reads the message of a server error body: its "message", "error_description" or "error" field, else the body itself. */
object ErrorMessageParser {

    fun parse(body: String?): String {
        // Null or empty gives "", never null.
        if (body.isNullOrEmpty()) return ""
        return try {
            // asJsonObject throws for arrays and primitives, and the catch then returns the raw
            // body.
            val json = JsonParser.parseString(body).asJsonObject
            listOf("message", "error_description", "error")
                .firstOrNull { json.has(it) && json.get(it).isJsonPrimitive }
                ?.let { json.get(it).asString } ?: body
        } catch (e: Exception) {
            body
        }
    }
}

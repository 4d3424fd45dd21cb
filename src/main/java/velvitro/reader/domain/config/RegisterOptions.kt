/*
 * Holds library and name strings, optional fields list and optional multipleId.
 */
package velvitro.reader.domain.config

data class RegisterOptions(
    val libraryString : String,
    val nameString : String,
    val fields : List<Fields>?,
    val multipleId: String?
)

/*
 * Parameter with id, tipoParametro, three flags, a default string and an Any-typed multipleId.
 */
package velvitro.reader.domain.config

data class UserParameter(
    val id: Int,
    val tipoParametro: Int,
    val alta: Boolean,
    val modificacion: Boolean,
    val obligatorio: Boolean,
    val defaultValueString: String,
    val multipleId: Any?
)

/*
 * Describes one configurable parameter. It holds a type number, create and modify permissions, a
 * mandatory flag and a default value, plus an optional list of ValueMap entries and links to
 * parent and child parameter types.
 */
package velvitro.reader.domain.config

data class Fields(
    val idString: String,
    val parameterType: Int,
    val createAllowed: Boolean,
    val modifyAllowed: Boolean,
    val mandatory: Boolean,
    val defaultValueString: String,
    val multipleIdString: String,
    val valueMap: List<ValueMap>?,
    val parentParameterType: Any?,
    val childParameterType: Int?) {
    /**
     * Several labels differ from the property names. For example, parameterType prints as
     * tipoParametro and mandatory as obligatorio.
     */
    override fun toString(): String {
        return "Fields(" +
                "idString=$idString, " +
                "tipoParametro=$parameterType, " +
                "alta=$createAllowed, " +
                "modificacion=$modifyAllowed, " +
                "obligatorio=$mandatory, " +
                "defaultValueString=$defaultValueString, " +
                "multipleIdString=$multipleIdString, " +
                "valueMap=$valueMap, " +
                "tipoParametroPadre=$parentParameterType, " +
                "tipoParametroHijo=$childParameterType" +
                ")"
    }
}

package velvitro.reader.domain.config

/**
 * The defaults allow construction with no arguments: dbValue empty and menuOrder null.
 */
data class CustomerType(
    val dbValue: String? = "",
    val menuOrder: List<String>? = null) {
    /**
     * The customer type's value ("School", "Corporate"...), as the screens read it.
     */
    val value: String?
        get() = dbValue

    override fun toString(): String {
        return "CustomerType(" +
                "dbValue=$dbValue, " +
                "menuOrder=$menuOrder" +
                ")"
    }
}

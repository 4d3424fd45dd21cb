/*
 * Holds one button's id, host id, order, button text, optional content text and link.
 */
package velvitro.reader.domain.config

data class InfoButton(
    val id: Int,
    val hostId: Int,
    val order: Int,
    val textButton: String,
    val textContent: String?,
    val link: String) {
    /**
     * The order property prints under the label orden.
     */
    override fun toString(): String {
        return "InfoButton(" +
                "id=$id, " +
                "hostId=$hostId, " +
                "orden=$order, " +
                "textButton=$textButton, " +
                "textContent=$textContent, " +
                "link=$link" +
                ")"
    }
}

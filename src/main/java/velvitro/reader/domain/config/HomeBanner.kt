/*
 * Holds one home banner's show flag with optional image and target URLs; toString lists all three.
 */
package velvitro.reader.domain.config

data class HomeBanner(
    val show: Boolean,
    val imageUrl: String?,
    val targetUrl: String?) {
    override fun toString(): String {
        return "HomeBanner(" +
                "show=$show, " +
                "imageUrl=$imageUrl, " +
                "targetUrl=$targetUrl" +
                ")"
    }
}

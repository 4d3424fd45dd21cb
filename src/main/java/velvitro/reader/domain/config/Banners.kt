/*
 * Describes one banner entry: host id, ordering number, title, content, and optional url, image
 * and align values.
 */
package velvitro.reader.domain.config

data class Banners(
    val id: String?,
    val hostId: Int,
    val ordering: Int,
    val title: String,
    val content: String,
    val url: String?,
    val image: String?,
    val align: String?) {

    /**
     * Labels match the property names, so the output reads like the generated data class form.
     */
    override fun toString(): String {
        return "Banners(" +
                "id=$id, " +
                "hostId=$hostId, " +
                "ordering=$ordering, " +
                "title=$title, " +
                "content=$content, " +
                "url=$url, " +
                "image=$image, " +
                "align=$align" +
                ")"
    }
}

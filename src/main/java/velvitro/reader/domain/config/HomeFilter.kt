/*
 * Names, labels and types one filter, with an optional list of FirstLevel entries that nest
 * NextLevel lists in turn.
 */
package velvitro.reader.domain.config

data class HomeFilter(
    val name: String,
    val label: String,
    val firstLevel: List<FirstLevel>?,
    val type: String) {
    override fun toString(): String {
        return "HomeFilter(" +
                "name=$name, " +
                "label=$label, " +
                "firstLevel=$firstLevel, " +
                "type=$type" +
                ")"
    }
}

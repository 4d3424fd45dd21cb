/*
 * A labelled node with optional NextLevel children and criteria strings; either list may be null
 * rather than empty.
 */
package velvitro.reader.domain.config

data class FirstLevel(
    val label: String,
    val nextLevel: List<NextLevel>?,
    val criteria: List<String>?) {
    override fun toString(): String {
        return "FirstLevel(" +
                "label=$label, " +
                "nextLevel=$nextLevel, " +
                "criteria=$criteria" +
                ")"
    }
}

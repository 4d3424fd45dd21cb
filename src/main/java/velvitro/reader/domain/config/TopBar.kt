/*
 * Holds a show flag plus optional left, center and right texts.
 */
package velvitro.reader.domain.config

data class TopBar(
    val show: Boolean,
    val leftText: String?,
    val centerText: String?,
    val rightText: String?
)

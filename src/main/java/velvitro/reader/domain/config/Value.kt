/*
 * Pairs a nullable integer value with a nullable label.
 */
package velvitro.reader.domain.config

data class Value(
    val value: Int?,
    val label: String?
)

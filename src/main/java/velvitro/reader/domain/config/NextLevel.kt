/*
 * Forms a chain of levels, each ending when nextLevel is null.
 */
package velvitro.reader.domain.config

data class NextLevel(
    val labelString: String,
    val nextLevel: NextLevel?,
    val criteria: List<String>
)

/*
 * Bundles the library, name and integration strings of one login option with an optional list of
 * field names; toString lists all four.
 */
package velvitro.reader.domain.config

data class LoginOptions(
    val library: String,
    val name: String,
    val integration: String,
    val fields: List<String>?) {
    override fun toString(): String {
        return "LoginOptions(" +
                "library=$library, " +
                "name=$name, " +
                "integration=$integration, " +
                "fields=$fields" +
                ")"
    }
}

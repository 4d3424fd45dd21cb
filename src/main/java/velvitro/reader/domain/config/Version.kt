/*
 * Holds the version string and build string as separate text fields.
 */
package velvitro.reader.domain.config

data class Version(
    val versionString: String,
    val buildString: String
    )

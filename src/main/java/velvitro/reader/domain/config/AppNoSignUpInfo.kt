/*
 * Pairs a message string with a link string as one immutable value; toString lists both.
 */
package velvitro.reader.domain.config

data class AppNoSignUpInfo(
        val messageString: String,
        val linkString: String
) {
    override fun toString(): String {
        return "AppNoSignUpInfo(" +
                "messageString=$messageString, " +
                "linkString=$linkString" +
                ")"
    }
}

package velvitro.reader.domain.account

/**
 * State of a guest invitation; Error carries the server's error code.
 */
sealed class InvitationStatus {
    object Draft : InvitationStatus()
    object New : InvitationStatus()
    object Sent : InvitationStatus()
    object Accepted : InvitationStatus()

    /**
     * Error is a class, not an object, so two Errors with the same code are not equal.
     */
    class Error(private val code: String) : InvitationStatus() {
        fun getCode(): String = code
    }

    /**
     * NotSent is the Draft object itself, so any check for Draft also matches it.
     */
    companion object {
        /** An invitation with no email yet: a draft to fill in. */
        val NotSent: InvitationStatus = Draft
    }
}

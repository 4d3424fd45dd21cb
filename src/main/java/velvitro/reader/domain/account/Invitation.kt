package velvitro.reader.domain.account

/**
 * A guest invitation: the invited email and how many times it was sent; the status is set from
 * those by the repository.
 */
class Invitation(
    val id: Int,
    val email: String,
    val sendCount: Int
) {
    /**
     * The status starts as New. It is not a constructor value, so the repository sets it after
     * building.
     */
    private var status: InvitationStatus = InvitationStatus.New

    fun getStatus(): InvitationStatus = status

    fun setStatus(status: InvitationStatus) {
        this.status = status
    }
}

package velvitro.reader.domain.login

data class RefreshToken(
    private var tokenType: String,
    private val accessToken: String,
    private val expiresIn: Long,
    private val refreshToken: String) {
    /**
     * Replaces the generated toString with a fixed field order; tokenType is a var, so the output
     * shows its current value. The access and refresh tokens are live credentials and are not shown.
     */
    override fun toString(): String {
        return "RefreshToken(" +
                "tokenType=$tokenType, " +
                "accessToken=***, " +
                "expiresIn=$expiresIn, " +
                "refreshToken=***" +
                ")"
    }
}

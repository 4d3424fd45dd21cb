package velvitro.reader.domain.login

data class RefreshToken(
    private var tokenType: String,
    private val accessToken: String,
    private val expiresIn: Long,
    private val refreshToken: String) {
    /**
     * Replaces the generated toString with a fixed field order; tokenType is a var, so the output
     * shows its current value.
     */
    override fun toString(): String {
        return "RefreshToken(" +
                "tokenType=$tokenType, " +
                "accessToken=$accessToken, " +
                "expiresIn=$expiresIn, " +
                "refreshToken=$refreshToken" +
                ")"
    }
}

package velvitro.reader.domain.follow

/**
 * Represents a followed author
 * Contains Author object of each author and the date they were followed
 */
data class FollowedAuthor(
        val followDate: Long,
        val author: Author
) {
    /**
     * Nests the author's own toString output; followDate prints as the raw Long.
     */
    override fun toString(): String {
        return "FollowedAuthor(followDate=$followDate, author=$author)"
    }
}

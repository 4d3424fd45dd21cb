package app.shared.common.domain.model

/** What a call-to-action button of an empty list asks the host to open. */
enum class CallToAction {
    /**
     * The only value: the host opens the author search.
     */
    SEARCH_AUTHORS
}

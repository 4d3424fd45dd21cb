package app.databinding.download.model

/** How books are downloaded; value is the stored setting. */
enum class DownloadType(val value: Int) {
    /**
     * DEFAULT is stored as 0, so renumbering would misread settings already saved.
     */
    DEFAULT(0)
}

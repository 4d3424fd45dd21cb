package app.databinding.library.books.sort

/** The read-status sort of the library's books; value is the stored preference. */
enum class ReadStatus(val value: Int) {
    /**
     * SP_READ is stored as 0, so changing it would change what saved preferences mean.
     */
    SP_READ(0)
}

package app.ui.binding

/**
 * Simple One shot event.
 */
open class OneShot<T>(private val value: T) {
    private var consumed: Boolean = false

    /**
     * Consume the one shot.
     * Return the value of the shot if not consumed, null otherwise.
     */
    fun consume(): T? {
        // A second call returns null, so a replayed LiveData value is not handled twice.
        if (consumed) return null

        consumed = true
        return value
    }
}

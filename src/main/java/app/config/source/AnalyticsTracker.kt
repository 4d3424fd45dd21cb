/*
 * Declares three calls that report reading progress, a timed event with tags, and a removal.
 */
package app.config.source

import velvitro.reader.domain.ReadingProgress

interface AnalyticsTracker {

    fun trackProgress(data: ReadingProgress)

    fun trackEvent(type: Int, name: String, duration: Long, tags: List<String>)

    fun trackRemoval(book: ReadingProgress)
}

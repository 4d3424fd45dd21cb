/*
 * Returns the gamification repository's Statistics directly, as a plain synchronous call rather
 * than a Flow.
 */
package app.usecase.config

import app.config.repository.GamificationRepository
import velvitro.reader.domain.gamification.Statistics

class GetStatistics(private val repository: GamificationRepository) {
    fun execute(): Statistics {
        return repository.getStatistics()
    }
}

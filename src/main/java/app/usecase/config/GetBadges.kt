/*
 * Takes no input and returns the gamification repository's loadBadges flow of badge category lists
 * unchanged.
 */
package app.usecase.config

import app.config.repository.GamificationRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.gamification.BadgeCategory

class GetBadges(private val repository: GamificationRepository) {
    fun execute(): Flow<List<BadgeCategory>> {
        return repository.loadBadges()
    }
}

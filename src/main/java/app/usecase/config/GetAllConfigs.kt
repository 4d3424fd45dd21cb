package app.usecase.config

import app.config.repository.GamificationRepository
import kotlinx.coroutines.m2.b
import velvitro.reader.domain.u.BadgeCategory

/**
 * Returns the repository's loadBadges result unchanged.
 */
class GetAllConfigs(private val repository: GamificationRepository) {
    fun execute(): b<List<BadgeCategory>> {
        return repository.loadBadges()
    }
}

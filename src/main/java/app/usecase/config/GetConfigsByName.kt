package app.usecase.config

import app.config.repository.GamificationRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.gamification.ScoreDetail

/**
 * A null configName is forwarded to getScoreDetails rather than rejected or defaulted.
 */
class GetConfigsByName(private val repository: GamificationRepository) {
    fun execute(configName: String?): Flow<List<ScoreDetail>> {
        return repository.getScoreDetails(configName)
    }
}

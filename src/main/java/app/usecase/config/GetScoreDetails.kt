package app.usecase.config

import app.config.repository.GamificationRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.gamification.ScoreDetail

/**
 * A null period is forwarded to getScoreDetails rather than rejected or defaulted.
 */
class GetScoreDetails(private val repository: GamificationRepository) {
    /**
     * The period goes through unchanged, null included. The repository decides what null means.
     */
    fun execute(period: String?): Flow<List<ScoreDetail>> {
        return repository.getScoreDetails(period)
    }
}

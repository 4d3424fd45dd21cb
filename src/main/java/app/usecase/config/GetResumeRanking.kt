/*
 * Takes no input and returns the gamification repository's ResumeRanking flow exactly as the
 * repository produces it.
 */
package app.usecase.config

import app.config.repository.GamificationRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.gamification.ResumeRanking

class GetResumeRanking(private val repository: GamificationRepository) {
    fun execute(): Flow<ResumeRanking> {
        return repository.getResumeRanking()
    }
}

/*
 * Forwards a record id and an issue date to the repository and returns a Flow whose Issue may be
 * null.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.Issue

class ObserveIssue(private val repository: ReaderRepository) {
    operator fun invoke(recordID: String, issueDate: String): Flow<Issue?> = repository.observeIssue(recordID, issueDate)
}

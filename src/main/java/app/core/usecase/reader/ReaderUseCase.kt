package app.core.usecase.reader

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import velvitro.reader.domain.ReadingProgress

/** The reading reminders: the stored ones, and adding one (saved, then scheduled; gives its id). */
class ReaderUseCase(private val repository: ReaderRepository) {
    fun getReminders(): Flow<List<ReadingProgress>> = repository.getAllReminder

    /**
     * flow { } is cold: the save and scheduling run on each collection, and handle emits the id
     * into that collector.
     */
    fun addReminder(reminder: ReadingProgress): Flow<Int> = flow { repository.addReminderFlow(reminder).handle(this) }
}

package app.config.repository

import app.config.source.LocalDao
import app.config.source.ReminderScheduler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import velvitro.reader.domain.Availability
import velvitro.reader.domain.Bookmark
import velvitro.reader.domain.Download
import velvitro.reader.domain.ReadingProgress
import velvitro.reader.domain.Record
import velvitro.reader.domain.user.UserPicture

class ReaderRepository(
    private val localDao: LocalDao,
    private val reminderScheduler: ReminderScheduler
) {

    /**
     * The flow is cold, so every collector queries the DAO again instead of sharing one result.
     */
    val getAllReminder = flow {
        emit(localDao.getReminders())
    }

    class GetAllReminderErrorHandler {
        suspend fun handle(emitter: FlowCollector<List<ReadingProgress>>, throwable: Throwable) {
        }
    }

    inner class addReminderFlow(private val reminder: ReadingProgress) {
        suspend fun handle(emitter: FlowCollector<Int>) {
            // A reminder with an empty recurrence is neither saved nor scheduled, and the flow
            // then completes without emitting any id.
            if (reminder.recurrence.isNotEmpty()) {
                // The id from the save is passed to the scheduler and then emitted, so the two
                // always refer to the same stored row; the save must come first.
                localDao.saveReminder(reminder).also { intId ->
                    reminderScheduler.schedule(
                        intId!!,
                        reminder.title,
                        reminder.time,
                        reminder.recurrence.split(":")
                    )
                    emitter.emit(intId)
                }
            }
        }
    }

    val storeSettingsMode = flow {
        emit(localDao.storeSettingsMode())
    }

    class StoreSettingsModeErrorHandler {
        suspend fun handle(emitter: FlowCollector<Boolean>, throwable: Throwable) {
            println(throwable.localizedMessage)
        }
    }

    class UserPictureFlow(private val userId: String) {
        suspend fun handle(emitter: FlowCollector<UserPicture>, throwable: Throwable) {
            // On failure the collector still gets a picture for the same user, with both other
            // fields set to empty strings.
            emitter.emit(UserPicture(userId, "", ""))
        }
    }

    class DeleteVisualizationErrorHandler {
        suspend fun handle(emitter: FlowCollector<Bookmark>, throwable: Throwable) {
        }
    }

    class GetAvailabilityErrorHandler {
        suspend fun handle(emitter: FlowCollector<Availability>, throwable: Throwable) {
        }
    }

    class CancelHoldErrorHandler {
        suspend fun handle(emitter: FlowCollector<Record>, throwable: Throwable) {
        }
    }

    class DeleteHistoryErrorHandler {
        suspend fun handle(emitter: FlowCollector<Download>, throwable: Throwable) {
        }
    }

    suspend fun  postTermsAccepted(id: Int) =  localDao.postTerms(id)

    class PostTermsErrorHandler {
        suspend fun handle(emitter: FlowCollector<Boolean>, throwable: Throwable) {
            // A failed terms post is reported to the collector as false, not as a thrown error.
            emitter.emit(false)
        }
    }
}

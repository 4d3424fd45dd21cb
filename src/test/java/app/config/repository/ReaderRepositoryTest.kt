package app.config.repository

import android.app.AlarmManager
import android.content.Context
import app.config.source.ApiService
import app.config.source.Preferences
import app.config.source.ReminderScheduler
import app.config.source.SqliteLocalDao
import app.core.usecase.reader.ReaderUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velvitro.reader.domain.ReadingProgress

@RunWith(RobolectricTestRunner::class)
class ReaderRepositoryTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    @Test
    fun aReminderIsSavedThenScheduledWeeklyPerDayAndOneWithoutDaysIsDropped() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val reminders = ReaderUseCase(ReaderRepository(SqliteLocalDao(context), ReminderScheduler(context), unused<ApiService>(), unused<Preferences>()))
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        val id = reminders.addReminder(ReadingProgress(0, "Read", "21:15", "2:5")).first()
        assertTrue(reminders.addReminder(ReadingProgress(0, "Never", "10:00", "")).toList().isEmpty())

        assertEquals(listOf(ReadingProgress(id, "Read", "21:15", "2:5")), reminders.getReminders().first())
        assertEquals(listOf(AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7), alarms.scheduledAlarms.map { it.interval })
    }
}

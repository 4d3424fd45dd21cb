package app.config.source

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar

/**
 * Schedules reading reminders on the AlarmManager: one weekly alarm per day of the recurrence
 * (Calendar day-of-week numbers) at the reminder's time ("HH:mm"). The alarm sends the
 * READING_REMINDER broadcast to this app with the reminder's id and title.
 */
class ReminderScheduler(private val context: Context) {

    fun schedule(id: Int, title: String, time: String, days: List<String>) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The time must be two numbers split by a colon, e.g. "07:30" gives 7 and 30. Text that is
        // not a number throws NumberFormatException, and a time with no colon throws
        // IndexOutOfBoundsException.
        val (hour, minute) = time.split(":").map { it.trim().toInt() }
        // Days that do not parse as integers are skipped without error.
        days.mapNotNull { it.trim().toIntOrNull() }.forEach { day ->
            val intent = Intent(ACTION).setPackage(context.packageName)
                .putExtra("id", id).putExtra("title", title)
            // The request code id * 10 + day gives each reminder and day its own PendingIntent,
            // e.g. reminder 3 on day 2 gets 32. FLAG_UPDATE_CURRENT swaps in the new title on an
            // existing one.
            val pending = PendingIntent.getBroadcast(context, id * 10 + day, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val at = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_WEEK, day); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                // If this week's slot is now or already past, the alarm moves to next week so it
                // does not go off at once.
                if (timeInMillis <= System.currentTimeMillis()) add(Calendar.WEEK_OF_YEAR, 1)
            }
            // Repeats every 7 days (7 × 86,400,000 = 604,800,000 ms).
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, at.timeInMillis, AlarmManager.INTERVAL_DAY * 7, pending)
        }
    }

    companion object {
        const val ACTION = "es.velvitro.librarium.READING_REMINDER"
    }
}

package com.obdeVik.reach_it.ui.tasks

import android.content.Context
import android.util.Log
import com.obdeVik.reach_it.notifications.TaskReminder
import com.obdeVik.reach_it.utilities.CustomDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Calendar

/**
 * Schedules a task's notification reminder using [TaskReminder.setAlarm].
 */
class TaskReminderScheduler {

    /**
     * Schedules the reminder for [task] on the alarm manager.
     *
     * No-ops when the task is already checked. A task with no time, or whose date+time has
     * already passed, has its earlier alarm, if any, cancelled.
     */
    fun scheduleReminder(context: Context, task: TaskReminderInfo, tag: String = "TaskReminderScheduler") {
        if (task.time == null) {
            // A time removed on edit leaves no alarm behind.
            TaskReminder.cancelAlarm(context, task.id)
            return
        }
        if (task.check) return

        val taskDate = CustomDateFormat.stringToLocalDate(task.date.toString())
        // task.time holds seconds since midnight; values outside 0..86399 make ofSecondOfDay
        // throw.
        val taskTime = LocalTime.ofSecondOfDay(task.time!!.toLong())
        val taskDateTime = LocalDateTime.of(taskDate, taskTime)
        if (taskDateTime.isBefore(LocalDateTime.now())) {
            // A time moved into the past on edit leaves no alarm behind either.
            TaskReminder.cancelAlarm(context, task.id)
            return
        }

        val alarmTime = Calendar.getInstance()
        // Calendar months are zero-based, so March (monthValue 3) is set as 2.
        alarmTime.set(taskDate.year, taskDate.monthValue - 1, taskDate.dayOfMonth)
        alarmTime.set(Calendar.HOUR_OF_DAY, taskTime.hour)
        alarmTime.set(Calendar.MINUTE, taskTime.minute)
        // Seconds are zeroed so the alarm fires at the start of the task's minute.
        alarmTime.set(Calendar.SECOND, 0)

        Log.i(tag, "Schedule task reminder at: ${alarmTime.time}")
        TaskReminder.setAlarm(context, alarmTime, task.id, task.name)
    }
}

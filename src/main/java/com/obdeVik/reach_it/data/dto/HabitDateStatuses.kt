/*
 * Decides whether a habit is due on a given date, using its frequency settings and its recorded
 * date statuses. isActive rejects dates before the start date, then tries one checker per
 * frequency type. Each checker returns false unless the habit has that type, so at most one can
 * match. Dates are compared as longs produced by CustomDateFormat.
 */
package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.data.model.DateStatus
import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.utilities.Constants
import com.obdeVik.reach_it.utilities.CustomDateFormat
import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod
import com.obdeVik.reach_it.utilities.StringListConverter

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

class HabitDateStatuses(
    val habit: Habit,
    val dateStatuses: List<DateStatus> = emptyList()
) {
    fun isActive(selectedDate: LocalDate): Boolean {
        val startDate: LocalDate = CustomDateFormat.longToLocalDate(habit.startDate)
        if (selectedDate.isBefore(startDate)) return false

        return isTypeDaysAndActive(selectedDate)
                || isTypeIntervalAndActive(selectedDate, startDate)
                || isTypeSpecificAndActive(selectedDate)
                || isTypeDaysPerPeriodAndActive(selectedDate)
    }

    private fun isTypeDaysAndActive(selectedDate: LocalDate): Boolean {
        // The ISO day value runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives the
        // activeDays index. For example, Wednesday is 3, which gives index 2.
        val dayOfWeek = selectedDate.dayOfWeek.value
        return habit.frequencyType == HabitFreqType.DAILY
                && habit.activeDays[dayOfWeek - 1]
    }

    private fun isTypeIntervalAndActive(
        selectedDate: LocalDate,
        startDate: LocalDate
    ): Boolean {
        // Due every interval days counted from the start. With interval 3 and a start on the 1st,
        // the 1st, 4th and 7th match.
        return habit.frequencyType == HabitFreqType.INTERVAL
                && (ChronoUnit.DAYS.between(startDate, selectedDate) % habit.interval == 0L)
    }

    private fun isTypeSpecificAndActive(selectedDate: LocalDate): Boolean {
        if (habit.frequencyType != HabitFreqType.SPECIFIC_DAYS) return false
        // Matches the day of the month against the list parsed from specificDays, which is parsed
        // again on every call.
        val selectedDay = selectedDate.dayOfMonth
        return StringListConverter.StringToListInteger(habit.specificDays)
            .contains(selectedDay)
    }

    private fun isTypeDaysPerPeriodAndActive(selectedDate: LocalDate): Boolean {
        if (habit.frequencyType != HabitFreqType.DAYS_PER_PERIOD) return false

        // A day already successful or skipped reports active even after the period's quota is
        // reached.
        if (isSuccessfulOrSkipped(CustomDateFormat.localDateToLong(selectedDate))) return true

        val days: List<LocalDate> = if (habit.periodUnit == HabitFrequencySupportedPeriod.MONTH) {
            val firstDay = selectedDate.withDayOfMonth(1)
            (0 until selectedDate.lengthOfMonth()).map { firstDay.plusDays(it.toLong()) }
        } else {
            // Weeks run from Sunday to Saturday, so a Wednesday maps back to the preceding Sunday.
            // Any unit other than MONTH uses this week window.
            val weekStart = selectedDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
            (0..6).map { weekStart.plusDays(it.toLong()) }
        }

        // Still active while the period's required number of days is not reached
        val completionCount = days.count { isSuccessfulOrSkipped(CustomDateFormat.localDateToLong(it)) }
        return completionCount < habit.periodDays
    }

    fun isSuccessfulOrSkipped(date: Long): Boolean {
        val record = dateStatuses.find { it.date == date } ?: return false
        return when (habit.type) {
            0 -> record.status == Constants.STATUS_SUCCESS || record.status == Constants.STATUS_SKIP
            // Type 0 is done or not done. Type 1 compares the stored status to the target, so
            // status 5 with target 5 counts. STATUS_SKIP counts for both types.
            1 -> (record.status >= habit.target) || (record.status == Constants.STATUS_SKIP)
            else -> false
        }
    }
}

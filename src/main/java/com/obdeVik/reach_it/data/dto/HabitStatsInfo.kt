package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.utilities.HabitFreqType
import java.time.LocalDate

/**
 * The frequency settings of an active habit, for the statistics screen.
 */
class HabitStatsInfo {
    var id: Int = 0
    var type: Int = 0
    var target: Int = 0
    var startDate: Long = 0
    var monday: Boolean = true
    var tuesday: Boolean = true
    var wednesday: Boolean = true
    var thursday: Boolean = true
    var friday: Boolean = true
    var saturday: Boolean = true
    var sunday: Boolean = true
    var frequencyType: HabitFreqType = HabitFreqType.DAILY
    var interval: Int = 1
    var specificDays: String = ""

    /**
     * Whether the habit is due on the date, by the rules of HabitDateStatuses.isActive without
     * date statuses: a days-per-period habit has no quota met yet, so it counts as active.
     */
    fun isActive(date: LocalDate): Boolean {
        val habit = Habit()
        habit.startDate = startDate
        habit.activeDays = booleanArrayOf(monday, tuesday, wednesday, thursday, friday, saturday, sunday)
        habit.frequencyType = frequencyType
        habit.interval = interval
        habit.specificDays = specificDays
        return HabitDateStatuses(habit).isActive(date)
    }
}

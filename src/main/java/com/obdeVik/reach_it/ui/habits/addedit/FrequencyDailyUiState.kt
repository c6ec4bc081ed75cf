/*
 * Holds a mutable on/off flag for each weekday for a daily habit frequency, with all seven days
 * switched on by default.
 */
package com.obdeVik.reach_it.ui.habits.addedit

import com.obdeVik.reach_it.utilities.HabitDayOfWeek

data class FrequencyDailyUiState(
    val daysState: MutableMap<HabitDayOfWeek, Boolean> = mutableMapOf(
        Pair(HabitDayOfWeek.MONDAY, true),
        Pair(HabitDayOfWeek.TUESDAY, true),
        Pair(HabitDayOfWeek.WEDNESDAY, true),
        Pair(HabitDayOfWeek.THURSDAY, true),
        Pair(HabitDayOfWeek.FRIDAY, true),
        Pair(HabitDayOfWeek.SATURDAY, true),
        Pair(HabitDayOfWeek.SUNDAY, true)
    )
)

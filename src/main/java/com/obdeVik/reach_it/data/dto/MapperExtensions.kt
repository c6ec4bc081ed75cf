/*
 * Maps a saved habit onto reminder details by unpacking its activeDays array at indexes 0 to 6, so
 * the array needs at least seven entries.
 */
package com.obdeVik.reach_it.data.dto

fun SavedHabitModel.toHabitDetailsForReminder(): HabitDetailsForReminder {
    return HabitDetailsForReminder(
        habitId, habitName, startDate, frequencyType,
        activeDays[0], activeDays[1], activeDays[2],
        activeDays[3], activeDays[4], activeDays[5], activeDays[6],
        interval, specificDays
    )
}

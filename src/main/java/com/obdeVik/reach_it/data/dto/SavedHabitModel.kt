/*
 * Bundles a habit's id, name, start date, frequency settings and reminders, plus ids of reminders
 * to drop, which default to none.
 */
package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.data.model.Reminder
import com.obdeVik.reach_it.utilities.HabitFreqType

class SavedHabitModel(
    val habitId: Int,
    val habitName: String,
    val startDate: Long,
    val frequencyType: HabitFreqType,
    val activeDays: BooleanArray,
    val interval: Int,
    val specificDays: String,
    val updatedReminders: List<Reminder>,
    val removedReminderIds: List<Int> = emptyList()
)

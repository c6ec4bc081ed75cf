/*
 * Pairs the habit's reminder details with the reminders attached to that habit.
 */
package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.data.model.Reminder

data class HabitWithReminders(
    val habitDetails: HabitDetailsForReminder,
    val reminders: List<Reminder>
)

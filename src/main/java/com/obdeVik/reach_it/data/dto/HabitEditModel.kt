/*
 * Bundles a habit, which may be null, with its linked goals and reminders for editing.
 */
package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.data.model.Reminder

data class HabitEditModel(
    val habit: Habit?,
    val linkedGoals: List<LinkedGoal>,
    val reminders: List<Reminder>
)

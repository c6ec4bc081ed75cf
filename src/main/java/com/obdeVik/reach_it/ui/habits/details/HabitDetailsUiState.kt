/*
 * Detail screen state: a nullable Habit plus a deleted-or-archived flag.
 */
package com.obdeVik.reach_it.ui.habits.details

import com.obdeVik.reach_it.data.model.Habit

data class HabitDetailsUiState(
    val habit: Habit?,
    val isDeletedOrArchived: Boolean = false,
)

package com.obdeVik.reach_it.ui.habits.addedit

import java.time.LocalDate

/**
 * UI state for more options on the "Add/Edit" habit screen
 */
data class HabitMoreOptionsUiState(
    val startDate: LocalDate? = null,
    val reminderUiStates: List<ReminderUiState> = emptyList(),
    val linkedGoalUiStates: List<LinkedGoalUiState> = emptyList(),
    val reminderPermissionHasJustBeenGranted: Boolean = false
)

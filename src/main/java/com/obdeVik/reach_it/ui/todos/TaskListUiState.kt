/*
 * Task counterpart of HabitListUiState, with an empty card list by default.
 */
package com.obdeVik.reach_it.ui.todos

data class TaskListUiState(
    val visibilityUiState: VisibilityUiState = VisibilityUiState(),
    val taskCardUiStates: List<TaskCardUiState> = emptyList()
)

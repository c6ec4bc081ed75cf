/*
 * Groups the habit cards with the list's visibility state, and both have defaults.
 */
package com.obdeVik.reach_it.ui.todos

data class HabitListUiState(
    val visibilityUiState: VisibilityUiState = VisibilityUiState(),
    val habitCardUiStates: List<HabitCardUiState> = emptyList()
)

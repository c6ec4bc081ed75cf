/*
 * Holds the goal cards to show, and defaults to an empty list.
 */
package com.obdeVik.reach_it.ui.goals.list

data class GoalsUiState(
    val goalCards: List<GoalCardUiState> = listOf()
)

package com.obdeVik.reach_it.data.dto

/**
 * A template habit as the template screen lists it: its name and whether it syncs the goal.
 */
data class TemplateHabitUiState(
    val name: String,
    val isSynced: Boolean
)

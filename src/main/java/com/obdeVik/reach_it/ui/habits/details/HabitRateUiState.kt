/*
 * Habit outcome counts, completion rate and streak lengths, all zero by default.
 */
package com.obdeVik.reach_it.ui.habits.details

data class HabitRateUiState(
    val completed: Int = 0,
    val skipped: Int = 0,
    val failed: Int = 0,
    val total: Int = 0,
    val habitRate: Float = .0f,
    val currentStreak: Int = 0,
    val bestStreak: Int = 0
)

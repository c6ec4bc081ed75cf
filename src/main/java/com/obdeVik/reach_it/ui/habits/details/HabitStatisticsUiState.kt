/*
 * Per-day performance list plus overall rate summary, both empty by default.
 */
package com.obdeVik.reach_it.ui.habits.details

data class HabitStatisticsUiState(
    val dailyPerformanceUiStates: List<DailyPerformanceUiState> = emptyList(),
    val habitRateUiState: HabitRateUiState = HabitRateUiState()
)

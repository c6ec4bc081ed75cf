/*
 * Progress for one date; maxProgress defaults to 1, so an unset bar reads zero out of one.
 */
package com.obdeVik.reach_it.ui.habits.details

import java.time.LocalDate

data class DailyPerformanceUiState(
    val date: LocalDate,
    val isActive: Boolean = false,
    val currentProgress: Int = 0,
    val maxProgress: Int = 1,
)

/*
 * Holds the habit's display details and per-date statuses for the month in currentYearMonth.
 */
package com.obdeVik.reach_it.ui.habits.details

import java.time.YearMonth

data class CalendarUiState(
    val currentYearMonth: YearMonth,
    val habitName : String = "",
    val habitType : Int = 0,
    val habitTarget : Int = 0,
    val targetUnit : String = "",
    val dateStatusesStateForMonth: List<DateStatusUiState>
)

/*
 * One calendar day's display flags; HabitCalendarAdapter reads them to pick the cell's background,
 * text color, streak lines and strikethrough, and to skip days outside the month.
 */
package com.obdeVik.reach_it.ui.habits.details

import com.obdeVik.reach_it.utilities.DateCompletionState

import java.time.LocalDate

data class DateStatusUiState(
    val date: LocalDate,
    val isActive: Boolean = false,
    val completionState: DateCompletionState = DateCompletionState.PENDING,
    val showStrikeThrough: Boolean = false,
    val showStreakLine: Boolean = false,
    val isEditable: Boolean = false,
    val isCurrentMonth: Boolean = false,
    val status: Int = 0,
)

/*
 * Holds four section visibility flags for the all-tasks screen, each shown by default.
 */
package com.obdeVik.reach_it.ui.tasks.all

data class AllTasksVisibilityUiState(
    val isOverdueVisible: Boolean = true,
    val isTodayVisible: Boolean = true,
    val isUpcomingVisible: Boolean = true,
    val isNoDateVisible: Boolean = true
)

/*
 * Suspends, handing every emitted current task state to a TodayTasksCollector.
 */
package com.obdeVik.reach_it.ui.tasks.all

suspend fun AllTasksFragment.collectTodayTasks() {
    allTasksViewModel.currentTasksUiState.collect(TodayTasksCollector(this))
}

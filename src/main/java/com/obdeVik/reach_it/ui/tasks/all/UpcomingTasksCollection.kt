/*
 * Suspends, handing every emitted upcoming task state to an UpcomingTasksCollector.
 */
package com.obdeVik.reach_it.ui.tasks.all

suspend fun AllTasksFragment.collectUpcomingTasks() {
    allTasksViewModel.upcomingTasksUiState.collect(UpcomingTasksCollector(this))
}

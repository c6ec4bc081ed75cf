/*
 * Suspends, handing every emitted overdue task state to an OverdueTasksCollector.
 */
package com.obdeVik.reach_it.ui.tasks.all

suspend fun AllTasksFragment.collectOverdueTasks() {
    allTasksViewModel.overdueTasksUiState.collect(OverdueTasksCollector(this))
}

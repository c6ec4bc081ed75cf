/*
 * Suspends, handing every emitted no-date task state to a NoDateTasksCollector.
 */
package com.obdeVik.reach_it.ui.tasks.all

suspend fun AllTasksFragment.collectNoDateTasks() {
    allTasksViewModel.noDateTasksUiState.collect(NoDateTasksCollector(this))
}

/*
 * Sends every section visibility state to VisibilityTasksCollector.
 */
package com.obdeVik.reach_it.ui.tasks.all

suspend fun AllTasksFragment.observeVisibility() {
    allTasksViewModel.allTasksVisibilityUiState.collect(VisibilityTasksCollector(this))
}

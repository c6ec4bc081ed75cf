/*
 * Passes each deleted task to the fragment's undo-delete prompt.
 */
package com.obdeVik.reach_it.ui.tasks.all

suspend fun AllTasksFragment.observeTaskDeleted() {
    addEditTaskViewModel.taskDeletedEvent.collect(TaskDeletedCollector(this))
}

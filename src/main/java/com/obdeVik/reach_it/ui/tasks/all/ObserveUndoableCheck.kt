/*
 * Sends the view model's undoable check events to UndoableCheckCollector.
 */
package com.obdeVik.reach_it.ui.tasks.all

suspend fun AllTasksFragment.observeUndoableCheck() {
    allTasksViewModel.undoableTaskCheckEvent.collect(
        UndoableCheckCollector(
            this
        )
    )
}

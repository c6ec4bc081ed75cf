/*
 * Turns each emitted Task into an undo-delete prompt on the given fragment, keeping no other
 * state.
 */
package com.obdeVik.reach_it.ui.tasks.all

import com.obdeVik.reach_it.data.model.Task
import kotlinx.coroutines.flow.FlowCollector

class TaskDeletedCollector(
    private val fragment: AllTasksFragment
) : FlowCollector<Task> {
    override suspend fun emit(value: Task) {
        fragment.showUndoDeleteOption(value)
    }
}

/*
 * Handles a task check change: it may offer to undo completion, passes the task to the reminder
 * scheduler with a "TaskFragment" tag, then cancels the alarm for a checked task.
 */
package com.obdeVik.reach_it.ui.tasks.all

import com.obdeVik.reach_it.notifications.TaskReminder
import kotlinx.coroutines.flow.FlowCollector

class UndoableCheckCollector(
    private val fragment: AllTasksFragment
) : FlowCollector<UndoableTaskCheckEvent> {
    override suspend fun emit(value: UndoableTaskCheckEvent) {
        val modifiedTask = value.taskCardUiState

        if (value.showUndoCompletion) {
            fragment.showUndoCompleteOption(modifiedTask)
        }

        // This runs for every event, checked or not, so for a checked task the cancel below comes
        // after it.
        fragment.taskReminderScheduler.scheduleReminder(
            fragment.requireContext(), modifiedTask, "TaskFragment"
        )

        // A checked task no longer needs its pending reminder
        if (modifiedTask.check) {
            TaskReminder.cancelAlarm(
                fragment.requireContext(),
                modifiedTask.id
            )
        }

    }
}

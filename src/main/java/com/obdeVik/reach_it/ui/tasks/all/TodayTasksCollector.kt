/*
 * Pushes each emitted task list state into the fragment's today section, one emission at a time,
 * reading views and adapter from the owner.
 */
package com.obdeVik.reach_it.ui.tasks.all

import com.obdeVik.reach_it.ui.todos.TaskListUiState

import kotlinx.coroutines.flow.FlowCollector

class TodayTasksCollector(
    private val owner: AllTasksFragment
) : FlowCollector<TaskListUiState> {

    override suspend fun emit(value: TaskListUiState) {
        owner.todayTaskAdapter.submitList(value.taskCardUiStates)
        // The same card list drives the header, passed with the section title and sort icon.
        owner.setHeaderVisibility(
            value.taskCardUiStates,
            owner.titleTodayTasks,
            owner.ivSortToday
        )
    }
}

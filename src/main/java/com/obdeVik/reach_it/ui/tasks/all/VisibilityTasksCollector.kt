/*
 * Applies each emitted visibility state to the fragment's four task sections, pairing every flag
 * with that section's list view and title.
 */
package com.obdeVik.reach_it.ui.tasks.all

import kotlinx.coroutines.flow.FlowCollector

class VisibilityTasksCollector(
    private val owner: AllTasksFragment
) : FlowCollector<AllTasksVisibilityUiState> {

    override suspend fun emit(value: AllTasksVisibilityUiState) {
        // These titles are the same views the four task collectors pass to setHeaderVisibility.
        owner.collapseExpandList(value.isOverdueVisible, owner.rvOverdue, owner.titleOverdueTasks)
        owner.collapseExpandList(value.isTodayVisible, owner.rvToday, owner.titleTodayTasks)
        owner.collapseExpandList(value.isUpcomingVisible, owner.rvUpcoming, owner.titleUpcomingTasks)
        owner.collapseExpandList(value.isNoDateVisible, owner.rvNoDate, owner.titleNoDateTasks)
    }
}

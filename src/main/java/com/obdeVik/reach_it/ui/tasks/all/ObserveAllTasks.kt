/*
 * Starts eight concurrent coroutines that feed the fragment's task lists, visibility, hint and
 * undo events.
 */
package com.obdeVik.reach_it.ui.tasks.all

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each collect suspends while its flow is active, so each one needs its own launch.
 */
fun CoroutineScope.observeAllTasks(fragment: AllTasksFragment) {
    launch { fragment.collectOverdueTasks() }
    launch { fragment.collectTodayTasks() }
    launch { fragment.collectUpcomingTasks() }
    launch { fragment.collectNoDateTasks() }
    launch { fragment.observeVisibility() }
    launch { fragment.observeHintVisible() }
    launch { fragment.observeUndoableCheck() }
    launch { fragment.observeTaskDeleted() }
}

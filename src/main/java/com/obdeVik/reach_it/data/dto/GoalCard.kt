/*
 * Groups a goal with its habit, task and completed-task counts for display.
 */
package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.data.model.Goal
import com.obdeVik.reach_it.ui.common.Progress

class GoalCard(
    var goal: Goal,
    var habitCount: Int,
    var taskCount: Int,
    var completedTask: Int
) {
    /**
     * Starts null and is assigned separately after construction.
     */
    var progress: Progress? = null
}

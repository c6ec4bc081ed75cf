package com.obdeVik.reach_it.ui.goals.linkedtasks

import com.obdeVik.reach_it.ui.tasks.TaskDetails

/**
 * State of one task row under a goal; only priority and check can be reassigned.
 */
data class LinkedTaskUiState(
    override val id: Int,
    override val name: String,
    override var priority: Int,
    override val date: Long, // Date of task execution
    override val time: Int?, // Time of task execution
    override val goalId: Int,
    override var check: Boolean
) : TaskDetails

/*
 * Pairs a task with an optional goal name, null by default.
 */
package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.data.model.Task

data class TaskCard(
    var task: Task,
    var goalName: String? = null
)

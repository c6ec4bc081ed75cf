/*
 * Groups a goal with its tasks and template habits as one mutable value.
 */
package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.data.model.Goal
import com.obdeVik.reach_it.data.model.Task

data class TemplateGoal(
    var goal: Goal,
    var tasks: List<Task>,
    var habits: List<TemplateHabit>
)

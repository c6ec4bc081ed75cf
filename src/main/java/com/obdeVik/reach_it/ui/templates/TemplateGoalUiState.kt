/*
 * UI state for one goal template, including its tasks and habits, converted by extension functions
 * into display and persistence forms.
 */
package com.obdeVik.reach_it.ui.templates

import com.obdeVik.reach_it.data.dto.TemplateHabit
import com.obdeVik.reach_it.data.model.Task
import com.obdeVik.reach_it.utilities.GoalTargetType

/**
 * duration counts months; zero means no duration and is the default.
 */
data class TemplateGoalUiState (
    val name: String,
    val duration: Int = 0,
    val targetType: GoalTargetType = GoalTargetType.NO_TARGET,
    val target: Int = 0,
    val targetUnit: String = "",
    val iconName: String,
    val iconColor: Int,
    val notes: String,
    var tasks: List<Task> = listOf(),
    var habits: List<TemplateHabit> = listOf()
)

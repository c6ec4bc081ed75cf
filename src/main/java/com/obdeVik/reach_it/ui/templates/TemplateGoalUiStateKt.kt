/*
 * Converts a template goal's UI state either into a display row or into a TemplateGoal bundling a
 * freshly dated Goal with the template's tasks and habits.
 */
package com.obdeVik.reach_it.ui.templates

import com.obdeVik.reach_it.data.dto.TemplateGoal
import com.obdeVik.reach_it.data.model.Goal
import com.obdeVik.reach_it.utilities.CustomDateFormat
import java.time.LocalDate

/**
 * Masking with 0xFFFFFF drops the alpha byte, so 0xFF336699 formats as "#336699".
 */
fun TemplateGoalUiState.toTemplateModel() = TemplateModel(
    templateName = name,
    templateDuration = when (duration) {
        // For example, 3 gives "3 months".
        0 -> "-"
        1 -> "1 month"
        else -> "$duration months"
    },
    tasksSum = tasks.size,
    habitsSum = habits.size,
    iconName = iconName,
    iconColor = String.format("#%06X", 0xFFFFFF and iconColor)
)

fun TemplateGoalUiState.toTemplateGoal(): TemplateGoal {
    val endDateAsInt = when (duration) {
        // No duration stores 0 rather than a date.
        0 -> 0
        else -> {
            // The end date counts from today, so it depends on when this runs.
            val date = LocalDate.now().plusMonths(duration.toLong())
            CustomDateFormat.localDateToInt(date)
        }
    }

    val finalGoal = Goal(
        iconName,
        String.format("#%06X", 0xFFFFFF and iconColor)
    ).apply {
        name = this@toTemplateGoal.name
        targetDate = endDateAsInt
        targetType = this@toTemplateGoal.targetType
        goalTarget = target
        targetUnits = targetUnit
        notes = this@toTemplateGoal.notes
        dateCreated = CustomDateFormat.dateToDbString(LocalDate.now())
    }

    val finalHabits = habits
    val finalTasks = tasks

    return TemplateGoal(finalGoal, finalTasks, finalHabits)
}

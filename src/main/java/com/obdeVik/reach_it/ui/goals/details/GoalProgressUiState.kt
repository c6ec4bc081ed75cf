/*
 * Immutable snapshot of how a goal's progress is shown: bar visibility and colour, target kind,
 * totals, and, for habit-linked goals, the link type and habit period.
 */
package com.obdeVik.reach_it.ui.goals.details

import com.obdeVik.reach_it.ui.common.Progress
import com.obdeVik.reach_it.utilities.GoalTargetType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod
import com.obdeVik.reach_it.utilities.HabitLinkType

/**
 * By default the bar is hidden, there is no target, counts are zero and there is no habit sync;
 * both nullable fields stay null until set.
 */
data class GoalProgressUiState(
    val progressBarIsVisible: Boolean = false,
    val progressBarColorHex: String = "#2177FA",
    val isManualProgress: Boolean = false,
    val targetType: GoalTargetType = GoalTargetType.NO_TARGET,
    val progress: Progress = Progress(0, 0), // From common.Progress
    val target: Int = 0, // Общий target
    val targetUnitFromDb: String? = null,
    val currentProgress: Int = 0, // Общий currentProgress
    // For linked-to-habit goals
    val linkType: HabitLinkType = HabitLinkType.NO_SYNC,
    val syncedHabitPeriodUnit: HabitFrequencySupportedPeriod? = null
)

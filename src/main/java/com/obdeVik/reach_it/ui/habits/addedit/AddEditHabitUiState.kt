/*
 * Immutable snapshot of the habit form's main section: name, icon, optional daily target with its
 * unit options, priority, and which frequency type is selected. The defaults describe a new daily
 * habit without a target, with the target layout hidden.
 */
package com.obdeVik.reach_it.ui.habits.addedit

import android.view.View

data class AddEditHabitUiState(
    val name: String = "",
    val iconName: String? = null,
    val iconColor: String? = null,
    val isDailyTargetEnabled: Boolean = false,
    val targetLayoutVisibility: Int = View.GONE,
    val targetValue: Int? = 1,
    val targetUnitOptions: List<String> = emptyList(),
    val targetUnit: String = "",
    val priority: Int = 0,
    val isDailySelected: Boolean = true,
    val isIntervalSelected: Boolean = false,
    val isDaysPerPeriodSelected: Boolean = false,
    val isSpecificDaysSelected: Boolean = false,
    val isMoreOptionsLayoutVisible: Boolean = false,

)

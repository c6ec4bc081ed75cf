/*
 * Holds each day 1 to 31 with its selected flag, all starting unselected.
 */
package com.obdeVik.reach_it.ui.habits.addedit

data class FrequencySpecificDaysUiState(
    val dateState: MutableMap<Int, Boolean> = (1..31).associateWith { false }.toMutableMap()
)

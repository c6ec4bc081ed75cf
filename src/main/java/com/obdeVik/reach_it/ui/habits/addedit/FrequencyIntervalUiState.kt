package com.obdeVik.reach_it.ui.habits.addedit

/**
 * Starts at every two days, as FrequencyInfo does; intervalValue may be null.
 */
data class FrequencyIntervalUiState(
    val intervalValue: Int? = 2
)

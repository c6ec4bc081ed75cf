/*
 * Holds the days-per-period frequency, one day per week by default; numDays is nullable.
 */
package com.obdeVik.reach_it.ui.habits.addedit

import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod

data class FrequencyDaysPerPeriodUiState(
    val numDays: Int? = 1,
    val periodUnit: HabitFrequencySupportedPeriod = HabitFrequencySupportedPeriod.WEEK
)

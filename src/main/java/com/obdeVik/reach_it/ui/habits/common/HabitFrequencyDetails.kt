/*
 * Read-only contract for a habit's repeat settings: frequency type, period length and unit,
 * interval, specific days and active-day flags.
 */
package com.obdeVik.reach_it.ui.habits.common

import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod

interface HabitFrequencyDetails {
    val frequencyType: HabitFreqType
    val periodDays: Int
    val periodUnit: HabitFrequencySupportedPeriod?
    val interval: Int
    val specificDayList: List<Int>
    val activeDays: List<Boolean>
}

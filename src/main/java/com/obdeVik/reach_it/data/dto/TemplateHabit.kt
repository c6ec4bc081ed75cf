/*
 * Describes a habit preset whose defaults give a daily habit on all seven days, interval and
 * period of one week unit, no sync link and zero target.
 */
package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod
import com.obdeVik.reach_it.utilities.HabitLinkType

data class TemplateHabit(
    val name: String,
    val type: Int,
    val target: Int = 0,
    val targetUnit: String = "",
    val iconName: String,
    val iconColor: Int,
    val activeDaysIndices: List<Int> = listOf(0,1,2,3,4,5,6),
    val frequencyType: HabitFreqType = HabitFreqType.DAILY,
    val interval: Int = 1,
    val specificDays: String = "",
    val periodDays: Int = 1,
    val periodUnit: HabitFrequencySupportedPeriod = HabitFrequencySupportedPeriod.WEEK,
    val linkType: HabitLinkType = HabitLinkType.NO_SYNC,
    val linkTarget: Int? = null
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore id; it starts at 0.
     */
    var id: Int = 0
}

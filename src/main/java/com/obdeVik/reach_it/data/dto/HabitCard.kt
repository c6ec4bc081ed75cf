/*
 * Mutable holder for a habit's display and scheduling fields. By default it is a daily habit with
 * every weekday active and a one-day interval.
 */
package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod

class HabitCard {
    var id = 0
    var name: String? = null
    var startDate: Long = 0L
    var target = 0
    var type = 0
    var targetUnit: String = ""

    var monday: Boolean = true
    var tuesday: Boolean = true
    var wednesday: Boolean = true
    var thursday: Boolean = true
    var friday: Boolean = true
    var saturday: Boolean = true
    var sunday: Boolean = true

    var iconName: String = ""
    var iconColor: String = ""

    var frequencyType: HabitFreqType = HabitFreqType.DAILY
    var interval: Int = 1
    var specificDays: String = ""
    var periodDays: Int = 1
    var periodUnit: HabitFrequencySupportedPeriod = HabitFrequencySupportedPeriod.WEEK

    /**
     * Builds a new seven-element array on each call, in Monday-first order. Index 0 is Monday and
     * index 6 is Sunday.
     */
    fun getActiveDays(): BooleanArray {
        return booleanArrayOf(
            monday,
            tuesday,
            wednesday,
            thursday,
            friday,
            saturday,
            sunday,
        )
    }
}

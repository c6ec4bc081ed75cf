/*
 * Holds one habit's display fields, weekly schedule and goal-link settings as plain mutable
 * properties. The seven weekday flags default to true, and getActiveDays packs them into one
 * array.
 */
package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod
import com.obdeVik.reach_it.utilities.HabitLinkType

/**
 * A habit offered for linking to a goal, with the link's sync type and target when it is linked.
 */
class LinkedHabitOption {
    var id: Int = 0
    var name: String? = null
    var type: Int = 0
    var target: Int = 0
    /**
     * Nullable, yet it starts as an empty string rather than null.
     */
    var targetUnit: String? = ""
    var iconName: String = ""
    var iconColor: String = ""
    var monday: Boolean = true
    var tuesday: Boolean = true
    var wednesday: Boolean = true
    var thursday: Boolean = true
    var friday: Boolean = true
    var saturday: Boolean = true
    var sunday: Boolean = true
    var frequencyType: HabitFreqType = HabitFreqType.DAILY
    var interval: Int = 1
    var specificDays: String = ""
    var startDate: Long = 0
    var periodDays: Int = 1
    var periodUnit: HabitFrequencySupportedPeriod = HabitFrequencySupportedPeriod.WEEK
    /**
     * A fresh option starts unlinked, with NO_SYNC and a null linkTarget.
     */
    var linkType: HabitLinkType = HabitLinkType.NO_SYNC
    var linkTarget: Int? = null

    /** Monday first. */
    fun getActiveDays(): BooleanArray =
        booleanArrayOf(monday, tuesday, wednesday, thursday, friday, saturday, sunday)
}

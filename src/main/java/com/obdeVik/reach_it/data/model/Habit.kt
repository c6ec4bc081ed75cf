/*
 * Mutable habit model; the secondary constructors fill name, type and start date, and one also
 * fills icons, while other fields keep defaults like DAILY, interval 1 and WEEK. activeDays packs
 * the seven weekday flags, all true by default, Monday first into a new array on each read, so
 * edits to that array only take effect once assigned back.
 */
package com.obdeVik.reach_it.data.model

import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod

class Habit(
) {
    var id: Int = 0
    var iconName: String = ""
    var iconColor: String = ""

    // --- Frequency Settings ---
    var frequencyType: HabitFreqType = HabitFreqType.DAILY
    var interval: Int = 1

    var specificDays: String = ""

    var target: Int = 0
    var targetUnit: String = ""
    var periodDays: Int = 1
    var periodUnit: HabitFrequencySupportedPeriod = HabitFrequencySupportedPeriod.WEEK

    // --- Meta ---
    var name: String? = null
    var type: Int = 0
    var startDate: Long = 0
    var isArchived: Boolean = false
    var priority = 0

    /**
     * Leaves iconName and iconColor empty.
     */
    constructor(name: String?, type: Int, startDate: Long) : this() {
        this.name = name
        this.type = type
        this.startDate = startDate
    }

    /**
     * Unlike the other constructor, requires a non-null name.
     */
    constructor(name: String, type: Int, startDate: Long, iconName: String, iconColor: String) : this() {
        this.name = name
        this.type = type
        this.startDate = startDate
        this.iconName = iconName
        this.iconColor = iconColor
    }

    // --- Boolean Days ---
    var isMonday = true
    var isTuesday = true
    var isWednesday = true
    var isThursday = true
    var isFriday = true
    var isSaturday = true
    var isSunday = true
    
    // Helper to get/set days boolean array (Monday first)
    var activeDays: BooleanArray
        get() = booleanArrayOf(isMonday, isTuesday, isWednesday, isThursday, isFriday, isSaturday, isSunday)
        set(days) {
            // Needs at least seven elements, index 0 being Monday; extras are ignored, fewer
            // throw.
            isMonday = days[0]
            isTuesday = days[1]
            isWednesday = days[2]
            isThursday = days[3]
            isFriday = days[4]
            isSaturday = days[5]
            isSunday = days[6]
        }
    
    /**
     * Frequency period fields are untouched.
     */
    fun setTargetAndUnit(target: Int, targetUnit: String) {
        this.target = target
        this.targetUnit = targetUnit
    }
}

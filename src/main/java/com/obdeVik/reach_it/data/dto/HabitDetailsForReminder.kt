/*
 * Holds the habit fields used for reminders, with seven weekday flags ordered Monday to Sunday.
 */
package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.utilities.HabitFreqType

data class HabitDetailsForReminder(

    val id: Int, val name: String, val startDate: Long,
    val frequencyType: HabitFreqType, val monday: Boolean, val tuesday: Boolean, val wednesday: Boolean,
    val thursday: Boolean, val friday: Boolean, val saturday: Boolean, val sunday: Boolean,
    val interval: Int, val specificDays: String
) {
    /**
     * A fresh array built at construction, with index 0 for Monday through index 6 for Sunday.
     */
    val activeDays = booleanArrayOf(monday, tuesday, wednesday, thursday, friday, saturday, sunday)

    /**
     * A null array gives all-false days and a null specificDays gives an empty string, while an
     * array shorter than seven throws.
     */
    constructor(
        id: Int, name: String, startDate: Long, frequencyType: HabitFreqType,
        activeDays: BooleanArray?, interval: Int, specificDays: String?
    ) : this(
        id, name, startDate, frequencyType,
        activeDays?.get(0) ?: false, activeDays?.get(1) ?: false, activeDays?.get(2) ?: false,
        activeDays?.get(3) ?: false, activeDays?.get(4) ?: false, activeDays?.get(5) ?: false,
        activeDays?.get(6) ?: false, interval, specificDays ?: ""
    )
}

/*
 * Habit frequency kinds keyed by stored integer codes; fromInt returns the matching entry, or
 * DAILY when no code matches.
 */
package com.obdeVik.reach_it.utilities

enum class HabitFreqType(@JvmField val value: Int) {
    DAILY(0),
    INTERVAL(1),
    SPECIFIC_DAYS(2),
    DAYS_PER_PERIOD(3),;

    companion object {
        @JvmStatic
        fun fromInt(value: Int): HabitFreqType {
            for (type in HabitFreqType.entries) {
                if (type.value == value) {
                    return type
                }
            }
            return DAILY
        }
    }

}

/*
 * Habit link kinds are coded 0 to 3 for storage; fromInt returns NO_SYNC for any code outside that
 * range.
 */
package com.obdeVik.reach_it.utilities

enum class HabitLinkType(@JvmField val value: Int) {
    NO_SYNC(0),
    TOTAL_DAYS(1),
    CONSECUTIVE_DAYS(2),
    PROGRESS_COUNT(3);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): HabitLinkType {
            for (type in HabitLinkType.entries) {
                if (type.value == value) {
                    return type
                }
            }
            return NO_SYNC
        }
    }
}

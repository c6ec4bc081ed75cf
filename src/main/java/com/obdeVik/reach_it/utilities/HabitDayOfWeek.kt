/*
 * Habit weekdays are coded Monday 0 through Sunday 6; fromInt maps any other code, such as 7 or
 * -1, to MONDAY.
 */
package com.obdeVik.reach_it.utilities

enum class HabitDayOfWeek(val value: Int) {
    MONDAY(0),
    TUESDAY(1),
    WEDNESDAY(2),
    THURSDAY(3),
    FRIDAY(4),
    SATURDAY(5),
    SUNDAY(6);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): HabitDayOfWeek {
            for (type in HabitDayOfWeek.entries) {
                if (type.value == value) {
                    return type
                }
            }
            return MONDAY
        }
    }
}

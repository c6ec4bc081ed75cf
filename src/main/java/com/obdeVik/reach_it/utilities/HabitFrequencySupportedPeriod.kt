/*
 * Week or month period for frequency rules, coded 0 and 1; fromInt maps any other code to WEEK.
 */
package com.obdeVik.reach_it.utilities

enum class HabitFrequencySupportedPeriod(val value: Int) {
    WEEK(0),
    MONTH(1);

    /**
     * Lowercases the constant name, so WEEK prints as week.
     */
    override fun toString(): String {
        return this.name.lowercase()
    }

    companion object {
        @JvmStatic
        fun fromInt(value: Int): HabitFrequencySupportedPeriod {
            for (type in HabitFrequencySupportedPeriod.entries) {
                if (type.value == value) {
                    return type
                }
            }
            return WEEK
        }
    }
}

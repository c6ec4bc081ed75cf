/*
 * Goal target kinds keyed by stored integer codes; fromInt scans the entries and returns NO_TARGET
 * when no code matches.
 */
package com.obdeVik.reach_it.utilities

enum class GoalTargetType(@JvmField val value: Int) {
    NO_TARGET(0),
    SPECIFIC_TARGET(1),
    LINK_TASK(2),
    SYNC_HABIT(3);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): GoalTargetType {
            for (type in entries) {
                if (type.value == value) {
                    return type
                }
            }
            return NO_TARGET
        }
    }
}

/*
 * Holds mutable counters for one habit: completions, total, skips, current and best streak, and a
 * count.
 */
package com.obdeVik.reach_it.data.dto

class DetailedHabitStats(
    @JvmField var completed: Int = 0,
    @JvmField var total: Int = 0,
    @JvmField var skipped: Int = 0,
    @JvmField var currStreak: Int = 0,
    @JvmField var bestStreak: Int = 0,
    @JvmField var count: Int = 0
)

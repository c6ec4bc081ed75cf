package com.obdeVik.reach_it.data.dto

/**
 * A habit's id, type and target, for counting done habits in the statistics.
 */
class HabitDoneInfo {
    var id: Int = 0
    var type: Int = 0
    var target: Int = 0
}

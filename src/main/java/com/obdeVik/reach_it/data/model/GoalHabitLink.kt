/*
 * Immutable goal-to-habit link; type defaults to NO_SYNC, target to null.
 */
package com.obdeVik.reach_it.data.model

import com.obdeVik.reach_it.utilities.HabitLinkType

data class GoalHabitLink(
    val goalId: Int,
    val habitId: Int,
    val linkType: HabitLinkType = HabitLinkType.NO_SYNC,
    val linkTarget: Int? = null
) {
    /**
     * Same result as relying on the primary defaults.
     */
    constructor(goalId: Int, habitId: Int) : this(goalId, habitId, HabitLinkType.NO_SYNC)
}

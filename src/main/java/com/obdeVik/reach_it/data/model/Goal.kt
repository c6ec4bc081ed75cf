/*
 * Mutable goal model: the constructor takes only icon name and color, and every other field keeps
 * a default such as zero, null or NO_TARGET until assigned.
 */
package com.obdeVik.reach_it.data.model

import com.obdeVik.reach_it.utilities.GoalTargetType

class Goal(
    var iconName: String,
    var iconColor: String,
) {
    // Basic info
    var id: Int = 0
    var name: String? = null
    var category: Int = 0
    var notes: String? = null
    var isCompleted: Boolean = false

    // Target settings
    var goalTarget: Int = 0
    var currentProgress: Int = 0
    var targetUnits: String? = ""
    var targetType: GoalTargetType = GoalTargetType.NO_TARGET

    // Timing
    var targetDate = 0
    var dateCreated: String? = null

    var priority = 0

    /**
     * Sets both values together; targetType is left unchanged.
     */
    fun setTargets(goalTarget: Int, targetUnits: String) {
        this.goalTarget = goalTarget
        this.targetUnits = targetUnits
    }
}

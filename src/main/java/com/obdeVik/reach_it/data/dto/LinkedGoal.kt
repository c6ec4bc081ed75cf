/*
 * A goal linked to a habit, where the icon fields default to empty and the link type defaults to
 * NO_SYNC but may be null.
 */
package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.utilities.HabitLinkType

data class LinkedGoal(
    val id: Int,
    val name: String?,
    val iconName: String = "",
    val iconColor: String = "",
    val completed: Boolean = false,
    val linkType: HabitLinkType? = HabitLinkType.NO_SYNC
)

/*
 * Pairs an id with a completion flag as an immutable value.
 */
package com.obdeVik.reach_it.data.dto

data class GoalUpdateCompleteStatus(
    val id: Int,
    val isCompleted: Boolean
)

/*
 * Describes one goal row for the habit screen; linked defaults to false.
 */
package com.obdeVik.reach_it.ui.habits.addedit

data class LinkedGoalUiState(
    val id: Int,
    val name: String?,
    val iconName: String,
    val iconColor: String,
    val linked: Boolean = false
)

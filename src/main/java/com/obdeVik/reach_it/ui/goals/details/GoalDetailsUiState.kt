/*
 * Immutable display snapshot of one goal; every field has a default, so a no-argument instance is
 * an empty state.
 */
package com.obdeVik.reach_it.ui.goals.details

data class GoalDetailsUiState(
    val id: Int = 0,
    val name: String = "",
    val iconName: String = "",
    val iconColor: String = "",
    val targetDate: String = "-", // Для отображения
    val notes: String = "",
    val createdDate: String = "",
    val isDeletedOrCompleted: Boolean = false
)

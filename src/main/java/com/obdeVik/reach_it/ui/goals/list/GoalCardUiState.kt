/*
 * Holds the values one goal card shows. The defaults let a card be built from id, name and
 * priority alone, and priority is mutable for SortableItem.
 */
package com.obdeVik.reach_it.ui.goals.list

import com.obdeVik.reach_it.ui.common.Progress
import com.obdeVik.reach_it.ui.common.SortableItem

data class GoalCardUiState(
    override val id: Int,
    override val name: String,
    override var priority: Int,
    val iconName: String = "",
    val iconColor: String = "#2177FA",
    val targetDate: Int = 0,
    val completedTask: Int = 0,
    val taskCount: Int = 0,
    val habitCount: Int = 0,
    val progress: Progress? = null,
    val showMedal: Boolean = false
) : SortableItem

/*
 * Matches linked-task rows by id, so a changed task is rebound in place, and redraws a row only
 * when any field differs.
 */
package com.obdeVik.reach_it.ui.goals.linkedtasks

import androidx.recyclerview.widget.DiffUtil

class LinkedTaskDiffCallback : DiffUtil.ItemCallback<LinkedTaskUiState>() {
    override fun areItemsTheSame(oldItem: LinkedTaskUiState, newItem: LinkedTaskUiState) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LinkedTaskUiState, newItem: LinkedTaskUiState) = oldItem == newItem
}

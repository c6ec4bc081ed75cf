package com.obdeVik.reach_it.ui.tasks

import androidx.recyclerview.widget.DiffUtil
import com.obdeVik.reach_it.ui.todos.TaskCardUiState

/**
 * A row is the same task when the ids match; it is redrawn when any field of the card changed.
 */
class TaskDiffCallback : DiffUtil.ItemCallback<TaskCardUiState>() {
    override fun areItemsTheSame(oldItem: TaskCardUiState, newItem: TaskCardUiState): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TaskCardUiState, newItem: TaskCardUiState): Boolean =
        oldItem == newItem
}

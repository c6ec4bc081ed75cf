/*
 * Lets ListAdapter keep a linked-habit row by its id and rebind it only when data-class equality
 * finds a changed field.
 */
package com.obdeVik.reach_it.ui.goals.linkedhabits

import androidx.recyclerview.widget.DiffUtil

class LinkedHabitDiffCallback : DiffUtil.ItemCallback<LinkedHabitUiState>() {
    override fun areItemsTheSame(oldItem: LinkedHabitUiState, newItem: LinkedHabitUiState) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LinkedHabitUiState, newItem: LinkedHabitUiState) = oldItem == newItem
}

/*
 * Treats goal cards with the same id as one row and redraws that row when any field of the card
 * differs.
 */
package com.obdeVik.reach_it.ui.goals.list

import androidx.recyclerview.widget.DiffUtil

class GoalDiffCallback : DiffUtil.ItemCallback<GoalCardUiState>() {
    override fun areItemsTheSame(oldItem: GoalCardUiState, newItem: GoalCardUiState) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: GoalCardUiState, newItem: GoalCardUiState) = oldItem == newItem
}

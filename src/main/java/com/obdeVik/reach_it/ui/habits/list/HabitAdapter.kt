package com.obdeVik.reach_it.ui.habits.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.interfaces.HabitViewClickListener
import com.obdeVik.reach_it.ui.todos.HabitCardUiState

/**
 * Habit cards of the Today tab. Taps go to the listener with the row's position in currentList.
 */
class HabitAdapter(private val listener: HabitViewClickListener) :
    ListAdapter<HabitCardUiState, HabitViewHolder>(HabitDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_habit, parent, false)
        return HabitViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: HabitViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

/**
 * Cards are the same habit when their ids match; a changed status, lock or name rebinds the row.
 */
class HabitDiffCallback : DiffUtil.ItemCallback<HabitCardUiState>() {
    override fun areItemsTheSame(oldItem: HabitCardUiState, newItem: HabitCardUiState): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HabitCardUiState, newItem: HabitCardUiState): Boolean {
        return oldItem == newItem
    }
}

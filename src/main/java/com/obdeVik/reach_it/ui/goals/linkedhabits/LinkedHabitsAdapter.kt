/*
 * RecyclerView ListAdapter that diffs submitted lists of LinkedHabitUiState with
 * LinkedHabitDiffCallback and binds each item to a LinkedHabitsViewHolder inflated from
 * card_linked_habit.
 */
package com.obdeVik.reach_it.ui.goals.linkedhabits

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.interfaces.ClickListener

class LinkedHabitsAdapter(private val listener : ClickListener)
    : ListAdapter<LinkedHabitUiState, LinkedHabitsViewHolder>(LinkedHabitDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkedHabitsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_linked_habit, parent, false)
        // Every holder gets the same listener, and each holder reports its taps by adapter
        // position.
        return LinkedHabitsViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: LinkedHabitsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}

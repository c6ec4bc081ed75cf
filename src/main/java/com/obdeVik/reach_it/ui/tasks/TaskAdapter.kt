/*
 * Shows TaskCardUiState items in a RecyclerView through ListAdapter, and TaskDiffCallback decides
 * which rows changed between submitted lists. Each row inflates card_task into a TasksViewHolder
 * that shares the single listener. Binding hands the item at that position to the holder.
 */
package com.obdeVik.reach_it.ui.tasks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.interfaces.TapCheckListener
import com.obdeVik.reach_it.ui.todos.TaskCardUiState
import com.obdeVik.reach_it.utilities.CustomDateFormat

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class TaskAdapter(
    private val listener: TapCheckListener
) :
    ListAdapter<TaskCardUiState, TasksViewHolder>(TaskDiffCallback()) {

    private var today = CustomDateFormat.localDateToLong(LocalDate.now())
    private var timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TasksViewHolder {
        // Passing false leaves attaching the view to RecyclerView.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.card_task, parent, false)
        return TasksViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: TasksViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

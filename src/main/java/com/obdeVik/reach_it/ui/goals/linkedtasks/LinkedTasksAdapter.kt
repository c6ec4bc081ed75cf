/*
 * Feeds linked-task states into a RecyclerView. ListAdapter diffs each submitted list with
 * LinkedTaskDiffCallback. Each row is inflated from card_linked_task, and its binding is handed to
 * LinkedTasksViewHolder. That holder also gets the shared TapCheckListener for taps and check
 * toggles.
 */
package com.obdeVik.reach_it.ui.goals.linkedtasks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.interfaces.TapCheckListener
import com.obdeVik.reach_it.utilities.CustomDateFormat

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class LinkedTasksAdapter(
    private val listener: TapCheckListener
) : ListAdapter<LinkedTaskUiState, LinkedTasksViewHolder>(LinkedTaskDiffCallback()) {

    private var today: Long = CustomDateFormat.localDateToLong(LocalDate.now())
    private var timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LinkedTasksViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_linked_task, parent, false)
        return LinkedTasksViewHolder(view, listener)
    }

    override fun onBindViewHolder(
        holder: LinkedTasksViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }
}

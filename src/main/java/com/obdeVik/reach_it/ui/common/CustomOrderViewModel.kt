/*
 * Keeps the list of items as it stood before reordering and, once a new order arrives, gives each
 * item in the new order the priority of the item that held its position before. It then saves the
 * changed items through the habit, task or goal repository, chosen from the type of the first
 * original item. initialize must be called before updateAll, because updateAll reads originalItems
 * by index. Saving runs in a coroutine in viewModelScope, so updateAll returns before the write
 * finishes.
 */
package com.obdeVik.reach_it.ui.common

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obdeVik.reach_it.data.repositories.GoalRepository
import com.obdeVik.reach_it.data.repositories.HabitRepository
import com.obdeVik.reach_it.data.repositories.TaskRepository
import com.obdeVik.reach_it.ui.goals.linkedhabits.LinkedHabitUiState
import com.obdeVik.reach_it.ui.goals.linkedtasks.LinkedTaskUiState
import com.obdeVik.reach_it.ui.goals.list.GoalCardUiState
import com.obdeVik.reach_it.ui.todos.HabitCardUiState
import com.obdeVik.reach_it.ui.todos.TaskCardUiState
import kotlinx.coroutines.launch

class CustomOrderViewModel(private val application: Application) : AndroidViewModel(application) {
    var originalItems: List<SortableItem> = emptyList()
        private set

    fun initialize(originalItems: List<SortableItem>) {
        this.originalItems = originalItems
    }

    fun updateAll(sortedItems: List<SortableItem>) {
        if (sortedItems.isEmpty()) return

        // Reassign priorities in the new order based on original item priorities
        for (i in sortedItems.indices) {
            // Priority values are handed out by position, not by item, so sortedItems must not be
            // longer than originalItems or this indexing throws.
            sortedItems[i].priority = originalItems[i].priority
        }

        // Only the first original item is checked, so the list is expected to hold a single item
        // type.
        when (val sample = originalItems[0]) { // Get a sample item to determine type
            is HabitCardUiState, is LinkedHabitUiState -> {
                val habitRepository = HabitRepository(application)
                // A write still running is cancelled if the ViewModel is cleared.
                viewModelScope.launch {
                    habitRepository.updatePriorities(sortedItems)
                }
            }
            is TaskCardUiState, is LinkedTaskUiState -> {
                val taskRepository = TaskRepository(application)
                viewModelScope.launch {
                    taskRepository.updatePriorities(sortedItems)
                }
            }
            is GoalCardUiState -> {
                val goalRepository = GoalRepository(application)
                viewModelScope.launch {
                    goalRepository.updatePriorities(sortedItems)
                }
            }
            else -> {
                // Priorities were already changed in memory above, but nothing is saved for this
                // type.
                Log.e("ReorderDialogFragment","Unknown sortable item type: " + sample.javaClass.simpleName)
            }
        }
    }
}

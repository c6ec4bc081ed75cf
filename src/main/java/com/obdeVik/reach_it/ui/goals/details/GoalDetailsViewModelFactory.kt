/*
 * Creates GoalDetailsViewModel with the application and a goal id, which the default
 * AndroidViewModelFactory cannot pass.
 */
package com.obdeVik.reach_it.ui.goals.details

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GoalDetailsViewModelFactory(
    private val application: Application,
    private val goalId: Int
) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GoalDetailsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GoalDetailsViewModel(application, goalId) as T
        }
        // Asking this factory for any other ViewModel class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

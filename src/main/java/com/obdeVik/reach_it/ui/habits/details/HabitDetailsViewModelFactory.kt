/*
 * Builds HabitDetailsViewModel with the application and the given item id. The base
 * AndroidViewModelFactory can only pass the Application itself.
 */
package com.obdeVik.reach_it.ui.habits.details

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HabitDetailsViewModelFactory(
    private val application: Application,
    private val itemId: Int
) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class fails with IllegalArgumentException instead of falling back to
        // the superclass.
        if (modelClass.isAssignableFrom(HabitDetailsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HabitDetailsViewModel(application, itemId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

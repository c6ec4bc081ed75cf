/*
 * Exposes the habit repository's lists and active-habit count to the UI and runs updates in
 * viewModelScope. Each property getter returns the repository's LiveData.
 */
package com.obdeVik.reach_it.ui.habits.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.data.repositories.HabitRepository
import kotlinx.coroutines.launch

class HabitViewModel(application: Application) : AndroidViewModel(application) {

    private val habitRepository: HabitRepository= HabitRepository(application)

    val allHabits: LiveData<List<Habit>> get() = habitRepository.allHabits
    val archivedHabits : LiveData<List<Habit>> get() = habitRepository.archivedHabits
    val activeHabitsCount: LiveData<Int> get() = habitRepository.observableActiveHabitsCount

    fun update(habit: Habit?) {
        // A null habit fails at !! inside the coroutine, so nothing reaches the repository.
        viewModelScope.launch { habitRepository.update(habit!!) }
    }

}

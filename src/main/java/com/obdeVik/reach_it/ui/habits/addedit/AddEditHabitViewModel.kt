package com.obdeVik.reach_it.ui.habits.addedit

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdeVik.reach_it.data.repositories.HabitRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

private const val TAG = "AddEditHabitViewModel"

/**
 * View Model for the [AddEditHabitActivity]
 */
class AddEditHabitViewModel(
    savedStateHandle: SavedStateHandle,
    habitRepository: HabitRepository
    ) : ViewModel() {

    /**
     * Requires EXTRA_HABIT_ID in the saved state; the !! throws if it is absent. Null emissions
     * are skipped, so uiState keeps its initial value until a habit arrives.
     */
    val uiState: StateFlow<HabitUiState> = habitRepository.getHabitStream(savedStateHandle.get<Int>(AddEditHabitActivity.EXTRA_HABIT_ID)!!)
        .filterNotNull()
        .map {
            it.toHabitUiState(true)
        }.stateIn(scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            //Initial value is shown before the first habit is mapped to a HabitUiState
            initialValue = HabitUiState()
        )

    /**
     * Starts non-null and is only replaced by copies, which the !! reads in the update methods
     * rely on.
     */
    private val _addEditHabitUiState = MutableLiveData(AddEditHabitUiState())
    val addEditHabitUiState : LiveData<AddEditHabitUiState> = _addEditHabitUiState

    fun updateName(name: String){
        _addEditHabitUiState.value = _addEditHabitUiState.value!!.copy(name = name)
    }

    fun updateIcon(iconName: String, iconColor: String){
        _addEditHabitUiState.value = _addEditHabitUiState.value!!.copy(iconName = iconName, iconColor = iconColor)
    }

    /**
     * Visibility follows the new flag: turning the target on shows the layout, turning it off
     * hides it.
     */
    fun onDailyTargetClick(){
        val isDailyTargetChecked = _addEditHabitUiState.value!!.isDailyTargetEnabled
        val targetViewVisibility = if(isDailyTargetChecked){
            View.GONE
        } else {
            View.VISIBLE
        }
        _addEditHabitUiState.value = _addEditHabitUiState.value!!.copy(isDailyTargetEnabled = !isDailyTargetChecked,
        targetLayoutVisibility = targetViewVisibility)
    }

    /**
     * Null is stored unchanged and replaces the default of 1.
     */
    fun onTargetValueChange(targetValue: Int?){
        _addEditHabitUiState.value = _addEditHabitUiState.value!!.copy(targetValue = targetValue)
    }


}

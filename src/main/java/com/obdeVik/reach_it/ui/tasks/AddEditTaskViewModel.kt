/*
 * Holds one task being added or edited, lets the screen change its fields, and writes it through
 * TaskRepository. initTask seeds the state, the update and remove methods replace it with copies,
 * and addOrUpdateTask or deleteTask turn it into a Task with toTask and call the repository inside
 * viewModelScope. After the call finishes, a one-shot event carries the saved state or the deleted
 * task. These SharedFlows have no replay, so only collectors active at emission receive an event.
 */
package com.obdeVik.reach_it.ui.tasks

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.obdeVik.reach_it.data.model.Task
import com.obdeVik.reach_it.data.repositories.TaskRepository
import com.obdeVik.reach_it.utilities.CustomDateFormat

import java.time.LocalDate
import java.time.LocalTime

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddEditTaskViewModel(application: Application): AndroidViewModel(application) {
    private val taskRepository = TaskRepository(application)

    /**
     * Keeps the default AddEditTaskUiState until initTask replaces it.
     */
    private val _currentTask = MutableStateFlow(AddEditTaskUiState())
    val currentTask: StateFlow<AddEditTaskUiState> = _currentTask.asStateFlow()

    //shared flow emitting the task state once it has been saved
    private val _taskSavedEvent = MutableSharedFlow<AddEditTaskUiState>()
    val savedTaskEvent: SharedFlow<AddEditTaskUiState> = _taskSavedEvent.asSharedFlow()

    private val _taskDeletedEvent = MutableSharedFlow<Task>()
    val taskDeletedEvent: SharedFlow<Task> = _taskDeletedEvent.asSharedFlow()

    fun addOrUpdateTask() {
        val currentTaskUIState = currentTask.value
        val task = currentTaskUIState.toTask()
        // A blank description means nothing is saved and no event is emitted.
        if (!task.description.isNullOrEmpty()) {
            viewModelScope.launch {

                // An id of 0 marks a task not yet stored, so it is inserted; any other id updates
                // the existing row.
                if (task.id != 0) {
                    //replace old with new task
                    taskRepository.updateV2(task)
                    _taskSavedEvent.emit(currentTaskUIState)
                } else {
                    //add task
                    val id = taskRepository.insert(task)
                    // The emitted copy carries the generated id from insert, but _currentTask
                    // itself keeps id 0.
                    _taskSavedEvent.emit(currentTaskUIState.copy(id = id.toInt()))
                }

            }
        }
    }

    //set uiState from the passed task, or a new task dated today when none is passed
    fun initTask(task: TaskDetails?, goalId: Int = 0) {

        // With no task, the state starts as a new one dated today for the given goalId, which is 0
        // by default.
        if (task == null) {
            val today = CustomDateFormat.localDateToLong(LocalDate.now())
            _currentTask.value = AddEditTaskUiState(goalId = goalId, date = today)
        } else {
            // Only an existing task shows the delete icon.
            _currentTask.value = AddEditTaskUiState(
                id = task.id,
                name = task.name,
                date = task.date,
                time = task.time,
                check = task.check,
                goalId = task.goalId,
                priority = task.priority,
                showDeleteIcon = true
            )
        }

    }

    fun updateName(name: String) {
        _currentTask.update { currentState ->
            currentState.copy(name = name)
        }
    }

    fun updateDate(date: LocalDate) {
        val dateAsLong = CustomDateFormat.localDateToLong(date)
        _currentTask.update { currentState ->
            currentState.copy(date = dateAsLong)
        }
    }

    /**
     * Clearing the date also clears the time, so a time never stays without a date.
     */
    fun removeDate() {
        _currentTask.update { currentState ->
            currentState.copy(date = 0L, time = null)
        }
    }

    /**
     * Time is stored as seconds since midnight, so 14:30 becomes 52200.
     */
    fun updateTime(localTime: LocalTime) {
        _currentTask.update { currentState ->
            currentState.copy(time = localTime.toSecondOfDay())
        }
    }

    fun removeTime() {
        _currentTask.update { currentState ->
            currentState.copy(time = null)
        }
    }

    fun deleteTask() {
        // The snapshot is taken before launching, so edits made during the delete don't change
        // what is deleted or emitted.
        val currentTask = currentTask.value.toTask()
        viewModelScope.launch {
            taskRepository.deleteV2(currentTask)
            _taskDeletedEvent.emit(currentTask)
        }
    }

}

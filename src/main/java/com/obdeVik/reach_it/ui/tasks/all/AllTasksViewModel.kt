/*
 * Turns the repository's four task streams (current, overdue, upcoming and undated) into list UI
 * states for one screen, plus a hint flag that is true only when all four lists are empty. Each
 * stream is mapped row by row into TaskCardUiState and held with stateIn, so it is collected only
 * while the UI subscribes and starts as an empty list. Per-section expand flags live in one
 * MutableStateFlow that the visibility setters toggle. Checking a task writes the flipped flag
 * through the repository and then emits a one-off event the UI can use to offer undo.
 */
package com.obdeVik.reach_it.ui.tasks.all

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obdeVik.reach_it.data.model.Task
import com.obdeVik.reach_it.data.repositories.TaskRepository
import com.obdeVik.reach_it.ui.todos.TaskCardUiState
import com.obdeVik.reach_it.ui.todos.TaskListUiState
import com.obdeVik.reach_it.utilities.whileUiSubscribed
import com.obdeVik.reach_it.utilities.CustomDateFormat
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AllTasksViewModel(application: Application) : AndroidViewModel(application) {

    private val taskRepository = TaskRepository(application)

    /**
     * Computed once, when the ViewModel is built, so the current, overdue and upcoming split keeps
     * this date for the ViewModel's whole life, even if the screen stays open past midnight.
     */
    private val today = CustomDateFormat.localDateToLong(LocalDate.now())

    private val currentTasksStream = taskRepository.getCurrentTasksStream(today)
    /**
     * Each row pairs a task with its goal's name; a null description becomes an empty name. Until
     * the first database emission, observers see the empty initial TaskListUiState.
     */
    val currentTasksUiState: StateFlow<TaskListUiState> =
        currentTasksStream.map { tasks ->
            TaskListUiState(
                taskCardUiStates = tasks.map { task ->
                    TaskCardUiState(
                        id = task.task.id,
                        name = task.task.description ?: "",
                        priority = task.task.priority,
                        date = task.task.date,
                        time = task.task.time,
                        goalId = task.task.goalId,
                        goalName = task.goalName,
                        check = task.task.check,
                    )
                }
            )
        }
            .stateIn(
                scope = viewModelScope,
                started = whileUiSubscribed,
                initialValue = TaskListUiState()
            )

    /**
     * Same mapping as the current list, fed by the repository's overdue query for the same stored
     * date.
     */
    private val overdueTasksStream = taskRepository.getOverdueTasksStream(today)
    val overdueTasksUiState: StateFlow<TaskListUiState> =
        overdueTasksStream.map { tasks ->
            TaskListUiState(
                taskCardUiStates = tasks.map { task ->
                    TaskCardUiState(
                        id = task.task.id,
                        name = task.task.description ?: "",
                        priority = task.task.priority,
                        date = task.task.date,
                        time = task.task.time,
                        goalId = task.task.goalId,
                        goalName = task.goalName,
                        check = task.task.check,
                    )
                }
            )
        }
            .stateIn(
                scope = viewModelScope,
                started = whileUiSubscribed,
                initialValue = TaskListUiState()
            )

    /**
     * Same mapping again, fed by the upcoming query for the same date.
     */
    private val upcomingTasksStream = taskRepository.getUpcomingTasksStream(today)
    val upcomingTasksUiState: StateFlow<TaskListUiState> =
        upcomingTasksStream.map { tasks ->
            TaskListUiState(
                taskCardUiStates = tasks.map { task ->
                    TaskCardUiState(
                        id = task.task.id,
                        name = task.task.description ?: "",
                        priority = task.task.priority,
                        date = task.task.date,
                        time = task.task.time,
                        goalId = task.task.goalId,
                        goalName = task.goalName,
                        check = task.task.check,
                    )
                }
            )
        }
            .stateIn(
                scope = viewModelScope,
                started = whileUiSubscribed,
                initialValue = TaskListUiState()
            )

    /**
     * Undated tasks don't depend on today, so this query takes no date.
     */
    private val noDateTasksStream = taskRepository.getNoDateTasksStream()
    val noDateTasksUiState: StateFlow<TaskListUiState> =
        noDateTasksStream.map { tasks ->
            TaskListUiState(
                taskCardUiStates = tasks.map { task ->
                    TaskCardUiState(
                        id = task.task.id,
                        name = task.task.description ?: "",
                        priority = task.task.priority,
                        date = task.task.date,
                        time = task.task.time,
                        goalId = task.task.goalId,
                        goalName = task.goalName,
                        check = task.task.check,
                    )
                }
            )
        }
            .stateIn(
                scope = viewModelScope,
                started = whileUiSubscribed,
                initialValue = TaskListUiState()
            )


    /**
     * Holds one flag per section, starting from the defaults of AllTasksVisibilityUiState; only
     * the setters below change it.
     */
    private val _allTasksVisibilityUiState = MutableStateFlow(AllTasksVisibilityUiState())
    val allTasksVisibilityUiState = _allTasksVisibilityUiState.asStateFlow()

    // The hint is shown only when every task list is empty.
    val isHintVisible: StateFlow<Boolean> =
        combine(
            currentTasksStream,
            overdueTasksStream,
            upcomingTasksStream,
            noDateTasksStream,
        ) { current, overdue, upcoming, noDate ->
            current.isEmpty() && overdue.isEmpty() && upcoming.isEmpty() && noDate.isEmpty()
        }.stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = false,
        )

    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * event, and an event emitted while nothing collects is lost rather than replayed later.
     */
    private val _undoableTaskCheckEvent = MutableSharedFlow<UndoableTaskCheckEvent>()
    val undoableTaskCheckEvent: SharedFlow<UndoableTaskCheckEvent> = _undoableTaskCheckEvent.asSharedFlow()

    /**
     * For example, a card with check = false is stored as true, and with showUndoOnCompletion =
     * true the event has showUndoCompletion = true. Unchecking always yields false there, so undo
     * is offered only for completions.
     */
    fun updateCheck(task: TaskCardUiState, showUndoOnCompletion: Boolean = false) {
        viewModelScope.launch {
            val updatedTask = task.copy(check = !task.check)
            // The write finishes before the event goes out, so the UI hears only about stored
            // changes; if the write throws, no event is emitted.
            taskRepository.updateCheck(updatedTask.id, updatedTask.check)
            _undoableTaskCheckEvent.emit(
                UndoableTaskCheckEvent(
                    updatedTask,
                    showUndoCompletion = showUndoOnCompletion && updatedTask.check
                )
            )
        }
    }

    /**
     * Each call flips a single flag, so two calls restore the earlier state. update retries on
     * contention, so concurrent toggles of different flags are not lost.
     */
    fun setOverdueVisibility() {
        _allTasksVisibilityUiState.update { currentState ->
            currentState.copy(isOverdueVisible = !currentState.isOverdueVisible)
        }
    }

    fun setTodayVisibility() {
        _allTasksVisibilityUiState.update { currentState ->
            currentState.copy(isTodayVisible = !currentState.isTodayVisible)
        }
    }

    fun setUpcomingVisibility() {
        _allTasksVisibilityUiState.update { currentState ->
            currentState.copy(isUpcomingVisible = !currentState.isUpcomingVisible)
        }
    }

    fun setNoDateVisibility() {
        _allTasksVisibilityUiState.update { currentState ->
            currentState.copy(isNoDateVisible = !currentState.isNoDateVisible)
        }
    }

    /**
     * The insert runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
     * finishes. [onInserted] gets the restored row's new id once it is stored.
     */
    fun insertTask(task: Task, onInserted: (Int) -> Unit) {
        // The repository returns the new row id as a Long, which is narrowed to Int for the
        // callback. The callback runs inside viewModelScope, on its main-thread dispatcher.
        viewModelScope.launch { onInserted(taskRepository.insert(task).toInt()) }
    }
}

/*
 * Drives a to-do screen for one selected day. A single date flow feeds every derived stream, so
 * each call to updateDate re-queries habits, tasks and completion stats through flatMapLatest,
 * which drops the previous date's query. Habit rows become card states with that day's status, a
 * lock flag and button visibility, and task rows become task cards. Each public StateFlow runs in
 * viewModelScope with whileUiSubscribed and shows a default state until its sources first emit.
 * Writes launch coroutines and read the selected date when they are called.
 */
package com.obdeVik.reach_it.ui.todos

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obdeVik.reach_it.data.dto.CompletionStats
import com.obdeVik.reach_it.data.dto.FrequencyInfo
import com.obdeVik.reach_it.data.model.DateStatus
import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.data.model.Task
import com.obdeVik.reach_it.data.repositories.DateStatusRepository
import com.obdeVik.reach_it.data.repositories.HabitRepository
import com.obdeVik.reach_it.data.repositories.TaskRepository
import com.obdeVik.reach_it.utilities.CustomDateFormat
import com.obdeVik.reach_it.utilities.whileUiSubscribed
import java.time.LocalDate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because flatMapLatest, used by every date-driven stream below, is marked
 * experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TodoViewModel(application: Application) : AndroidViewModel(application) {

    internal val habitRepository = HabitRepository(application)
    internal val taskRepository = TaskRepository(application)
    private val dateStatusRepository = DateStatusRepository(application)

    /**
     * Computed once per ViewModel instance and never refreshed. It is the starting date and the
     * reference point for isLocked.
     */
    internal val todayDate = CustomDateFormat.localDateToLong(LocalDate.now())

    /**
     * Only updateDate writes this. Setting the date it already holds emits nothing, because a
     * StateFlow skips equal values.
     */
    private val _dateFlow = MutableStateFlow(todayDate)
    val dateFlow: StateFlow<Long> = _dateFlow.asStateFlow()

    private val currentHabitCompletionStats: Flow<CompletionStats> =
        dateFlow.flatMapLatest { selectedDate ->
            habitRepository.getHabitCompletionStatsOnDate(selectedDate)
        }

    private val currentTaskCompletionStats: Flow<CompletionStats> =
        dateFlow.flatMapLatest { selectedDate ->
            taskRepository.getTaskCompletionStatsOnDate(selectedDate)
        }

    val combinedCounts: StateFlow<TodoUiState> = combine(
        currentHabitCompletionStats, currentTaskCompletionStats
    ) { habitStats, taskStats ->
        TodoUiState(
            habitCount = habitStats.total,
            taskCount = taskStats.total,
            completed = habitStats.completed + taskStats.completed,
            total = habitStats.total + taskStats.total
        )
    }.stateIn(
        viewModelScope,
        whileUiSubscribed,
        TodoUiState()
    )

    /**
     * This is kept apart from the card stream, so toggling it re-emits habitListUiState without
     * re-running the database query.
     */
    private val habitListVisibilityUiState = MutableStateFlow(VisibilityUiState(isVisible = true))

    // 这个属性用来传递给UI层， UI层不必感知habit这一个级别而是只需要HabitCardUiState的list
    private val habitCardsStream: Flow<List<HabitCardUiState>> =
        dateFlow.flatMapLatest { selectedDate ->
            // a) Convert epoch date to a LocalDate for the repository query
            val selectedLocalDate = CustomDateFormat.longToLocalDate(selectedDate)!!

            // b) SWITCH streams: Call the repository function with the new date.
            habitRepository.getActiveHabitsWithDateStatusesOnDateStream(selectedLocalDate)
                .map { habitsWithStatus ->
                    // c) TRANSFORM data into the UI state
                    habitsWithStatus.map { habitsWithStatus ->
                        val habit: Habit = habitsWithStatus.habit

                        // Find the specific status for the currently selected date
                        val dailyStatus =
                            habitsWithStatus.dateStatuses
                                .find { it.date == selectedDate }
                                ?.status ?: 0

                        // dailyStatus above falls back to 0 when no status row matches the
                        // selected date. Only dates strictly after todayDate are locked, so today
                        // and past days stay editable.
                        val isFutureDate = selectedDate > todayDate

                        // incDecButtonVisible holds only for type 1 with a status from 0 up to target
                        // - 1. For example, with target 5, statuses 0 to 4 give true, and 5 or a
                        // negative status give false.
                        HabitCardUiState(
                            id = habit.id,
                            name = habit.name ?: "",
                            type = habit.type,
                            target = habit.target,
                            targetUnit = habit.targetUnit,
                            iconName = habit.iconName,
                            iconColor = habit.iconColor,
                            status = dailyStatus,
                            isLocked = isFutureDate,
                            progressBarVisible = habit.type == 1,
                            incDecButtonVisible =
                                habit.type == 1 &&
                                    dailyStatus < habit.target &&
                                    dailyStatus >= 0,
                            frequencyInfo = FrequencyInfo(habit),
                            priority = habit.priority
                        )
                    }
                }
        }

    // not necessary to use transformLatest here since there is no switch stream here
    val habitListUiState: StateFlow<HabitListUiState> = combine(
        habitListVisibilityUiState,
        habitCardsStream
    ) { visibility, habitCards ->
        HabitListUiState(
            visibility,
            habitCards
        )
    }.stateIn(viewModelScope, whileUiSubscribed, HabitListUiState())

    private val taskListVisibilityUiState = MutableStateFlow(VisibilityUiState(isVisible = true))

    /**
     * Emits the raw task rows for the selected date; they are mapped to cards in taskListUiState.
     */
    private val taskCardsStream = dateFlow.flatMapLatest { selectedDate ->
        taskRepository.getCurrentTasksStream(selectedDate)
    }

    /**
     * A null description becomes an empty name. goalName comes from the joined row, not from the
     * task itself.
     */
    val taskListUiState: StateFlow<TaskListUiState> = combine(
        taskListVisibilityUiState, taskCardsStream
    ) { taskListVisibility, taskCards ->
        TaskListUiState(
            visibilityUiState = taskListVisibility,
            taskCardUiStates = taskCards.map { task ->
                TaskCardUiState(
                    id = task.task.id,
                    name = task.task.description ?: "",
                    priority = task.task.priority,
                    date = task.task.date,
                    time = task.task.time,
                    goalId = task.task.goalId,
                    goalName = task.goalName,
                    check = task.task.check // 传递完成状态给 UI
                )
            }
        )
    }.stateIn(viewModelScope, whileUiSubscribed, TaskListUiState())

    /**
     * Shows true only when both lists for the date are empty. It starts as false, so the hint
     * stays hidden until both streams have emitted.
     */
    val isHintVisible: StateFlow<Boolean> = combine(
        habitCardsStream, taskCardsStream
    ) { habitList, taskList ->
        // 如果两个列表都为空，返回 true，否则返回 false
        habitList.isEmpty() && taskList.isEmpty()
    }.stateIn(viewModelScope, whileUiSubscribed, false)

    fun updateDate(date: Long) {
        _dateFlow.value = date
    }

    /**
     * The date is read before the launch, so the status is saved for the date selected at call
     * time, even if the date changes before the write runs.
     */
    fun upsertDateStatus(habitId: Int, status: Int) {
        // get current selected date
        val currentSelectedDate = _dateFlow.value
        // upsert into database
        viewModelScope.launch {
            dateStatusRepository.upsertDateStatus(DateStatus(currentSelectedDate, habitId, status))
        }
    }

    // 专门给任务的更新 UI 事件流
    private val _taskCheckEvent = MutableSharedFlow<TaskCardUiState>()
    /**
     * The flow has no replay or buffer. emit suspends until current collectors take the event, and
     * an event sent while nothing collects is lost.
     */
    val taskCheckEvent: SharedFlow<TaskCardUiState> = _taskCheckEvent.asSharedFlow()

    // 切换任务的 check 状态并写回数据库，然后通知 UI
    fun updateCheck(task: TaskCardUiState) {
        viewModelScope.launch {
            // The new value is the negation of the card's current check. For example, a card with
            // check false is stored as true.
            taskRepository.updateCheck(task.id, !task.check)
            // The event is built from the passed-in card rather than re-read from the database, so
            // it only reflects the toggle.
            val updatedTask = task.copy(check = !task.check)

            // 手动发射一次 Event 给 UI层
            _taskCheckEvent.emit(updatedTask)
        }
    }

    fun insertTask(task: Task, onInserted: (Int) -> Unit) {
        viewModelScope.launch {
            // The Long id from insert is narrowed to Int. The callback runs inside the coroutine,
            // so it is skipped if viewModelScope is cancelled before the insert returns.
            onInserted(taskRepository.insert(task).toInt())
        }
    }

    fun toggleHabitListVisibility() {
        // update is an atomic read-modify-write, so every call flips visibility exactly once, even
        // when calls overlap.
        habitListVisibilityUiState.update { it.copy(isVisible = !it.isVisible) }
    }

    fun toggleTaskListVisibility() {
        // Works like the habit toggle; toggling re-emits taskListUiState without querying tasks
        // again.
        taskListVisibilityUiState.update { it.copy(isVisible = !it.isVisible) }
    }

}

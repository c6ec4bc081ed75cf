package com.obdeVik.reach_it.ui.goals.details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obdeVik.reach_it.data.dto.DetailedHabitStats
import com.obdeVik.reach_it.data.dto.GoalHabitLinkDateStatuses
import com.obdeVik.reach_it.data.dto.LinkedHabitOption
import com.obdeVik.reach_it.data.model.DateStatus
import com.obdeVik.reach_it.data.model.Goal
import com.obdeVik.reach_it.data.model.GoalHabitLink
import com.obdeVik.reach_it.data.model.Task
import com.obdeVik.reach_it.data.repositories.GoalHabitLinkRepository
import com.obdeVik.reach_it.data.repositories.GoalRepository
import com.obdeVik.reach_it.data.repositories.HabitRepository
import com.obdeVik.reach_it.data.repositories.TaskRepository
import com.obdeVik.reach_it.ui.common.Progress
import com.obdeVik.reach_it.ui.goals.linkedhabits.LinkedHabitUiState
import com.obdeVik.reach_it.ui.goals.linkedtasks.LinkedTaskUiState
import com.obdeVik.reach_it.utilities.CustomDateFormat
import com.obdeVik.reach_it.utilities.GoalTargetType
import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod
import com.obdeVik.reach_it.utilities.HabitLinkType
import com.obdeVik.reach_it.utilities.HabitStatisticsUtil
import com.obdeVik.reach_it.utilities.StringListConverter
import com.obdeVik.reach_it.utilities.whileUiSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Exposes a goal's details, its linked habits and tasks, and its computed progress as StateFlows.
 * These only collect while the UI is subscribed and start from empty defaults.
 */
class GoalDetailsViewModel(application: Application, val goalId: Int) : AndroidViewModel(application) {

    private val goalRepository = GoalRepository(application)
    private val habitRepository = HabitRepository(application)
    private val taskRepository = TaskRepository(application)
    private val goalHabitLinkRepository = GoalHabitLinkRepository(application)

    /**
     * The goal, habit-link and task streams each feed more than one StateFlow below, including the
     * combined progress flow.
     */
    private val goalDetailsStream = goalRepository.getGoalDetailsStream(goalId)
    private val linkedTasksStream = taskRepository.getLinkedTasksStream(goalId)
    private val goalHabitLinkWithHabitDateStatusesListStream = goalHabitLinkRepository.getGoalHabitLinkWithHabitDateStatusesList(goalId)
    private val linkedHabitCandidatesStream = habitRepository.linkedHabitCandidatesStream

    // Stateflow that others composables can subscribe to, which starts listening from the goalDetailsStream
    // whatever value emitted, assign it to goalDetailsUiState and all composables will be collecting from it
    val goalDetailsUiState: StateFlow<GoalDetailsUiState> =
        goalDetailsStream.map { goal ->
            // A missing goal gives a default state marked as completed
            if (goal != null) GoalDetailsUiState(
                id = goal.id,
                name = goal.name ?: "",
                iconName = goal.iconName,
                iconColor = goal.iconColor,
                targetDate = CustomDateFormat.intToLocaleString(goal.targetDate),
                notes = goal.notes ?: "",
                createdDate = goal.dateCreated ?: "",
                isDeletedOrCompleted = goal.isCompleted
            ) else GoalDetailsUiState(
                isDeletedOrCompleted = true
            )
        }
            .stateIn(
                scope = viewModelScope,
                started = whileUiSubscribed,
                initialValue = GoalDetailsUiState()
            )

    /**
     * Archived habits are kept in the list. Their archived flag is passed through for the UI to
     * handle.
     */
    val linkedHabitsUiState: StateFlow<List<LinkedHabitUiState>> =
        goalHabitLinkWithHabitDateStatusesListStream.map { goalHabitLinks ->
            goalHabitLinks.map { it ->
                LinkedHabitUiState(
                    id = it.habit.id,
                    name = it.habit.name ?: "",
                    priority = it.habit.priority,
                    iconName = it.habit.iconName,
                    iconColor = it.habit.iconColor,
                    isArchived = it.habit.isArchived,
                    linkType = it.goalHabitLink.linkType,
                    frequencyType = it.habit.frequencyType,
                    activeDays = it.habit.activeDays.toList(),
                    interval = it.habit.interval,
                    specificDayList = StringListConverter.StringToListInteger(it.habit.specificDays),
                    periodDays = it.habit.periodDays,
                    periodUnit = it.habit.periodUnit
                )
            }
        }
            .stateIn(
                scope = viewModelScope,
                started = whileUiSubscribed,
                initialValue = listOf()
            )

    /**
     * A null task description becomes an empty string. Other fields are copied as they are.
     */
    val linkedTasksUiState: StateFlow<List<LinkedTaskUiState>> =
        linkedTasksStream.map { linkedTasks ->
            linkedTasks.map { it ->
                LinkedTaskUiState(
                    id = it.id,
                    name = it.description ?: "",
                    priority = it.priority,
                    date = it.date,
                    time = it.time,
                    goalId = it.goalId,
                    check = it.check
                )
            }
        }
            .stateIn(
                scope = viewModelScope,
                started = whileUiSubscribed,
                initialValue = listOf()
            )

    // GetCurrentGoalProgress retrieves the current state of the goal progress
    // Individual goal data can be accessed through the UI state unlike progress data
    val goalProgressUiState: StateFlow<GoalProgressUiState> =
        combine(
            goalDetailsStream,
            goalHabitLinkWithHabitDateStatusesListStream,
            linkedTasksStream
        ) { goal, goalHabitLinks, linkedTasks ->
            if (goal != null) {
                // Only the first link whose type is not NO_SYNC drives progress, unit and period.
                // Any further synced links for this goal are ignored here, and null means no
                // synced habit.
                val syncedHabitWithDateStatuses =
                    goalHabitLinks.firstOrNull { it.goalHabitLink.linkType != HabitLinkType.NO_SYNC }
                val hasTarget = goal.targetType != GoalTargetType.NO_TARGET
                // An empty icon color falls back to a fixed default color, so the progress view
                // always gets a color value.
                val iconColor = goal.iconColor.ifEmpty { "#2177FA" }
                val isSpecificTarget = (goal.targetType == GoalTargetType.SPECIFIC_TARGET)
                val targetType = goal.targetType
                val goalProgress =
                    getCurrentGoalProgress(goal, syncedHabitWithDateStatuses, linkedTasks)
                val targetUnit = getTargetUnitFromDb(goal, syncedHabitWithDateStatuses)
                val linkType = getLinkType(syncedHabitWithDateStatuses)
                val periodUnit = getSyncedHabitPeriodUnit(syncedHabitWithDateStatuses)

                // Map properties of goal to GoalProgressUiState
                GoalProgressUiState(
                    progressBarIsVisible = hasTarget,
                    progressBarColorHex = iconColor,
                    isManualProgress = isSpecificTarget,
                    targetType = targetType,
                    progress = goalProgress,
                    targetUnitFromDb = targetUnit,
                    linkType = linkType,
                    syncedHabitPeriodUnit = periodUnit
                )
            } else {
                // A missing goal yields the default progress state, while goalDetailsUiState marks
                // it completed.
                GoalProgressUiState()
            }
        }.stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = GoalProgressUiState()
        )

    //Stateflow that others composables can subscribe to, which starts listening from the starter flow habitRepository.linkedHabitCandidatesStream
    //whatever value emitted, assign it to linkedHabitCandidates and all composables will be collecting from it
    val linkedHabitCandidates: StateFlow<List<LinkedHabitOption>> =
        linkedHabitCandidatesStream.stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = listOf()
        )

    fun updateCheck(task: LinkedTaskUiState) {
        viewModelScope.launch {
            // Writes the negation of the check value held in the passed UI state, so the result
            // depends on that snapshot, not on the stored value.
            taskRepository.updateCheck(task.id, !task.check)
        }
    }

    fun incrementProgress() {
        viewModelScope.launch {
            goalRepository.incrementProgress(goalId)
        }
    }

    fun decrementProgress() {
        viewModelScope.launch {
            goalRepository.decrementProgress(goalId)
        }
    }

    /**
     * The value is handed to the repository as given, with no range check here.
     */
    fun setProgress(progress: Int) {
        viewModelScope.launch {
            goalRepository.setProgress(goalId, progress)
        }
    }

    /**
     * Link type and target are taken from the selected option as they stand. Only the goal id
     * comes from this ViewModel.
     */
    fun addGoalHabitLink(habit: LinkedHabitOption) {
        viewModelScope.launch {
            goalHabitLinkRepository.insert(
                GoalHabitLink(
                    goalId = goalId,
                    habitId = habit.id,
                    linkType = habit.linkType,
                    linkTarget = habit.linkTarget
                )
            )
        }
    }

    /**
     * Uses the goalId passed in, not the goalId this ViewModel was created with.
     */
    fun deleteGoalHabitLink(goalId: Int, habitId: Int) {
        viewModelScope.launch {
            goalHabitLinkRepository.delete(goalId = goalId, habitId = habitId)
        }
    }

    /**
     * As with deleteGoalHabitLink, the passed goalId is used rather than this ViewModel's goalId.
     */
    fun deleteSyncedGoalHabitLink(goalId: Int, habitId: Int) {
        viewModelScope.launch {
            goalHabitLinkRepository.deleteSyncedGoalHabitLink(goalId = goalId, habitId = habitId)
        }
    }

    fun insertTask(task: Task, onInserted: (Int) -> Unit) {
        viewModelScope.launch {
            onInserted(taskRepository.insert(
                task
            ).toInt())
        }
    }

    /**
     * Function to get the target unit from the database to display as text in the GoalProgressView
     * The target unit is determined based on the goal target type and the habit linked type
     * @param goal the goal object
     * @param syncedHabitWithDateStatuses the habit linked to the goal
     */
    private fun getTargetUnitFromDb(
        goal: Goal,
        syncedHabitWithDateStatuses: GoalHabitLinkDateStatuses?
    ): String? {
        var targetUnit: String? = null
        // A specific target always yields a non-null unit, empty when unset. It takes precedence
        // over any synced habit's unit, and null is returned only when neither case applies.
        if (goal.targetType == GoalTargetType.SPECIFIC_TARGET) {
            targetUnit = goal.targetUnits ?: ""
        } else if (syncedHabitWithDateStatuses?.goalHabitLink?.linkType == HabitLinkType.PROGRESS_COUNT) {
            targetUnit = syncedHabitWithDateStatuses.habit.targetUnit
        }
        return targetUnit
    }

    /**
     * Function to get the link type of the linked habit. If there is no synced habit,
     * Return HabitLinkType.NO_SYNC
     * @param syncedHabitWithDateStatuses the habit linked to the goal
     */
    private fun getLinkType(syncedHabitWithDateStatuses: GoalHabitLinkDateStatuses?): HabitLinkType {
        // NO_SYNC here doubles as the marker for no synced habit, matching the filter that chose
        // the link.
        val linkType: HabitLinkType = if (syncedHabitWithDateStatuses == null) {
            HabitLinkType.NO_SYNC
        } else {
            syncedHabitWithDateStatuses.goalHabitLink.linkType
        }
        return linkType
    }

    /**
     * Function to get the period unit for linked habit. Only a linked habit with a days per period
     * frequency has a period unit, otherwise null is returned
     * @param syncedHabitWithDateStatuses the habit linked to the goal
     */
    private fun getSyncedHabitPeriodUnit(syncedHabitWithDateStatuses: GoalHabitLinkDateStatuses?): HabitFrequencySupportedPeriod? {
        val habit = syncedHabitWithDateStatuses?.habit
        // Null both when there is no synced habit and when its frequency type is not
        // DAYS_PER_PERIOD.
        val periodUnit = habit?.let {
            if (it.frequencyType == HabitFreqType.DAYS_PER_PERIOD) it.periodUnit else null
        }
        return periodUnit
    }

    /**
     * Function to get the progress of a goal by calling the individual functions based on the goal
     * target type.
     * Refer to other functions for details on the formula used and code implementation
     * @param goal the goal object
     * @param syncedHabitWithDateStatuses the habit linked to the goal
     * @param linkedTasks the tasks linked to the goal
     */
    private fun getCurrentGoalProgress(
        goal: Goal,
        syncedHabitWithDateStatuses: GoalHabitLinkDateStatuses?,
        linkedTasks: List<Task>
    ): Progress {
        val goalProgress: Progress
        // NO_TARGET and any other target type report Progress(0, 0).
        goalProgress = when (goal.targetType) {
            GoalTargetType.SPECIFIC_TARGET -> Progress(goal.currentProgress, goal.goalTarget)
            // Counts checked tasks over all linked tasks. For example, 3 of 5 checked gives
            // Progress(3, 5), and no linked tasks gives Progress(0, 0).
            GoalTargetType.LINK_TASK -> Progress(linkedTasks.count { it.check }, linkedTasks.size)
            GoalTargetType.SYNC_HABIT -> getProgressBasedOnHabitProgress(
                syncedHabitWithDateStatuses
            )
            else -> Progress(0, 0)
        }
        return goalProgress
    }

    /**
     * Function to retrieve the current progress value of a habit if the goal has a linked habit.
     * Refer to comment within the function for details of the formula used
     */
    private fun getProgressBasedOnHabitProgress(syncedHabitWithDateStatuses: GoalHabitLinkDateStatuses?): Progress {
        // the formula is either: habit count, consecutive/total days/
        val current: Int
        // Current is taken from the habit stats selected by link type, and target from the link
        // itself.
        val target: Int
        if (syncedHabitWithDateStatuses != null) {
            // converts dateStatuses (a list of habit status objects) to a Hashmap of date (key) to status (value)
            val dateStatuses: HashMap<Long, Int> = HashMap()
            for (singleDateStatus: DateStatus in syncedHabitWithDateStatuses.dateStatuses) {
                // Dates are unique keys, so if two entries share a date, the later one in the list
                // replaces the earlier.
                dateStatuses[singleDateStatus.date] = singleDateStatus.status
            }
            // Get the habit stats like consecutive, completed, etc. as DetailedHabitStats
            val habitStats: DetailedHabitStats =
                HabitStatisticsUtil.getStats(dateStatuses, syncedHabitWithDateStatuses.habit)
            // The NO_SYNC branch falls to 0. It is not reached through goalProgressUiState,
            // because the filter that picks the synced link excludes NO_SYNC.
            current = when (syncedHabitWithDateStatuses.goalHabitLink.linkType) {
                HabitLinkType.TOTAL_DAYS -> habitStats.completed
                HabitLinkType.CONSECUTIVE_DAYS -> habitStats.currStreak
                HabitLinkType.PROGRESS_COUNT -> habitStats.count
                else -> 0
            }
            // A link with no target gives a target of 0, so the progress reads as current out of
            // 0.
            target = syncedHabitWithDateStatuses.goalHabitLink.linkTarget ?: 0
        } else {
            target = 0; current = 0
        }
        return Progress(current, target)
    }
}

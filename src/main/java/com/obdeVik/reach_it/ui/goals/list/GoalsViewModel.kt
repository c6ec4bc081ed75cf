/*
 * Builds the goals screen's state from two repository streams: the active goal cards and the
 * synced habit date statuses, keyed by goal id. combine rebuilds the whole card list whenever
 * either stream emits, and getGoalProgress chooses each card's progress. Both exposed StateFlows
 * run in viewModelScope under whileUiSubscribed. isHintVisible is true only when the card list is
 * empty, and it starts as false, so the hint stays hidden until the first list arrives.
 */
package com.obdeVik.reach_it.ui.goals.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obdeVik.reach_it.data.dto.GoalCard
import com.obdeVik.reach_it.data.dto.GoalHabitLinkDateStatuses
import com.obdeVik.reach_it.data.repositories.GoalHabitLinkRepository
import com.obdeVik.reach_it.data.repositories.GoalRepository
import com.obdeVik.reach_it.ui.common.Progress
import com.obdeVik.reach_it.utilities.GoalTargetType
import com.obdeVik.reach_it.utilities.HabitLinkType
import com.obdeVik.reach_it.utilities.HabitStatisticsUtil
import com.obdeVik.reach_it.utilities.whileUiSubscribed
import java.util.HashMap
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class GoalsViewModel(application: Application) : AndroidViewModel(application) {
    private val goalCards = GoalRepository(application).getAllActiveCardGoalsStream()
    /**
     * combine emits only after both streams have produced a value, so until then goalsUiState
     * keeps its empty initial state.
     */
    private val syncedHabitDateStatusesByGoalId = GoalHabitLinkRepository(application).getSyncedHabitDateStatusesByGoalIdStream()

    /**
     * UI state for the goals list.
     */
    val goalsUiState: StateFlow<GoalsUiState> =
        goalCards.combine(syncedHabitDateStatusesByGoalId) { goalCards, habitDateStatusesMap ->
            GoalsUiState(
                goalCards = goalCards.map { goalCard ->
                    GoalCardUiState(
                        id = goalCard.goal.id,
                        name = goalCard.goal.name!!,
                        priority = goalCard.goal.priority,
                        iconName = goalCard.goal.iconName,
                        iconColor = goalCard.goal.iconColor,
                        targetDate = goalCard.goal.targetDate,
                        completedTask = goalCard.completedTask,
                        taskCount = goalCard.taskCount,
                        habitCount = goalCard.habitCount,
                        progress = getGoalProgress(goalCard, habitDateStatusesMap),
                        showMedal = goalCard.goal.isCompleted
                    )
                }
            )
        }.stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = GoalsUiState()
        )

    /**
     * Any target type not matched below gives null, so that card shows no progress bar or
     * percentage.
     */
    private fun getGoalProgress(goalCard: GoalCard, syncedHabitDateStatusesMap: Map<Int, GoalHabitLinkDateStatuses>): Progress? {
        return when(goalCard.goal.targetType) {
            GoalTargetType.SPECIFIC_TARGET -> {
                Progress(
                    currentProgress = goalCard.goal.currentProgress,
                    maxProgress = goalCard.goal.goalTarget
                )
            }

            // Progress here is completed tasks over total tasks; for example, 2 of 4 tasks done
            // gives a current value of 2 and a max of 4.
            GoalTargetType.LINK_TASK -> {
                Progress(
                    currentProgress = goalCard.completedTask,
                    maxProgress = goalCard.taskCount
                )
            }

            GoalTargetType.SYNC_HABIT -> {
                getProgressBasedOnHabitProgress(goalCard.goal.id, syncedHabitDateStatusesMap)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Returns null when the goal has no entry in the map. Otherwise it rebuilds the habit's
     * date-to-status map, computes its statistics and takes the single figure that the link type
     * selects.
     */
    private fun getProgressBasedOnHabitProgress(goalId: Int, syncedHabitDateStatusesByGoalId: Map<Int, GoalHabitLinkDateStatuses>): Progress? {
        val goalDateStatus = syncedHabitDateStatusesByGoalId[goalId] ?: return null

        val dates = HashMap<Long, Int>()
        // If two statuses share a date, the later one in the list overwrites the earlier one.
        goalDateStatus.dateStatuses.forEach { status -> dates[status.date] = status.status }

        val stats = HabitStatisticsUtil.getStats(dates, goalDateStatus.habit)

        // Any other link type counts as 0 progress.
        val currProgress = when(goalDateStatus.goalHabitLink.linkType) {
            HabitLinkType.TOTAL_DAYS -> stats.completed
            HabitLinkType.CONSECUTIVE_DAYS -> stats.currStreak
            HabitLinkType.PROGRESS_COUNT -> stats.count
            else -> 0
        }

        // A null linkTarget becomes a max of 0; for example, a current streak of 5 with no target
        // is shown as 5 against a max of 0.
        return Progress(
            currentProgress = currProgress,
            maxProgress = goalDateStatus.goalHabitLink.linkTarget ?: 0
        )
    }

    /**
     * Flag to check if a hint to add a goal needs to be displayed.
     */
    val isHintVisible: StateFlow<Boolean> = goalCards
        .map { listItems ->
            listItems.isEmpty()
        }.stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = false
        )
}

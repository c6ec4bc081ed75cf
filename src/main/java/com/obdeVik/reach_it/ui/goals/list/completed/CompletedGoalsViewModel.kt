/*
 * Builds the UI state for the completed-goals list by merging two sources: goal cards from
 * GoalRepository (LiveData) and per-goal habit date statuses from GoalHabitLinkRepository (a Flow
 * turned into LiveData). goalsUiState is a MediatorLiveData that calls combine whenever either
 * source emits. combine publishes nothing until both sources hold a value. Each card's progress
 * comes from its goal's target type, and synced-habit goals compute it from habit statistics. The
 * class also exposes the active goals count and can mark a goal as not completed again.
 */
package com.obdeVik.reach_it.ui.goals.list.completed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import com.obdeVik.reach_it.data.dto.GoalCard
import com.obdeVik.reach_it.data.dto.GoalHabitLinkDateStatuses
import com.obdeVik.reach_it.data.dto.GoalUpdateCompleteStatus
import com.obdeVik.reach_it.data.repositories.GoalHabitLinkRepository
import com.obdeVik.reach_it.data.repositories.GoalRepository
import com.obdeVik.reach_it.ui.common.Progress
import com.obdeVik.reach_it.ui.goals.list.GoalCardUiState
import com.obdeVik.reach_it.ui.goals.list.GoalsUiState
import com.obdeVik.reach_it.utilities.GoalTargetType
import com.obdeVik.reach_it.utilities.HabitLinkType
import com.obdeVik.reach_it.utilities.HabitStatisticsUtil

class CompletedGoalsViewModel(application : Application) : AndroidViewModel(application) {
    private val goalRepository = GoalRepository(application)
    /**
     * Written only by combine, so observers get no value until both sources have emitted at least
     * once.
     */
    val goalsUiState = MediatorLiveData<GoalsUiState>()


    /**
     * Read through .value inside the status source's callback, so it is null there until the first
     * card list arrives.
     */
    private val goalCard: LiveData<List<GoalCard>> = goalRepository.getCompletedCardGoals()
    // Converted from the repository's Flow
    private val goalHabitLinkDateStatuses: LiveData<Map<Int, GoalHabitLinkDateStatuses>>


    init {
        val goalHabitLinkRepository = GoalHabitLinkRepository(application)
        goalHabitLinkDateStatuses = goalHabitLinkRepository.getSyncedHabitDateStatusesByGoalIdStream().asLiveData()

        // Each source's callback pairs its new value with the other source's latest value, so
        // whichever source emits second produces the first full state. MediatorLiveData only
        // collects its sources while goalsUiState itself has an active observer.
        goalsUiState.addSource(goalCard) { goalCards ->
            combine(goalCards, goalHabitLinkDateStatuses.value)
        }

        // A change in any habit's statuses rebuilds every card, not just the affected goal.
        goalsUiState.addSource(goalHabitLinkDateStatuses) { statusesByGoals ->
            combine(goalCard.value, statusesByGoals)
        }


    }

    private fun combine(goalCards: List<GoalCard>?,
                        syncedHabitDateStatusesMap: Map<Int, GoalHabitLinkDateStatuses>?) {
        // Leaves the previous state in place while either input is still missing.
        if (goalCards == null || syncedHabitDateStatusesMap == null) return
        goalsUiState.value = GoalsUiState(
            goalCards.map { goalCard ->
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
                    progress = getGoalProgress(goalCard, syncedHabitDateStatusesMap),
                    showMedal = goalCard.goal.isCompleted,
                )
            }
        )
    }

    /**
     * The target type picks the progress source: SPECIFIC_TARGET uses the stored current progress
     * against goalTarget, LINK_TASK uses finished tasks, e.g. 3 of 5 gives Progress(3, 5), and
     * SYNC_HABIT derives it from habit stats. Any other type yields null, so the card gets no
     * progress.
     */
    private fun getGoalProgress(goalCard: GoalCard,
                                syncedHabitDateStatusesMap: Map<Int, GoalHabitLinkDateStatuses>
    ) : Progress? {
        return when(goalCard.goal.targetType){
            GoalTargetType.SPECIFIC_TARGET -> {
                Progress(goalCard.goal.currentProgress, goalCard.goal.goalTarget)
            }
            GoalTargetType.LINK_TASK -> {
                Progress(goalCard.completedTask, goalCard.taskCount)
            }
            GoalTargetType.SYNC_HABIT -> {
                getProgressBasedOnHabitProgress(goalCard.goal.id, syncedHabitDateStatusesMap)
            }
            else -> null
        }
    }

    private fun getProgressBasedOnHabitProgress(goalId : Int,
                                                syncedHabitDateStatusesMap: Map<Int, GoalHabitLinkDateStatuses>) : Progress? {
        // A synced goal with no entry in the map gets no progress rather than zero.
        val goalHabitLinkDateStatuses = syncedHabitDateStatusesMap[goalId] ?: return null
        // Flattens the status list into a date-to-status map for HabitStatisticsUtil; if two
        // entries share a date, the later one wins.
        val dateStatuses = HashMap<Long, Int>().apply {
            for (dateStatus in goalHabitLinkDateStatuses.dateStatuses) {
                this[dateStatus.date] = dateStatus.status
            }
        }
        val stats = HabitStatisticsUtil.getStats(dateStatuses, goalHabitLinkDateStatuses.habit)
        // The link type picks the statistic that counts. For example, CONSECUTIVE_DAYS with
        // currStreak 4 and linkTarget 10 gives Progress(4, 10). An unrecognised type counts 0.
        val completed = when (goalHabitLinkDateStatuses.goalHabitLink.linkType) {
            HabitLinkType.TOTAL_DAYS -> {
                stats.completed
            }
            HabitLinkType.CONSECUTIVE_DAYS -> {
                stats.currStreak
            }
            HabitLinkType.PROGRESS_COUNT -> {
                stats.count
            }
            else -> 0
        }
        // A missing link target becomes 0.
        val target = goalHabitLinkDateStatuses.goalHabitLink.linkTarget ?: 0
        return Progress(completed, target)
    }

    fun getActiveGoalsCount() : LiveData<Int> {
        return goalRepository.getActiveGoalsCount()
    }

    /**
     * Only writes completed = false for this goal id. goalsUiState is not touched here, so the
     * card leaves the list only when goalCard emits again.
     */
    fun restoreGoal(cardUiState: GoalCardUiState) {
        goalRepository.updateCompletedStatus(GoalUpdateCompleteStatus(cardUiState.id, false))
    }

}

/*
 * Wraps the goal and template DAOs from the shared app database for the goal screens. Reads from
 * the goal DAO are passed straight through as Flow, LiveData, a future or a suspend call. Writes
 * take one of three paths: fire-and-forget on the database write executor, a future from the
 * listening executor, or a suspend call that finishes before the caller goes on. The goal DAO is
 * also handed to the CustomOrderRepository base as its customOrderDao.
 */
package com.obdeVik.reach_it.data.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import com.google.common.util.concurrent.ListenableFuture
import com.obdeVik.reach_it.data.AppDatabase
import com.obdeVik.reach_it.data.dao.CustomOrderDao
import com.obdeVik.reach_it.data.dao.GoalDao
import com.obdeVik.reach_it.data.dao.TemplateDao
import com.obdeVik.reach_it.data.dto.GoalCard
import com.obdeVik.reach_it.data.dto.GoalUpdateCompleteStatus
import com.obdeVik.reach_it.data.dto.GoalsProgress
import com.obdeVik.reach_it.data.dto.LinkedGoalOption
import com.obdeVik.reach_it.data.dto.LinkedHabitOption
import com.obdeVik.reach_it.data.dto.TemplateGoal
import com.obdeVik.reach_it.data.model.Goal
import com.obdeVik.reach_it.data.model.GoalHabitLink
import com.obdeVik.reach_it.data.model.Task
import com.obdeVik.reach_it.utilities.CustomDateFormat
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import java.util.concurrent.Callable

class GoalRepository internal constructor(app: Application) : CustomOrderRepository() {

    private val mGoalDao: GoalDao
    private val templateDao: TemplateDao

    init {
        // Both DAOs come from the one instance that getInstance returns, so template writes and
        // goal writes go to the same database.
        val db = AppDatabase.getInstance(app)
        mGoalDao = db.goalDao()
        templateDao = db.templateDao()
    }

    override val customOrderDao: CustomOrderDao
        get() {
        // The getter returns the goal DAO itself, so the base class works on goal rows.
        return mGoalDao
    }

    // The goal list shows the lowest priority first.
    override val lowestFirst = true

    fun getGoalDetailsStream(goalId: Int): Flow<Goal> {
        return mGoalDao.getGoalDetailsStream(goalId)
    }

    fun getGoalForEdit(goalId: Int): ListenableFuture<Goal> {
        return mGoalDao.getGoalForEdit(goalId)
    }

    fun getActiveGoals(): LiveData<List<Goal>> {
        return mGoalDao.getActiveGoals()
    }
    fun getAllActiveCardGoalsStream(): Flow<List<GoalCard>> {
        return mGoalDao.getActiveCardGoals()
    }

    suspend fun getLinkedGoalOptions(): List<LinkedGoalOption> {
        return mGoalDao.getLinkedGoalOptions()
    }

    fun getCompletedCardGoals(): LiveData<List<GoalCard>> {
        return mGoalDao.getCompletedCardGoals()
    }

    fun getActiveGoalsCount(): LiveData<Int> {
        return mGoalDao.activeGoalsCount()
    }

    fun getGoalsProgress(): LiveData<GoalsProgress> {
        return mGoalDao.getGoalsProgress()
    }

    fun insertGoalWithTasksAndLinkHabits(goal: Goal, tasks: List<Task>, habits: List<LinkedHabitOption>): ListenableFuture<List<Long>?> {
        // The creation date is set on the caller's thread before submitting, which changes the
        // goal object the caller passed in.
        goal.dateCreated = CustomDateFormat.dateToDbString(LocalDate.now())
        // Wrapping the DAO call in a Callable lets submit return its result, so the caller gets
        // the inserted ids through the future.
        return AppDatabase.listeningExecutorService.submit(Callable {
            mGoalDao.insertGoalWithTasksAndLinkHabits(goal, tasks, habits)
        })
    }

    fun updateGoalWithLinkedHabits(goal: Goal, habits: List<LinkedHabitOption>) {
        // Each selected habit becomes one link row keyed by goal.id, so the goal's id must already
        // be set; an empty list builds no links.
        val goalHabitLinks = ArrayList<GoalHabitLink>()
        for (habit in habits)
            goalHabitLinks.add(GoalHabitLink(goal.id, habit.id, habit.linkType, habit.linkTarget))
        // The Future from submit is not kept, so callers cannot wait for this write to finish.
        AppDatabase.databaseWriteExecutor.submit {
            mGoalDao.updateGoalAndLinkedHabits(goal, goalHabitLinks)
        }
    }

    fun update(goal: Goal) {
            AppDatabase.databaseWriteExecutor.execute { mGoalDao.update(goal) }
    }
    
    fun updateCompletedStatus(goalUpdateCompleteStatus: GoalUpdateCompleteStatus) {
        AppDatabase.databaseWriteExecutor.execute { mGoalDao.updateCompleteStatus(goalUpdateCompleteStatus) }
    }

    fun delete(goal: Goal) {
        AppDatabase.databaseWriteExecutor.execute { mGoalDao.delete(goal) }
    }

    fun updateAll(goals: List<Goal>) {
            AppDatabase.databaseWriteExecutor.execute { mGoalDao.updateAll(goals) }
    }

    /**
     * Unlike the executor-based writes, these suspend until the DAO call returns.
     */
    suspend fun setProgress(goalID: Int, progress: Int) {
        mGoalDao.setProgress(goalID, progress)
    }

    suspend fun incrementProgress(goalID: Int) {
        mGoalDao.incrementProgress(goalID)
    }

    suspend fun decrementProgress(goalID: Int) {
        mGoalDao.decrementProgress(goalID)
    }

    fun insertTemplate(templateGoal: TemplateGoal) {
        // The TemplateGoal is split into its goal, tasks and habits for a single DAO call.
        AppDatabase.databaseWriteExecutor.execute { templateDao.insertTemplate(templateGoal.goal, templateGoal.tasks, templateGoal.habits) }
    }

}

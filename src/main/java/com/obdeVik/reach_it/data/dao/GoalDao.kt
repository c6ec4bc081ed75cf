/*
 * Room data access for goals, their tasks and their links to habits, and it also implements the
 * priority-ordering contract of CustomOrderDao for the goal table. Goal creation is one
 * transactional method: it inserts the goal, stamps the new id onto each task, inserts the tasks
 * and then inserts the habit links. Reads come as LiveData, Flow, ListenableFuture or suspend
 * calls, and the card queries join tasks and task status rows and count them per goal. Progress is
 * changed in SQL by increment, decrement or direct set.
 */
package com.obdeVik.reach_it.data.dao

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.google.common.util.concurrent.ListenableFuture
import com.obdeVik.reach_it.data.dto.GoalCard
import com.obdeVik.reach_it.data.dto.GoalUpdateCompleteStatus
import com.obdeVik.reach_it.data.dto.GoalsProgress
import com.obdeVik.reach_it.data.dto.ItemPriority
import com.obdeVik.reach_it.data.dto.LinkedGoal
import com.obdeVik.reach_it.data.dto.LinkedGoalOption
import com.obdeVik.reach_it.data.dto.LinkedHabitOption
import com.obdeVik.reach_it.data.model.Goal
import com.obdeVik.reach_it.data.model.GoalHabitLink
import com.obdeVik.reach_it.data.model.Task
import com.obdeVik.reach_it.utilities.GoalTargetType
import kotlinx.coroutines.flow.Flow

@Dao
interface GoalDao : CustomOrderDao {


    /**
     * Runs in one transaction. It returns the new task row ids in list order; an exception is
     * logged and rethrown, so nothing is committed.
     */
    @Transaction
    fun insertGoalWithTasksAndLinkHabits(
        goal: Goal,
        tasks: List<Task>,
        habits: List<LinkedHabitOption>
    ): List<Long>? {
        // Assigned from insertTasks before any return, and the only path that skips the assignment
        // throws, so a call that completes never returns null.
        var insertTasksReturnIds: List<Long>? = null

        try {
            val goalId = insert(goal)
            // Mutates the caller's Task objects; the Long row id is narrowed with toInt to fit the
            // goalId field.
            tasks.forEach { task ->
                task.goalId = goalId.toInt()
            }
            insertTasksReturnIds = insertTasks(tasks)

            val listOfGoalHabitLinks: MutableList<GoalHabitLink> = mutableListOf()

            // Each option becomes a link row keyed by the new goal id and the option's habit id,
            // and the row carries the option's link type and target.
            habits.forEach { option ->
                val linkHabitId = option.id
                val habitLinkType = option.linkType
                val target = option.linkTarget

                listOfGoalHabitLinks.add(
                    GoalHabitLink(goalId.toInt(), linkHabitId, habitLinkType, target)
                )

            }

            //Insert the constructed GoalHabitLinks List
            if (listOfGoalHabitLinks.size != 0) {
                // Skipped for an empty habit list, so a goal without habits inserts only the goal
                // and its tasks.
                insertGoalHabitLinkList(listOfGoalHabitLinks)
            }

        } catch (e: Exception) {
            Log.e("GoalDao", "Err message: ${e.message}")
            throw e
        }

        return insertTasksReturnIds
    }

    @Query("SELECT goal_id as id, priority FROM goal_table")
    override suspend fun getAllItemsPriorities(): List<ItemPriority>

    @Query("UPDATE goal_table SET priority = :priority WHERE goal_id = :id")
    override suspend fun updateItemPriority(id: Int, priority: Int)

    @Transaction
    override suspend fun updateItemsPriorities(items: List<ItemPriority>) {
        // Issues one UPDATE per item inside a single transaction; an id with no matching row
        // changes nothing, and when an id repeats, the last entry wins.
        items.forEach {
            updateItemPriority(it.id, it.priority)
        }
    }

    /**
     * A goal is left out when any row in goal_status_table for its id has isCompleted = 1; the
     * remaining goals are sorted by ascending priority.
     */
    @Query("SELECT * FROM goal_table WHERE goal_id NOT IN (SELECT goalId FROM goal_status_table WHERE isCompleted = 1) ORDER BY priority ASC")
    fun getActiveGoals(): LiveData<List<Goal>>

    /**
     * The left joins keep goals that have no tasks, and COUNT of a column skips nulls, so such a
     * goal reports 0 and 0; a goal with three tasks, one of which has a single status row, reports
     * 1 and 3.
     */
    @Transaction
    @Query(
        "SELECT goal_table.goal_id as id, goal_table.title as title, goal_table.targetDate as targetDate, goal_table.priority as priority, COUNT(goal_status_table.isCompleted) AS completedTasksCount, COUNT(task_table.taskId) as totalTasksCount " +
                "FROM goal_table " +
                "LEFT OUTER JOIN task_table ON goal_table.goal_id = task_table.goalId " +
                "LEFT OUTER JOIN goal_status_table ON task_table.taskId = goal_status_table.taskId " +
                "WHERE goal_table.isCompleted != 1 " +
                "GROUP BY goal_table.goal_id " +
                "ORDER BY priority "
    )
    fun getActiveCardGoals(): Flow<List<GoalCard>>

    /**
     * Same counts as getActiveCardGoals, for completed goals, latest goal first (GoalDao_Impl: no
     * completion date is stored).
     */
    @Transaction
    @Query(
        "SELECT goal_table.goal_id as id, goal_table.title as title, goal_table.targetDate as targetDate, goal_table.completionDate as completionDate, " +
                "COUNT(goal_status_table.isCompleted) AS completedTasksCount, COUNT(task_table.taskId) as totalTasksCount " +
                "FROM goal_table " +
                "LEFT OUTER JOIN task_table ON goal_table.goal_id = task_table.goalId " +
                "LEFT OUTER JOIN goal_status_table ON task_table.taskId = goal_status_table.taskId " +
                "WHERE goal_table.isCompleted = 1 " +
                "GROUP BY goal_table.goal_id " +
                "ORDER BY goal_table.completionDate DESC "
    )
    fun getCompletedCardGoals(): LiveData<List<GoalCard>>

    @Insert
    fun insertGoalHabitLinkList(goalHabitLinkList: List<GoalHabitLink>)

    /**
     * The goal update and the link updates commit together; an empty link list updates only the
     * goal.
     */
    @Transaction
    fun updateGoalAndLinkedHabits(goal: Goal, goalHabitLinks: List<GoalHabitLink>) {
        update(goal)

        if (!goalHabitLinks.isNullOrEmpty()) {
            updateAllGoalHabitLink(goalHabitLinks)
        }
    }

    @Update
    fun updateCompleteStatus(goalUpdateCompleteStatus: GoalUpdateCompleteStatus)

    /**
     * Each link row is matched by its primary key; link rows that do not exist yet are not
     * inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAllGoalHabitLink(goalHabitLinks: List<GoalHabitLink>)

    /**
     * ABORT throws on a conflict; inside insertGoalWithTasksAndLinkHabits it is logged and
     * rethrown.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(goal: Goal): Long

    /**
     * Row ids come back in the same order as the tasks list, and ABORT makes a conflict throw.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertTasks(tasks: List<Task>): List<Long>

    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(goal: Goal)

    @Update
    fun updateAll(goals: List<Goal>)

    @Delete
    fun delete(goal: Goal)

    /**
     * The enum is written as its value through Converters.fromGoalTargetTypeToInt.
     */
    @Query("UPDATE goal_table SET targetType = :targetType WHERE goal_id = :goalId")
    suspend fun updateGoalTargetType(goalId: Int, targetType: GoalTargetType)

    @Query(
        "SELECT goal_table.goal_id, goal_table.title, goal_table.description, goal_table.priority, goal_table.estimatedTime, goal_table.timeSpend, goal_table.targetType, " +
                "goal_table.targetValue, goal_table.progress, " +
                "goal_table.createdDate, goal_table.createdTime, goal_table.reminderTime, goal_table.targetDate, goal_table.totalTasks, goal_table.completedTasks, goal_table.completionDate, goal_table.isCompleted " +
                "FROM goal_table WHERE goal_id = :goalId"
    )
    fun getGoalDetailsStream(goalId: Int): Flow<Goal>

    /**
     * A one-shot read delivered through a ListenableFuture rather than through an observable
     * stream.
     */
    @Query("SELECT * FROM goal_table WHERE goal_id = :goalId")
    fun getGoalForEdit(goalId: Int): ListenableFuture<Goal>

    /**
     * Runs the same query as getLinkedGoalOptions, but is observed as LiveData.
     */
    @Query("SELECT goal_id as id, title as goalName FROM goal_table ORDER BY priority")
    fun getObservableLinkedGoalOptions(): LiveData<List<LinkedGoalOption>>

    /**
     * The goals linked to this habit, with the link type (GoalDao_Impl; callers take every goal
     * returned as linked, so unlinked goals are not returned).
     */
    @Query("SELECT goal_table.goal_id as id, goal_table.title as goalName, goal_habit_table.linkType, goal_habit_table.linkTarget FROM goal_table JOIN goal_habit_table ON goal_table.goal_id = goal_habit_table.goalId AND goal_habit_table.habitId = :habitId")
    fun getLinkedGoalsObservable(
        habitId: Int
    )
            : LiveData<List<LinkedGoal>>

    /**
     * The one-shot suspend form of getLinkedGoalsObservable, with the same columns and the same
     * filter.
     */
    @Query("SELECT goal_table.goal_id as id, goal_table.title as goalName, goal_habit_table.linkType, goal_habit_table.linkTarget FROM goal_table JOIN goal_habit_table ON goal_table.goal_id = goal_habit_table.goalId AND goal_habit_table.habitId = :habitId")
    suspend fun getLinkedGoals(
        habitId: Int
    )
            : List<LinkedGoal>

    @Query("SELECT goal_id as id, title as goalName FROM goal_table ORDER BY priority")
    suspend fun getLinkedGoalOptions(): List<LinkedGoalOption>

    /**
     * Completed goals out of every goal, completed or not (GoalDao_Impl: date_created is stored as
     * "MMM dd, yyyy", so a match on today's 'YYYY-MM-DD' never held).
     */
    @Query("SELECT COUNT(*) as completedActiveGoals, (SELECT COUNT(*) FROM goal_table) as activeGoals FROM goal_table WHERE goal_table.isCompleted = 1")
    fun getGoalsProgress(): LiveData<GoalsProgress>

    /**
     * The increment is done inside SQL, so there is no read before the write, and two calls in a
     * row add 2.
     */
    @Transaction
    @Query("UPDATE goal_table SET goalProgress = goalProgress + 1 WHERE goal_id = :goalId")
    suspend fun incrementProgress(goalId: Int)

    @Transaction
    @Query("UPDATE goal_table SET goalProgress = goalProgress - 1 WHERE goal_id = :goalId")
    suspend fun decrementProgress(goalId: Int)

    /**
     * Overwrites the counter that incrementProgress and decrementProgress adjust.
     */
    @Query("UPDATE goal_table SET goalProgress = :newProgress WHERE goal_id = :goalId")
    suspend fun setProgress(goalId: Int, newProgress: Int)

    /**
     * Rows whose isCompleted is NULL are not counted, since NULL != 1 is not true in SQL.
     */
    @Query("SELECT COUNT(*) FROM goal_table WHERE goal_table.isCompleted != 1")
    fun activeGoalsCount(): LiveData<Int>

}

/*
 * Room data access for rows linking goals to habits, plus the goal target-type update that goes
 * with removing a link. Inserts and updates replace a clashing row, and deleteSyncedGoalHabitLink
 * removes a link and resets its goal to NO_TARGET in one transaction. Reads return goal summaries
 * per habit as a Flow, a goal's links as a ListenableFuture, and links with link type 0 joined to
 * their habit's date statuses.
 */
package com.obdeVik.reach_it.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.google.common.util.concurrent.ListenableFuture
import com.obdeVik.reach_it.data.dto.GoalHabitLinkDateStatuses
import com.obdeVik.reach_it.data.dto.LinkedHabitOption
import com.obdeVik.reach_it.data.model.GoalHabitLink
import com.obdeVik.reach_it.utilities.GoalTargetType
import kotlinx.coroutines.flow.Flow

@Dao
interface GoalHabitLinkDao {
    /**
     * A row with the same primary key is replaced instead of causing an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(goalHabitLink : GoalHabitLink)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(goalHabitLinks : List<GoalHabitLink>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(goalHabitLink : GoalHabitLink)


    /**
     * Rows are kept only when the link's habitId equals the argument and the goal's stored target
     * type is not 0; results are grouped per goal and sorted by priority.
     */
    @Transaction
    @Query("SELECT goal_id, goal_table.title as goal_title,  goal_table.targetDate, goal_table.completionDate, goal_table.priority, linkType, targetType, targetValue, linkTarget, goal_table.progress, " +
            "COUNT(goal_status_table.isCompleted) as completedTasksCount, COUNT(task_table.taskId) as totalTasksCount " +
            "FROM goal_table " +
            "LEFT OUTER JOIN goal_habit_table on goal_id = goal_habit_table.goalId " +
            "LEFT OUTER JOIN task_table ON goal_id = task_table.goalId " +
                "LEFT OUTER JOIN goal_status_table ON task_table.taskId = goal_status_table.taskId WHERE habitId = :goalId AND goal_table.targetType != 0 " +
                "GROUP BY goal_id ORDER BY priority" )
    fun getGoalHabitLinkWithHabitDateStatusesList(goalId : Int) : Flow<List<GoalHabitLinkDateStatuses>>


    @Query("DELETE FROM goal_habit_table WHERE goalId = :goalId AND habitId = :habitId")
    suspend fun delete(goalId : Int, habitId: Int)

    //Removes the link and resets the goal's target type
    @Transaction
    suspend fun deleteSyncedGoalHabitLink(goalId: Int, habitId: Int){
        // The delete runs before the reset, and both commit or neither does.
        delete(goalId, habitId)
        updateGoalTargetType(goalId, GoalTargetType.NO_TARGET)
    }


    @Query("SELECT habitId, linkType, linkTarget, goalId FROM goal_habit_table WHERE goalId = :goalId")
    fun getLinkedHabitsForEdit(goalId : Int) : ListenableFuture<List<LinkedHabitOption>>

    /**
     * An empty goalIds list deletes nothing.
     */
    @Query("DELETE FROM goal_habit_table WHERE goalId IN (:goalIds) AND habitId = :habitId")
    suspend fun deleteGoalHabitLinksByGoalIdsAndHabitId(goalIds : List<Int>, habitId : Int)

    @Query("UPDATE goal_table SET targetType = :targetType WHERE goal_id = :goalId")
    fun updateGoalTargetType(goalId: Int, targetType: GoalTargetType)

    /**
     * Each date status of a linked habit yields its own row, and a link whose habit has no date
     * status still yields one row with a null date.
     */
    @Query("SELECT h.habitId, linkType, linkTarget, dateStatus_date FROM goal_habit_table as h LEFT OUTER JOIN dateStatus_table as dS ON h.habitId = dS.dateStatus_habitId WHERE h.linkType = 0")
    fun getSyncedGoalHabitLinkDateStatuses() : Flow<List<GoalHabitLinkDateStatuses>>


}

/*
 * Room access to the tasks table, feeding dated task lists, completion statistics and the shared
 * reorder contract. Dates are compared as Long values, and the caller picks the day through the
 * date argument. The today, no-date, upcoming and overdue streams split tasks by how their date
 * relates to that day and by planned. Insert, update and delete come in both blocking and suspend
 * forms.
 */
package com.obdeVik.reach_it.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.google.common.util.concurrent.ListenableFuture
import com.obdeVik.reach_it.data.dto.CompletionStats
import com.obdeVik.reach_it.data.dto.ItemPriority
import com.obdeVik.reach_it.data.dto.TaskCard
import com.obdeVik.reach_it.data.model.Task
import com.obdeVik.reach_it.utilities.CustomDateFormat
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

@Dao
interface TaskDao : CustomOrderDao {

    @Query("SELECT * FROM tasks WHERE isDone = 0")
    fun getActiveTasks(): LiveData<List<Task>>

    @Query("SELECT * FROM tasks WHERE goalId = :goalId")
    fun getTasksByGoalID(goalId: Int): LiveData<List<Task>>

    /**
     * Tasks dated on or after the given value that have a time, which is their reminder
     * (TaskDao_Impl; the caller re-arms today's reminders too).
     */
    @Query("SELECT * FROM tasks WHERE reminderInterval IS NOT NULL AND date IS NOT NULL AND date > :date")
    fun getTasksWithReminder(date: Long): MutableList<Task>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAndReturn(task: Task): ListenableFuture<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(task: Task): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(task: Task)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateV2(task: Task)

    @Delete
    fun delete(task: Task)

    @Delete
    suspend fun deleteV2(task: Task)

    /**
     * Every task can sit in a reordered list (today, upcoming, no date, overdue, a goal's tasks),
     * so TaskDao_Impl gives all of them; today is not needed on task_table.
     */
    @Query("SELECT id, priority FROM tasks WHERE  lastmodifTimestamp > :today OR date > :today OR date <= :today OR date IS NULL ORDER BY priority DESC")
    suspend fun getTasksForReorder(today: Long): List<ItemPriority>
    /**
     * The date tests alone admit every row: any non-null date is either above today or at most
     * today, and NULL dates match the last test. So today does not narrow the result. The !!
     * throws if converting today returns null.
     */
    override suspend fun getAllItemsPriorities(): List<ItemPriority> {
        val today = CustomDateFormat.localDateToLong(LocalDate.now())!!
        return getTasksForReorder(today)
    }

    @Query("UPDATE tasks SET priority = :priority WHERE id = :id")
    override suspend fun updateItemPriority(id: Int, priority: Int)

    /**
     * One UPDATE per item, in list order.
     */
    override suspend fun updateItemsPriorities(items: List<ItemPriority>) {
        items.forEach { updateItemPriority(it.id, it.priority) }
    }

    /**
     * REPLACE insert, so tasks whose ids are not yet stored are added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(tasks: List<Task>)

    /**
     * BETWEEN includes both ends, and a task with a NULL date never matches.
     */
    @Query("SELECT COUNT(*) FROM tasks WHERE date BETWEEN :startDate AND :endDate AND isDone = 1")
    fun getCompletedTaskCountByPeriod(startDate: Long, endDate: Long): LiveData<Int>

    /**
     * The inner join drops tasks whose goalId has no goals row.
     */
    @Query("SELECT tasks.id, goals.name as 'goalName', goals.color as 'goalColor', tasks.name, tasks.date, tasks.isDone " +
            "FROM tasks INNER JOIN goals ON tasks.goalId = goals.id WHERE tasks.goalId = :goalId ORDER BY tasks.name ASC")
    fun getLinkedTasksStream(goalId: Int): Flow<List<Task>>

    @Query("SELECT id, name, isDone, date FROM tasks WHERE date = :date ORDER BY priority DESC")
    fun getCurrentTasksStream(date: Long): Flow<List<TaskCard>>

    /**
     * Undated tasks are split by planned: 0 lands here, and any other value goes to the upcoming
     * stream.
     */
    @Query("SELECT id, name, isDone, date FROM tasks WHERE date IS NULL AND planned = 0 ORDER BY priority DESC")
    fun getNoDateTasksStream(): Flow<List<TaskCard>>

    @Query("SELECT id, name, isDone, date FROM tasks WHERE date > :date OR (date IS NULL AND planned != 0) ORDER BY priority DESC")
    fun getUpcomingTasksStream(date: Long): Flow<List<TaskCard>>

    /**
     * Done tasks are left out here but not from the upcoming stream. A NULL date fails the < test,
     * so undated tasks never count as overdue.
     */
    @Query("SELECT id, name, isDone, date FROM tasks WHERE date < :date AND isDone = 0 ORDER BY priority DESC")
    fun getOverdueTasksStream(date: Long): Flow<List<TaskCard>>

    /**
     * Real division runs before ROUND: 2 done of 3 gives 200.0 / 3, then 66.7. With no tasks
     * on the date, SUM is NULL and every column is NULL.
     */
    @Query("SELECT SUM(isDone) AS PERFORMED_TASKS, COUNT(isDone) - SUM(isDone) AS UPCOMING_TASKS, " +
            "ROUND(SUM(isDone) * 100.0 / COUNT(isDone), 1) AS COMPLETION_RATE FROM tasks WHERE date = :date")
    /**
     * UPCOMING_TASKS is the count minus the done sum, so the 2-of-3 case gives 1. The sum counts
     * done tasks only while isDone holds 0 or 1.
     */
    fun getTaskCompletionStatsOnDate(date: Long): Flow<CompletionStats>

    @Query("SELECT * FROM tasks WHERE id = :id")
    suspend fun getTask(id: Int): Task
}

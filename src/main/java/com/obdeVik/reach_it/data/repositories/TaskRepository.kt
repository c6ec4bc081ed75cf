package com.obdeVik.reach_it.data.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import com.google.common.util.concurrent.ListenableFuture
import com.obdeVik.reach_it.data.AppDatabase
import com.obdeVik.reach_it.data.dao.CustomOrderDao
import com.obdeVik.reach_it.data.dao.TaskDao
import com.obdeVik.reach_it.data.dto.CompletionStats
import com.obdeVik.reach_it.data.dto.TaskCard
import com.obdeVik.reach_it.data.model.Task
import com.obdeVik.reach_it.data.model.copy
import com.obdeVik.reach_it.utilities.CustomDateFormat
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

class TaskRepository internal constructor(app: Application?) : CustomOrderRepository() {

    private val mTaskDao: TaskDao = AppDatabase.getInstance(app).taskDao()

    override val customOrderDao: CustomOrderDao
        get() {
        return mTaskDao
    }

    fun getActiveTasks(): LiveData<List<Task>> {
        return mTaskDao.getActiveTasks()
    }

    /**
     * Null when no task has this id; both update paths turn that into an exception.
     */
    private suspend fun getTask(id: Int): Task? {
        return mTaskDao.getTask(id)
    }

    fun getTasksByGoalID(goalID: Int): LiveData<List<Task>> {
        return mTaskDao.getTasksByGoalID(goalID)
    }

    fun getLinkedTasksStream(goalId: Int): Flow<List<Task>> {
        return mTaskDao.getLinkedTasksStream(goalId)
    }

    fun getCurrentTasksStream(date: Long): Flow<List<TaskCard>> {
        return mTaskDao.getCurrentTasksStream(date)
    }

    fun getOverdueTasksStream(date: Long): Flow<List<TaskCard>> {
        return mTaskDao.getOverdueTasksStream(date)
    }

    fun getUpcomingTasksStream(date: Long): Flow<List<TaskCard>> {
        return mTaskDao.getUpcomingTasksStream(date)
    }

    fun getNoDateTasksStream(): Flow<List<TaskCard>> {
        return mTaskDao.getNoDateTasksStream()
    }

    fun getTaskCompletionStatsOnDate(date: Long): Flow<CompletionStats> {
        return mTaskDao.getTaskCompletionStatsOnDate(date)
    }

    fun getCompletedTaskCountByPeriod(startDate: Long, endDate: Long): LiveData<Int> {
        return mTaskDao.getCompletedTaskCountByPeriod(startDate, endDate)
    }

    /**
     * The caller's task keeps id 0 afterwards; the returned value is the new row id.
     */
    suspend fun insert(task: Task): Long {
        // Ensure the task ID is set to 0 for insertion, autogenerating a new ID
        task.id = 0
        // Insert the task into the database
        return mTaskDao.insert(task)
    }

    /**
     * Only description, date and time come from the argument; check state, completion date and
     * every other field keep their stored values. Throws if no row has this id.
     */
    suspend fun updateV2(task: Task) {
        // Retrieve the current state of the task from the database
        val taskToUpdate = getTask(task.id)
            ?: throw Exception("Task (id ${task.id}) not found")

        // Update the task with new values from the provided task parameter
        val updatedTask = taskToUpdate.copy(
            description = task.description,
            date = task.date,
            time = task.time
        )

        // Update the task in the database
        mTaskDao.updateV2(updatedTask)
    }

    /**
     * Unchecking stores 0 as the completed date rather than null; checking stamps today's date.
     */
    suspend fun updateCheck(id: Int, updatedCheck: Boolean) {
        // Retrieve the current state of the task from the database
        val taskToUpdate = getTask(id)
            ?: throw Exception("Task (id $id) not found")

        // Determine the completed date based on a boolean
        val completedDate: Long =
            if (updatedCheck) CustomDateFormat.localDateToLong(LocalDate.now())
            else 0

        // Update the task with the new check state and completion date
        val updatedTask = taskToUpdate.copy(
            check = updatedCheck,
            completedDate = completedDate,

            )

        // Update the task in the database
        mTaskDao.updateV2(updatedTask)
    }

    /**
     * A null task throws here on the caller's thread, before any database call.
     */
    fun insertTaskAndReturn(task: Task?): ListenableFuture<Long> {
        return mTaskDao.insertAndReturn(task!!)
    }

    fun update(task: Task?) {
        // The non-null assertion runs inside the executor task, so a null task throws on the
        // executor thread, not the caller's.
        AppDatabase.databaseWriteExecutor.execute { mTaskDao.update(task!!) }
    }

    fun updateAllTask(tasks: List<Task>) {
        AppDatabase.databaseWriteExecutor.execute { mTaskDao.updateAll(tasks) }
    }

    fun delete(task: Task?) {
        AppDatabase.databaseWriteExecutor.execute { mTaskDao.delete(task!!) }
    }

    suspend fun deleteV2(task: Task) {
        mTaskDao.deleteV2(task)
    }

}

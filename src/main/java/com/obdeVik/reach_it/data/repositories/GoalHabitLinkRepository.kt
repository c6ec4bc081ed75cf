/*
 * Reads and changes goal-habit links through the DAO from the shared AppDatabase. Each stream
 * method reshapes the DAO's Flow on every emission: one orders a goal's links by habit priority,
 * the other keys synced links by goal id. Insert and both deletes are plain suspending calls.
 */
package com.obdeVik.reach_it.data.repositories

import android.app.Application
import com.obdeVik.reach_it.data.AppDatabase
import com.obdeVik.reach_it.data.dao.GoalHabitLinkDao
import com.obdeVik.reach_it.data.dto.GoalHabitLinkDateStatuses
import com.obdeVik.reach_it.data.model.GoalHabitLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GoalHabitLinkRepository(application: Application) {

    private val goalHabitLinkDao: GoalHabitLinkDao

    init {
        val db = AppDatabase.getInstance(application)
        goalHabitLinkDao = db.goalHabitLinkDao()
    }

    fun getGoalHabitLinkWithHabitDateStatusesList(goalId: Int): Flow<List<GoalHabitLinkDateStatuses>> {
        val goalHabitLinkDateStatusesListFlow = goalHabitLinkDao.getGoalHabitLinkWithHabitDateStatusesList(goalId)
        // The sort runs on each emitted list, so links come out with the highest habit priority
        // first, whatever order the DAO gives.
        return goalHabitLinkDateStatusesListFlow.map { goalHabitLinks ->
            goalHabitLinks.sortedByDescending { it.habit.priority }
        }
    }


    fun getSyncedHabitDateStatusesByGoalIdStream(): Flow<Map<Int, GoalHabitLinkDateStatuses>> {
        val goalHabitLinkDateStatuses = goalHabitLinkDao.getSyncedGoalHabitLinkDateStatuses()

        // associateBy keeps the last entry for a repeated goal id, so when several synced links
        // share a goal, only one is left in the map.
        return goalHabitLinkDateStatuses.map { goalHabitLinkDateStatusesList ->
            goalHabitLinkDateStatusesList.associateBy { it.goalHabitLink.goalId }
        }
    }

    suspend fun insert(goalHabitLink: GoalHabitLink) {
        goalHabitLinkDao.insert(goalHabitLink)
    }

    suspend fun delete(goalId: Int, habitId: Int) {
        goalHabitLinkDao.delete(goalId, habitId)
    }

    suspend fun deleteSyncedGoalHabitLink(goalId: Int, habitId: Int) {
        goalHabitLinkDao.deleteSyncedGoalHabitLink(goalId, habitId)
    }
}

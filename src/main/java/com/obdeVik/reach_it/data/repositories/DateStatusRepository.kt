/*
 * Takes the date-status DAO from the shared AppDatabase and passes each call straight to it: a
 * Flow of one habit's statuses, a LiveData for a date range, and a suspending upsert.
 */
package com.obdeVik.reach_it.data.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import com.obdeVik.reach_it.data.AppDatabase
import com.obdeVik.reach_it.data.dao.DateStatusDao
import com.obdeVik.reach_it.data.model.DateStatus
import kotlinx.coroutines.flow.Flow

class DateStatusRepository(application: Application) {
    private val mDateStatusDao: DateStatusDao

    init {
        // The DAO is fetched once when the repository is built, so every later call goes through
        // that same database instance.
        val db = AppDatabase.getInstance(application)
        mDateStatusDao = db.dateStatusDao()
    }

    fun getDateStatusesByHabitIdStream(habitID: Int): Flow<List<DateStatus>> {
        return mDateStatusDao.getDateStatusesByHabitIdStream(habitID)
    }

    fun getDateStatusesByPeriod(
        startDate: Long,
        endDate: Long
    ): LiveData<List<DateStatus>> {
        return mDateStatusDao.getDateStatusesByPeriod(startDate, endDate)
    }

    suspend fun upsertDateStatus(dateStatus: DateStatus) {
        mDateStatusDao.upsertSuspend(dateStatus)
    }
}

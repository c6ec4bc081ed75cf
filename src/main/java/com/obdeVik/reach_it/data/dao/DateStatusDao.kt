/*
 * Room data access for per-habit date status rows. Writes go through an insert-then-update upsert,
 * and reads come as a Flow per habit, as LiveData for a date range, or as a plain list for one
 * date. The upsert relies on insert ignoring a primary-key clash and returning -1, which is the
 * signal to run update instead.
 */
package com.obdeVik.reach_it.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.obdeVik.reach_it.data.model.DateStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface DateStatusDao {
    /*Insert the status entry; if it already exists (based on the unique composite primary key),
    the insert is ignored and returns -1.
    In that case, update the existing entry.
    * */
    @Transaction
    fun upsert(dateStatus: DateStatus){
        val result = insert(dateStatus)
        if( result == -1L){
            update(dateStatus)
        }
    }

    @Transaction
    suspend fun upsertSuspend(dateStatus: DateStatus){
        val result = insert(dateStatus)
        if( result == -1L){
            update(dateStatus)
        }
    }


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(dateStatus: DateStatus) : Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(dateStatus: DateStatus)

    @Delete
    fun delete(dateStatus: DateStatus)

    @Query("SELECT * FROM dateStatus_table where dateStatus_habitId= :habitId")
    fun getDateStatusesByHabitIdStream(habitId : Int): Flow<List<DateStatus>>

    /**
     * The range leaves out startDate and includes endDate, so with startDate 10 and endDate 20,
     * dates 11 through 20 match.
     */
    @Query("SELECT dateStatus_habitId, dateStatus_date from dateStatus_table WHERE dateStatus_date <= :endDate AND dateStatus_date > :startDate" )
    fun getDateStatusesByPeriod(startDate: Long, endDate: Long): LiveData<List<DateStatus>>

    @Query("SELECT dateStatus_habitId from dateStatus_table WHERE dateStatus_date = :date")
    fun currentDateStatuses(date: Long) : List<DateStatus>
}

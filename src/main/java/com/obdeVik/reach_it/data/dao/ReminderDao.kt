/*
 * Room access to the reminder table: blocking single-row calls, a suspend batch upsert and delete,
 * and reads of one habit's reminders as a list or as LiveData.
 */
package com.obdeVik.reach_it.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obdeVik.reach_it.data.model.Reminder

@Dao
interface ReminderDao {

    @Query("SELECT * FROM reminder")
    fun allReminder(): List<Reminder>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(reminder: Reminder)

    /**
     * REPLACE overwrites rows with matching ids, and the returned row ids follow input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(reminders: List<Reminder>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(reminder: Reminder)

    @Delete
    fun delete(reminder: Reminder)

    @Query("SELECT * FROM reminder WHERE habitId = :habitId")
    suspend fun getRemindersByHabitId(habitId: Int): List<Reminder>

    @Query("SELECT * FROM reminder WHERE habitId = :habitId")
    fun getRemindersByHabitIdObservable(habitId: Int): LiveData<List<Reminder>>

    /**
     * Room expands the list into the IN clause; an empty list deletes nothing.
     */
    @Query("DELETE FROM reminder WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Int>)
}

/*
 * Room DAO for the per-habit date rows: the queries return LiveData lists and the abstract writes
 * are implemented by Room. upsert pairs insert and update so a status can be stored whether or not
 * its habit and date already have a row.
 */
package com.obdeVik.reach_it.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public abstract class DateStatusDao {
    @Query("SELECT * FROM date_table WHERE habitId = :habitId ORDER BY date DESC")
    abstract LiveData<List<DateStatus>> loadDates(int habitId);

    @Query("SELECT * FROM date_table WHERE habitId = :habitId ORDER BY date ASC")
    abstract LiveData<List<DateStatus>> loadDatesAsc(int habitId);

    @Query("SELECT * FROM date_table WHERE date <= :date")
    abstract LiveData<List<DateStatus>> loadToday(long date);

    /**
     * start_date is the later bound: with start_date 100 and end_date 50 this returns status-1
     * rows dated 50 through 100 for every habit.
     */
    @Query("SELECT * FROM date_table WHERE date <= :start_date AND date >= :end_date AND status = 1")
    abstract LiveData<List<DateStatus>> successDates(long start_date, long end_date);

    @Query("SELECT * FROM date_table WHERE habitId = :habitId AND date <= :start_date AND date >= :end_date")
    abstract LiveData<List<DateStatus>> periodStats(int habitId, long start_date, long end_date);

    /**
     * With IGNORE, a row whose habitId and date already exist is kept as it was, and the call
     * returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract long insert(DateStatus dateStatus);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract void update(DateStatus dateStatus);

    @Delete
    abstract void delete(DateStatus dateStatus);

    // Insert the row, or update it when one with the same key already exists
    public void upsert(DateStatus dateStatus) {
        // Example: saving status 1 for a habit and date that already hold status 0 makes insert
        // return -1, so update rewrites the row to status 1.
        long id = insert(dateStatus);
        if (id == -1) {
            update(dateStatus);
        }
    }
}

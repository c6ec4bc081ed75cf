/*
 * Stores reminder rows, grouped by cancelId. LiveData is used for one lookup, and the other
 * queries return rows directly and block the caller.
 */
package com.obdeVik.reach_it.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ReminderDao
{

    @Insert
    void insert(Reminder reminder);

    @Update
    void update(Reminder reminder);

    @Delete
    void delete(Reminder reminder);

    /**
     * Deletes every reminder sharing this cancelId in one statement.
     */
    @Query("DELETE FROM reminder_table WHERE cancelId = :requestId")
    void deleteAll(int requestId);

    @Query("SELECT * FROM reminder_table WHERE cancelId = :requestId")
    LiveData<List<Reminder>> loadReminder(int requestId);

    @Query("SELECT * FROM reminder_table WHERE cancelId = :requestId")
    List<Reminder> allHabitReminder(int requestId);

    @Query("SELECT * FROM reminder_table WHERE id = :id")
    Reminder getReminder(int id);

    @Query("SELECT * FROM reminder_table")
    List<Reminder> allReminder();

    /**
     * Earliest date, then earliest time on that date; returns null when the cancelId has no
     * reminders.
     */
    @Query("SELECT * FROM reminder_table WHERE cancelId = :requestId ORDER BY date ASC, time ASC LIMIT 1")
    Reminder getFirstReminder(int requestId);
}

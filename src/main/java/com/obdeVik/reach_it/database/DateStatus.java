/*
 * Room entity for one habit's status on one date, kept in date_table with habitId and date
 * together as the primary key, so each habit has at most one row per date. Its foreign key to
 * Habit.id cascades deletes, so removing a habit also removes its date rows.
 */
package com.obdeVik.reach_it.database;

import static androidx.room.ForeignKey.CASCADE;

import androidx.room.Entity;
import androidx.room.ForeignKey;

@Entity(tableName = "date_table", primaryKeys = {"habitId", "date"},
        foreignKeys = {@ForeignKey(entity = Habit.class, parentColumns = "id", childColumns = "habitId", onDelete = CASCADE)})

public class DateStatus {
    private long date;
    private int habitId;
    // A status of 1 is what DateStatusDao.successDates selects as a success.
    private int status;

    public DateStatus(long date, int habitId, int status) {
        this.date = date;
        this.habitId = habitId;
        this.status = status;
    }

    public int getHabitId() {
        return habitId;
    }

    public long getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setHabitId(int habitId) {
        this.habitId = habitId;
    }
}

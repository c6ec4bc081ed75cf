/*
 * Reads and writes habit_table. It serves day lists filtered on the when_data text, archived
 * listings, and lookups of habits linked to a goal through the comma-separated goals text. Most
 * reads return LiveData, and getNonLiveHabit returns its row directly.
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
public interface HabitDao
{

    @Insert
    void insert(Habit habit);

    @Update
    void update(Habit habit);

    @Update
    void updateAll(List<Habit> habit);

    @Delete
    void delete(Habit habit);

    /**
     * Unarchived rows (archived 0) come before archived ones, and rows are sorted by name within
     * each group.
     */
    @Query("SELECT * FROM habit_table ORDER BY archived ASC, name ASC")
    LiveData<List<Habit>> getAllHabits();

    @Query("SELECT * FROM habit_table WHERE id = :id")
    LiveData<Habit> getHabit(int id);

    /**
     * Returns the row directly, or null when no habit has this id, blocking the caller until the
     * query ends.
     */
    @Query("SELECT * FROM habit_table WHERE id = :id")
    Habit getNonLiveHabit(int id);

    @Query("SELECT * FROM habit_table WHERE archived=1 ORDER BY archivedDate DESC")
    LiveData<List<Habit>> getArchivedHabits();

    //counts the habits scheduled for monday or with no schedule
    @Query("SELECT Count(*) FROM habit_table WHERE when_data LIKE '%monday%' OR when_data LIKE '[]'")
    LiveData<Integer> countActiveHabits();

    //probably should remove it after when_data
    @Query("SELECT * FROM habit_table WHERE archived=0 AND (when_data LIKE '%monday%' OR when_data LIKE '[]') ORDER BY name DESC")
    LiveData<List<Habit>> getMondayHabits();

    /**
     * LIKE is case-insensitive for ASCII in SQLite, so '%tuesday%' matches any when_data text that
     * contains the day name, and '[]' has no wildcard, so it matches only the exact text []. Each
     * day query also drops archived habits.
     */
    @Query("SELECT * FROM habit_table WHERE archived=0 AND (when_data LIKE '%tuesday%' OR when_data LIKE '[]') ORDER BY name DESC")
    LiveData<List<Habit>> getTuesdayHabits();

    @Query("SELECT * FROM habit_table WHERE archived=0 AND (when_data LIKE '%wednesday%' OR when_data LIKE '[]') ORDER BY name DESC")
    LiveData<List<Habit>> getWednesdayHabits();

    @Query("SELECT * FROM habit_table WHERE archived=0 AND (when_data LIKE '%thursday%' OR when_data LIKE '[]') ORDER BY name DESC")
    LiveData<List<Habit>> getThursdayHabits();

    @Query("SELECT * FROM habit_table WHERE archived=0 AND (when_data LIKE '%friday%' OR when_data LIKE '[]') ORDER BY name DESC")
    LiveData<List<Habit>> getFridayHabits();

    @Query("SELECT * FROM habit_table WHERE archived=0 AND (when_data LIKE '%saturday%' OR when_data LIKE '[]') ORDER BY name DESC")
    LiveData<List<Habit>> getSaturdayHabits();

    @Query("SELECT * FROM habit_table WHERE archived=0 AND (when_data LIKE '%sunday%' OR when_data LIKE '[]') ORDER BY name DESC")
    LiveData<List<Habit>> getSundayHabits();

    /**
     * Wrapping goals in commas makes the match exact per id: for goals '3,12' the text ',3,12,'
     * matches goalId 3 or 12 but not 1 or 13.
     */
    @Query("SELECT * FROM habit_table WHERE ',' || goals || ',' LIKE '%,' || :goalId || ',%'")
    LiveData<List<Habit>> loadRelatedHabits(int goalId);

    /**
     * The recursive CTE splits each goals text into pieces: '3,12' becomes remainder '3,12,', then
     * the piece '3' with remainder '12,', then '12' with remainder '', where it stops. SUM adds
     * one for each piece the IS comparison finds equal to goalId, and with no habit rows at all
     * SUM gives NULL.
     */
    @Query("WITH RECURSIVE split(id, lastChar, remainder) AS (" +
            "                SELECT id, '', goals || ',' FROM habit_table" +
            "                UNION ALL" +
            "                SELECT id," +
            "                SUBSTR(remainder, 0, INSTR(remainder, ','))," +
            "                SUBSTR(remainder, INSTR(remainder, ',')+1)" +
            "                FROM split WHERE remainder<>''" +
            "                )SELECT SUM(lastChar IS :goalId) FROM split")
    LiveData<Integer> countRelatedHabits(int goalId);
}

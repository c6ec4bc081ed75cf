/*
 * Reads and writes goal_table. Lists, counts and cards come back as LiveData, while the UPDATE
 * queries change single columns of one goal by id.
 */
package com.obdeVik.reach_it.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.obdeVik.reach_it.Models.GoalCard;
import com.obdeVik.reach_it.Models.LinkedGoalData;

import java.util.List;

@Dao
public interface GoalDao
{

    //insert
    @Insert
    void insert(Goal goals);

    //update
    @Update
    void update(Goal goals);

    //update multiple goals
    @Update
    void updateAll(List<Goal> goals);

    //delete
    @Delete
    void delete(Goal goals);

    /**
     * Only category 1 rows, earliest target date first, using text order on target_date.
     */
    @Query("SELECT * FROM goal_table WHERE category=1 ORDER BY target_date ASC")
    LiveData<List<Goal>> getActiveGoals();

    @Query("SELECT * FROM goal_table WHERE category=0 ORDER BY target_date DESC")
    LiveData<List<Goal>> getCompletedGoals();

    @Query("SELECT * FROM goal_table WHERE id = :id")
    LiveData<Goal> getGoal(int id);

    /**
     * The filter is on date_created being non-empty, not on category or completed, so finished
     * goals are included too.
     */
    @Query("SELECT name, id, completed, target_date FROM goal_table WHERE date_created <> '' ORDER BY target_date ASC")
    LiveData<List<GoalCard>> getActiveCardGoals();

    /**
     * Uses the completed flag, while getCompletedGoals uses category 0; the two are separate
     * columns and can disagree.
     */
    @Query("SELECT name, id, completed, target_date FROM goal_table WHERE completed = 1 ORDER BY target_date DESC")
    LiveData<List<GoalCard>> getCompletedCardGoals();

    @Query("SELECT name, id FROM goal_table WHERE category=1 ORDER BY name")
    LiveData<List<LinkedGoalData>> getLinkedGoals();

    @Query("SELECT Count(id) FROM goal_table")
    LiveData<Integer> goalCount();

    @Query("SELECT Count(id) FROM goal_table WHERE category = 0")
    LiveData<Integer> successGoal();

    @Query("SELECT  Count(id) FROM goal_table WHERE category = 2")
    LiveData<Integer> unsuccessfulGoal();

    @Query("UPDATE goal_table SET f_task = :task WHERE id = :goalId")
    void updateFTask(String task, int goalId);

    /**
     * The increment runs inside SQL, so no stale read-modify-write happens in Java; an unknown
     * goalId changes no row.
     */
    @Query("UPDATE goal_table SET current_progress = current_progress + 1 WHERE id = :goalId")
    void incrementProgress(int goalId);

    /**
     * Nothing here bounds the value, so repeated calls can take current_progress below zero.
     */
    @Query("UPDATE goal_table SET current_progress = current_progress - 1 WHERE id = :goalId")
    void decrementProgress(int goalId);

    @Query("UPDATE goal_table SET current_progress = :progress WHERE id = :goalId")
    void setProgress(int goalId, int progress);
}

/*
 * Inserts a goal or a task and returns the new row id.
 */
package com.obdeVik.reach_it.database;

import androidx.room.Dao;
import androidx.room.Insert;

@Dao
public interface GoalTaskDao {

    @Insert
    long insertGoal(Goal goal);

    @Insert
    long insertTask(Task task);
}

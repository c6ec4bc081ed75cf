/*
 * Saves a template as one goal with its tasks, habits and goal–habit links in a single
 * transaction. Each insert hands the next step an id: the goal id goes onto every task and link,
 * and the habit ids go back onto the TemplateHabit objects before the links are built. These calls
 * block, so they must run off the main thread.
 */
package com.obdeVik.reach_it.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import com.obdeVik.reach_it.data.dto.TemplateHabit
import com.obdeVik.reach_it.data.dto.toHabit
import com.obdeVik.reach_it.data.model.Goal
import com.obdeVik.reach_it.data.model.GoalHabitLink
import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.data.model.Task

@Dao
interface TemplateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGoal(goal: Goal): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHabits(habits: List<Habit>): Array<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTasks(tasks: List<Task>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGoalHabitLinkList(goalHabitLinkList: List<GoalHabitLink>)

    @Transaction
    fun insertTemplate(goal: Goal, tasks: List<Task>, templateHabits: List<TemplateHabit>){
        val goalId = insertGoal(goal).toInt()

        // Sets goalId on the caller's Task objects before they are inserted.
        tasks.forEach { it.goalId = goalId }

        insertTasks(tasks)

        val habits = templateHabits.map {it.toHabit()}.toList()

        val habitIds = insertHabits(habits)

        // Row ids come back in input order, so index i pairs each TemplateHabit with its new habit
        // id; for example, ids [4, 5] set the first template's id to 4.
        for (i in habitIds.indices){
            templateHabits[i].id = habitIds[i].toInt()
        }

        val habitLinks = templateHabits.map { GoalHabitLink(goalId = goalId, habitId = it.id, linkType = it.linkType, linkTarget = it.linkTarget) }

        if (habitLinks.isNotEmpty()){
            insertGoalHabitLinkList(habitLinks)
        }
    }
}

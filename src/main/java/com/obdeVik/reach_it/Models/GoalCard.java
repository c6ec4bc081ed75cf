package com.obdeVik.reach_it.Models;

import com.obdeVik.reach_it.database.Goal;

/**
 * Mutable holder that joins one Goal with three counters: its habit count, task count and
 * completed-task count. Values arrive through the constructor and can be replaced through the
 * setters. Nothing here checks them against each other, so callers must keep completedTask within
 * taskCount and the counts in step with the Goal.
 */
public class GoalCard {
    private Goal goal;
    private int habitCount;
    private int taskCount;
    /**
     * Stored separately from taskCount, so a progress ratio needs both values and must handle a
     * taskCount of zero.
     */
    private int completedTask;

    public GoalCard(Goal goal, int habitCount, int taskCount, int completedTask) {
        this.goal = goal;
        this.habitCount = habitCount;
        this.taskCount = taskCount;
        this.completedTask = completedTask;
    }

    public Goal getGoal() {
        return goal;
    }

    public void setGoal(Goal goal) {
        this.goal = goal;
    }

    public int getHabitCount() {
        return habitCount;
    }

    public void setHabitCount(int habitCount) {
        this.habitCount = habitCount;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getCompletedTask() {
        return completedTask;
    }

    public void setCompletedTask(int completedTask) {
        this.completedTask = completedTask;
    }
}

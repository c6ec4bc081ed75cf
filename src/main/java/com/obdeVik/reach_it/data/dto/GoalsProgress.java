package com.obdeVik.reach_it.data.dto;

// POJO to hold goal count and completed goal count together
public class GoalsProgress {

    /**
     * Both counts are 0 until their setters are called.
     */
    private int goalCount;
    private int completedGoal;

    public int getGoalCount() {
        return goalCount;
    }

    public void setGoalCount(int goalCount) {
        this.goalCount = goalCount;
    }

    public int getCompletedGoal() {
        return completedGoal;
    }

    public void setCompletedGoal(int completedGoal) {
        this.completedGoal = completedGoal;
    }
}

/*
 * Mutable pair of a goal id and a boolean flag, with plain getters and setters and no validation.
 */
package com.obdeVik.reach_it.Models;

public class LinkedTaskData {
    private int goalId;
    /**
     * Starts as the constructor's value and changes only through setCheck.
     */
    private boolean check;

    public LinkedTaskData(int goalId, boolean check) {
        this.goalId = goalId;
        this.check = check;
    }

    public int getGoalId() {
        return goalId;
    }

    public void setGoalId(int goalId) {
        this.goalId = goalId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

/*
 * Groups a goal with its linked habits, each carrying its own date statuses, and the raw link rows
 * for that goal; all fields start null until set.
 */
package com.obdeVik.reach_it.data.dto;

import com.obdeVik.reach_it.data.model.Goal;
import com.obdeVik.reach_it.data.model.GoalHabitLink;

import java.util.List;

public class GoalHabitsDateStatuses {
  private Goal goal;
  private List<LinkedHabitDateStatuses> habits;
  private List<GoalHabitLink> goalHabitLinks;

  public Goal getGoal() {
    return goal;
  }

  public void setGoal(Goal goal) {
    this.goal = goal;
  }

  public List<LinkedHabitDateStatuses> getHabits() {
    return habits;
  }

  public void setHabits(List<LinkedHabitDateStatuses> habits) {
    this.habits = habits;
  }

  public List<GoalHabitLink> getGoalHabitLinks() {
    return goalHabitLinks;
  }

  public void setGoalHabitLinks(List<GoalHabitLink> goalHabitLinks) {
    this.goalHabitLinks = goalHabitLinks;
  }
}

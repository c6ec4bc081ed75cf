/*
 * Groups one habit with its goal link and the list of date statuses recorded for it. Every field
 * starts null until its setter is called.
 */
package com.obdeVik.reach_it.data.dto;

import com.obdeVik.reach_it.data.model.DateStatus;
import com.obdeVik.reach_it.data.model.GoalHabitLink;
import com.obdeVik.reach_it.data.model.Habit;

import java.util.List;

public class GoalHabitLinkDateStatuses {
  private Habit habit;
  private GoalHabitLink goalHabitLink;
  private List<DateStatus> dateStatuses;

  public GoalHabitLink getGoalHabitLink() {
    return goalHabitLink;
  }

  public void setGoalHabitLink(GoalHabitLink goalHabitLink) {
    this.goalHabitLink = goalHabitLink;
  }

  public List<DateStatus> getDateStatuses() {
    return dateStatuses;
  }

  public void setDateStatuses(List<DateStatus> dateStatuses) {
    this.dateStatuses = dateStatuses;
  }

  public Habit getHabit() {
    return habit;
  }

  public void setHabit(Habit habit) {
    this.habit = habit;
  }
}

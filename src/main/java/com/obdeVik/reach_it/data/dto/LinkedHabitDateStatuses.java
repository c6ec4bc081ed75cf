/*
 * Carries one habit linked to a goal, its date statuses, and the link's type and target. Consumers
 * get the link details without a separate GoalHabitLink lookup.
 */
package com.obdeVik.reach_it.data.dto;

import com.obdeVik.reach_it.data.model.DateStatus;
import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.utilities.HabitLinkType;

import java.util.List;

public class LinkedHabitDateStatuses {
  private Habit habit;
  private List<DateStatus> dateStatuses;
  private HabitLinkType linkType;
  /**
   * Boxed Integer because the link target may be absent; callers must check for null before
   * unboxing.
   */
  private Integer linkTarget;

  public Habit getHabit() {
    return habit;
  }

  public void setHabit(Habit habit) {
    this.habit = habit;
  }

  public List<DateStatus> getDateStatuses() {
    return dateStatuses;
  }

  public void setDateStatuses(List<DateStatus> dateStatuses) {
    this.dateStatuses = dateStatuses;
  }

  public HabitLinkType getLinkType() {
    return linkType;
  }

  public void setLinkType(HabitLinkType linkType) {
    this.linkType = linkType;
  }

  public Integer getLinkTarget() {
    return linkTarget;
  }

  public void setLinkTarget(Integer linkTarget) {
    this.linkTarget = linkTarget;
  }
}

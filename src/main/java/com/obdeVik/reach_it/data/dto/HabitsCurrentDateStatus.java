package com.obdeVik.reach_it.data.dto;

import com.obdeVik.reach_it.data.model.Habit;

/*
This class is a POJO used to hold a habit together with its current date status
@param habit - A single habit
@param status - The current date status value
 */
public class HabitsCurrentDateStatus {
    public Habit habit;
    /**
     * Boxed so it can be null, which is distinct from any real status value.
     */
    public Integer status;
    public HabitsCurrentDateStatus(Habit habit,Integer status) {
        this.habit = habit;
        this.status = status;
    }
}

/*
 * Holds a habit's repeat schedule: frequency type, active weekdays, interval, specific days and
 * period length and unit. It is built from defaults, from a LinkedHabitOption or from a Habit, and
 * in the last two cases the stored specific-days string is parsed into an integer list. equals and
 * hashCode compare frequency type, interval, weekdays and specific days only.
 */
package com.obdeVik.reach_it.data.dto;

import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.utilities.HabitFreqType;
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod;
import com.obdeVik.reach_it.utilities.StringListConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class FrequencyInfo {

    private HabitFreqType frequencyType;
    private boolean[] activeDays;
    private int interval;
    private List<Integer> specificDayList;
    private int periodDays;
    private HabitFrequencySupportedPeriod periodUnit;

    /**
     * Defaults: daily, all seven days active, interval 2 and an empty day list; periodDays is left
     * at 0 and periodUnit at null.
     */
    public FrequencyInfo() {
        this.frequencyType = HabitFreqType.DAILY;
        this.activeDays = new boolean[7];
        Arrays.fill(activeDays, true);
        this.interval = 2;
        this.specificDayList = new ArrayList<>();
    }

    /**
     * Copies the candidate's schedule fields and parses its specific-days string with
     * StringListConverter.
     */
    public FrequencyInfo(LinkedHabitOption habitCandidate) {
        this.frequencyType = habitCandidate.getFrequencyType();
        this.activeDays = habitCandidate.getActiveDays();
        this.interval = habitCandidate.getInterval();
        this.specificDayList = StringListConverter.StringToListInteger(habitCandidate.getSpecificDays());
        this.periodDays = habitCandidate.getPeriodDays();
        this.periodUnit = habitCandidate.getPeriodUnit();
    }

    /**
     * Same field mapping as the LinkedHabitOption constructor, taken from a stored Habit.
     */
    public FrequencyInfo(Habit habit) {
        this.frequencyType = habit.getFrequencyType();
        this.activeDays = habit.getActiveDays();
        this.interval = habit.getInterval();
        this.specificDayList = StringListConverter.StringToListInteger(habit.getSpecificDays());
        this.periodDays = habit.getPeriodDays();
        this.periodUnit = habit.getPeriodUnit();
    }

    public HabitFreqType getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(HabitFreqType frequencyType) {
        this.frequencyType = frequencyType;
    }

    public boolean[] getActiveDays() {
        return activeDays;
    }

    public void setActiveDays(boolean[] activeDays) {
        this.activeDays = activeDays;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public List<Integer> getSpecificDayList() {
        return specificDayList;
    }

    public void setSpecificDayList(List<Integer> specificDayList) {
        this.specificDayList = specificDayList;
    }

    public int getPeriodDays() {
        return periodDays;
    }

    public void setPeriodDays(int periodDays) {
        this.periodDays = periodDays;
    }

    public HabitFrequencySupportedPeriod getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(HabitFrequencySupportedPeriod periodUnit) {
        this.periodUnit = periodUnit;
    }

    /**
     * periodDays and periodUnit are not compared, so two schedules that differ only in period
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FrequencyInfo that = (FrequencyInfo) o;
        return interval == that.interval &&
                frequencyType == that.frequencyType &&
                Arrays.equals(activeDays, that.activeDays) &&
                Objects.equals(specificDayList, that.specificDayList);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, with the array hashed by content, so equal
        // objects give equal hashes.
        int result = Objects.hash(frequencyType, interval, specificDayList);
        result = 31 * result + Arrays.hashCode(activeDays);
        return result;
    }
}

/*
 * Computes completion statistics for one habit from a map of yyyyMMdd date numbers to status
 * values: totals, completions, skips, a summed count for target-based habits, and the current and
 * best streaks. getStats picks a routine by frequency type. The daily, interval and specific-day
 * routines walk scheduled dates backward from today to the start date. The weekly and monthly
 * routines share calculatePeriodStats, which judges whole periods rather than single days. Walking
 * backward lets the current streak be the run of successes seen before the first break, and
 * skipped dates or periods leave the total without breaking or extending a streak.
 */
package com.obdeVik.reach_it.utilities;

import android.util.Log;

import com.obdeVik.reach_it.data.dto.DetailedHabitStats;
import com.obdeVik.reach_it.data.model.Habit;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.TemporalUnit;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HabitStatisticsUtil {
    // Calculate the stats for this habit using the times this habit was completed
    public static DetailedHabitStats getStats(Map<Long, Integer> dateStatusMap, Habit habit){
        // Each branch passes the start date, the type (0 simple, 1 compared against a target) and
        // the target, along with the schedule field that frequency type uses; DAYS_PER_PERIOD goes
        // to the weekly routine only for a WEEK unit and to the monthly routine for any other
        // unit.
        switch (habit.getFrequencyType()){
            case DAILY:
                return activeDaysStats(dateStatusMap, habit.getStartDate(), habit.getType(), habit.getTarget(), habit.getActiveDays());
            case INTERVAL:
                return intervalStats(dateStatusMap, habit.getStartDate(), habit.getType(), habit.getTarget(), habit.getInterval());
            case SPECIFIC_DAYS:
                return specificDaysStats(dateStatusMap, habit.getStartDate(), habit.getType(), habit.getTarget(), habit.getSpecificDays());
            case DAYS_PER_PERIOD:
                if(habit.getPeriodUnit() == HabitFrequencySupportedPeriod.WEEK) {
                    return daysPerWeeklyPeriodStats(dateStatusMap, habit.getStartDate(), habit.getType(), habit.getTarget(), habit.getPeriodDays());
                }else{
                    return daysPerMonthlyPeriodStats(dateStatusMap, habit.getStartDate(), habit.getType(), habit.getTarget(), habit.getPeriodDays());
                }
        }
        // Reached only when the frequency type matches none of the cases, so callers get null
        // then.
        return null;
    }

    // stats for daily habits
    private static DetailedHabitStats activeDaysStats(Map<Long, Integer> dateStatusMap, long startDate, int type, int target, boolean[] activeDays){
        DetailedHabitStats stats = new DetailedHabitStats();
        LocalDate tempDate = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        // startDate is a yyyyMMdd number; it is turned into text and parsed with the same pattern
        // that later turns each visited date back into a map key.
        LocalDate sDate = LocalDate.parse(String.valueOf(startDate), formatter);
        Long tempDateLong = Long.parseLong(tempDate.format(formatter));
        // start from now to first day, not from first day to now
        Long timeSpentFromStartDate = ChronoUnit.DAYS.between(sDate, tempDate);
        // currStreak is the run of consecutive successes met so far while walking backward;
        // stats.currStreak grows only until isBroken is set, so it ends up as the run that reaches
        // today.
        int currStreak = 0;
        // also check if the highest streak is this one
        int bestStreak = 0;
        boolean isBroken = false;
        // The loop runs once per day from today back to the start date inclusive, e.g. a start
        // three days ago gives four passes; with a start in the future the day count is negative
        // and only today is visited before the break.
        while(true){
            // check if this day was scheduled
            if(activeDays[tempDate.getDayOfWeek().getValue()-1]){
                stats.total++;
                // check if this date was completed
                if(dateStatusMap.containsKey(tempDateLong)){
                    Integer currentDateStatus = dateStatusMap.get(tempDateLong);
                    // A key mapped to null counts as status 0.
                    if(currentDateStatus == null){
                        currentDateStatus = 0;
                    }
                    if(type == 0){
                        // habit is simple
                        if(currentDateStatus == Constants.STATUS_SUCCESS){
                            stats.completed++;
                            currStreak++;
                            if(!isBroken){
                                stats.currStreak++;
                            }
                        }else if (currentDateStatus == Constants.STATUS_SKIP){
                            // this habit is skipped
                            stats.total--;
                            stats.skipped++;
                        }else{
                            // habit was not completed
                            bestStreak = Math.max(currStreak, bestStreak);
                            currStreak = 0;
                            isBroken = true;
                        }
                    }else if(type == 1){
                        // habit is complex
                        if(currentDateStatus >= target){
                            stats.completed++;
                            currStreak++;
                            // count sums the recorded values of target-based habits, below-target
                            // days included, but skipped days are left out.
                            stats.count += currentDateStatus;
                            if(!isBroken){
                                stats.currStreak++;
                            }
                        }else if (currentDateStatus == Constants.STATUS_SKIP){
                            // this habit is skipped
                            stats.total--;
                            stats.skipped++;
                        }else {
                            bestStreak = Math.max(currStreak, bestStreak);
                            stats.count += currentDateStatus;
                            currStreak = 0;
                            isBroken = true;
                        }
                    }
                }else{
                    // NO EXISTING STATUS FOR THE DATE, HABIT WAS MISSED
                    bestStreak = Math.max(currStreak, bestStreak);
                    currStreak = 0;
                    // A missing record for today does not break the current streak, since the day
                    // may still be completed, though currStreak still restarts at zero.
                    if(!tempDate.isEqual(LocalDate.now())) {
                        isBroken = true;
                    }
                }
            }
            // subtract one day from date, and change it back to the yyyyMMdd long
            tempDate = tempDate.minusDays(1);
            tempDateLong = Long.parseLong(tempDate.format(formatter));
            timeSpentFromStartDate = timeSpentFromStartDate-1;

            // Breaking only after the counter goes negative makes the start date itself the last
            // day visited.
            if(timeSpentFromStartDate < 0){
                break;
            }
        }
        // The run still open when the walk reaches the start date has not been compared yet, so it
        // is folded into the best streak here.
        bestStreak = Math.max(currStreak, bestStreak);
        stats.bestStreak = bestStreak;
        return stats;
    }


    /**
     * Visits only the dates that lie a whole number of intervals after the start date, newest
     * first, with the same per-date rules as activeDaysStats; interval must be positive, since
     * zero makes the remainder below throw ArithmeticException.
     */
    private static DetailedHabitStats intervalStats(Map<Long, Integer> dateStatusMap, long startDate, int type, int target, int interval){
        DetailedHabitStats stats = new DetailedHabitStats();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        LocalDate sDate = LocalDate.parse(String.valueOf(startDate), formatter);
        LocalDate tempDate = LocalDate.now();
        // Example: a start ten days ago with interval 3 gives 10 % 3 = 1, so the walk begins
        // yesterday and then visits the days 6, 3 and 0 days after the start, four dates in all.
        Long timeSpentFromStartDate = ChronoUnit.DAYS.between(sDate, tempDate);

        // move back to the most recent scheduled day
        tempDate = tempDate.minusDays(timeSpentFromStartDate % interval);

        Long tempDateLong = Long.parseLong(tempDate.format(formatter));

        int currStreak = 0;
        int bestStreak = 0;
        boolean isBroken = false;

        // yyyyMMdd numbers sort in date order, so this numeric test stops once the walk passes the
        // start date; for a start in the future the shifted date is still before it and the loop
        // does not run.
        while(tempDateLong >= startDate){
            stats.total++;
            if(dateStatusMap.containsKey(tempDateLong)){
                Integer currentDateStatus = dateStatusMap.get(tempDateLong);
                if(currentDateStatus == null){
                    currentDateStatus = 0;
                }
                if(type == 0){
                    // habit is simple
                    if(currentDateStatus == Constants.STATUS_SUCCESS){
                        stats.completed++;
                        currStreak++;
                        if(!isBroken){
                            stats.currStreak++;
                        }
                    }else if (currentDateStatus == Constants.STATUS_SKIP){
                        // this habit is skipped
                        stats.total--;
                        stats.skipped++;
                    }else{
                        // habit was not completed
                        bestStreak = Math.max(currStreak, bestStreak);
                        currStreak = 0;
                        isBroken = true;
                    }
                }else if(type == 1){
                    // habit is complex
                    if(currentDateStatus >= target){
                        stats.completed++;
                        currStreak++;
                        stats.count += currentDateStatus;
                        if(!isBroken){
                            stats.currStreak++;
                        }
                    }else if (currentDateStatus == Constants.STATUS_SKIP){
                        // this habit is skipped
                        stats.total--;
                        stats.skipped++;
                    }else {
                        bestStreak = Math.max(currStreak, bestStreak);
                        stats.count += currentDateStatus;
                        currStreak = 0;
                        isBroken = true;
                    }
                }
            }else{
                // NO EXISTING STATUS FOR THE DATE, HABIT WAS MISSED
                bestStreak = Math.max(currStreak, bestStreak);
                currStreak = 0;
                // Today matches here only when today is itself a scheduled date.
                if(!tempDate.isEqual(LocalDate.now())) {
                    isBroken = true;
                }
            }
            tempDate = tempDate.minusDays(interval);
            tempDateLong = Long.parseLong(tempDate.format(formatter));
        }

        bestStreak = Math.max(currStreak, bestStreak);
        stats.bestStreak = bestStreak;
        return stats;
    }


    // stats for days_per_week habits
    private static DetailedHabitStats daysPerWeeklyPeriodStats(Map<Long, Integer> dateStatusMap, long startDate, int type, int target, int periodDays){
        // previousOrSame(SUNDAY) makes each week run Sunday through Saturday, and 7 fixes the
        // period length.
        TemporalAdjuster adjuster = TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY);
        TemporalUnit unit = ChronoUnit.WEEKS;
        int daysInPeriod = 7;
        return calculatePeriodStats(dateStatusMap, startDate, type, target, periodDays, adjuster, unit, daysInPeriod);
    }

    // stats for days_per_month habits
    private static DetailedHabitStats daysPerMonthlyPeriodStats(Map<Long, Integer> dateStatusMap, long startDate, int type, int target, int periodDays){
        TemporalAdjuster adjuster = TemporalAdjusters.firstDayOfMonth();
        TemporalUnit unit = ChronoUnit.MONTHS;
        // null tells calculatePeriodStats to use the length of each visited month, such as 28 or
        // 31.
        Integer daysInPeriod = null;
        return calculatePeriodStats(dateStatusMap, startDate, type, target, periodDays, adjuster, unit, daysInPeriod);
    }


    // Stats for specific_days habit
    private static DetailedHabitStats specificDaysStats(Map<Long, Integer> dateStatusMap, long startDate, int type, int target, String specificDaysString) {
        LocalDate start = CustomDateFormat.longToLocalDate(startDate);
        DetailedHabitStats stats = new DetailedHabitStats();
        // The day-of-month list is parsed from the stored string and then reversed in place, so
        // each month's days are checked latest first, matching the backward walk that the streaks
        // rely on.
        List<Integer> specificDays = StringListConverter.StringToListInteger(specificDaysString);

        // reverse specificDays so that the first item is the largest number
        Collections.reverse(specificDays);
        LocalDate today = LocalDate.now();
        LocalDate currentDateLoop = today;

        // return an empty stats object if the start date was in the future
        if(currentDateLoop.isBefore(start)){
            return stats;
        }

        int currStreak = 0;
        // also check if the highest streak is this one
        int bestStreak = 0;
        boolean isBroken = false;
        // Each pass handles one calendar month, starting with the current one and moving back
        // until it passes the start month.
        while(true){
            // each iteration looks at dates for one month
            if(ChronoUnit.MONTHS.between(YearMonth.from(start), YearMonth.from(currentDateLoop)) < 0){
                // if current month is before start month, done counting -> finish
                break;
            }
            for (Integer specificDay : specificDays) {
                // each iteration looks at one date

                // null marker check
                if (specificDay == null) {
                    break;
                }
                // check if specificDay exists in this month and if it is not passed the current month
                int daysInCurMonth = YearMonth.from(currentDateLoop).atEndOfMonth().getDayOfMonth();
                // E.g. day 31 in a 30-day month, or 29 in a non-leap February, is not scheduled
                // that month and is passed over.
                if(specificDay > daysInCurMonth){
                    continue;
                }
                LocalDate newDay = currentDateLoop.withDayOfMonth(specificDay);
                // Days later this month than today have not happened yet, so they are not counted.
                if(newDay.isAfter(today)){
                    continue;
                }
                if(newDay.isBefore(start)){
                    // break rather than continue, because every remaining day is smaller and so
                    // also before the start; the outer loop then ends at its next month check.
                    break;
                }

                stats.total++;
                Long dateLong = CustomDateFormat.localDateToLong(newDay);

                // check if its completed
                if(dateStatusMap.containsKey(dateLong)){
                    Integer currentDateStatus = dateStatusMap.get(dateLong);
                    if(currentDateStatus == null){
                        currentDateStatus = 0;
                    }
                    if(type == 0){
                        // habit is simple
                        if(currentDateStatus == Constants.STATUS_SUCCESS){
                            stats.completed++;
                            currStreak++;
                            if(!isBroken){
                                stats.currStreak++;
                            }
                        }else if (currentDateStatus == Constants.STATUS_SKIP){
                            // this habit is skipped
                            stats.total--;
                            stats.skipped++;
                        }else{
                            // habit was not completed
                            bestStreak = Math.max(currStreak, bestStreak);
                            currStreak = 0;
                            isBroken = true;
                        }
                    }else if(type == 1){
                        // habit is complex
                        if(currentDateStatus >= target){
                            stats.completed++;
                            currStreak++;
                            stats.count += currentDateStatus;
                            if(!isBroken){
                                stats.currStreak++;
                            }
                        }else if (currentDateStatus == Constants.STATUS_SKIP){
                            // this habit is skipped
                            stats.total--;
                            stats.skipped++;
                        }else {
                            bestStreak = Math.max(currStreak, bestStreak);
                            stats.count += currentDateStatus;
                            currStreak = 0;
                            isBroken = true;
                        }
                    }
                }else{
                    // NO EXISTING STATUS FOR THE DATE, HABIT WAS MISSED
                    bestStreak = Math.max(currStreak, bestStreak);
                    currStreak = 0;
                    // As in the other routines, an unrecorded scheduled day that is today leaves
                    // the current streak unbroken.
                    if(!newDay.isEqual(today)) {
                        isBroken = true;
                    }
                }
            }
            // subtract one month
            currentDateLoop = currentDateLoop.minusMonths(1);
        }
        bestStreak = Math.max(currStreak, bestStreak);
        stats.bestStreak = bestStreak;
        return stats;
    }


    //daysInPeriod means in that period, how many days to assume there are - if null, it is considered variable, and the lengthOfMonth will be calculated
    private static DetailedHabitStats calculatePeriodStats(Map<Long, Integer> dateStatusMap, long startDate, int type, int target, int periodDays, TemporalAdjuster adjuster, TemporalUnit unit, Integer initialDaysInPeriod){
        // A period counts as completed when at least periodDays of its days are completed, and the
        // streaks count consecutive completed periods, newest first.
        DetailedHabitStats stats = new DetailedHabitStats();
        LocalDate sDate = CustomDateFormat.longToLocalDate(startDate);
        LocalDate tempDate = LocalDate.now();

        // An unsupported unit gives 0 here, so only the current period is evaluated.
        long weeksBetween = getTimeBetween(unit, sDate, tempDate);

        int currStreak = 0;
        boolean isBroken = false;
        // j == 0 is the period containing today; the loop covers getTimeBetween + 1 periods,
        // stepping back one unit each pass.
        for(int j=0; j <= weeksBetween; j++){
            stats.total++;
            // Each period begins at the adjuster's date, the Sunday on or before tempDate or the
            // first of its month.
            LocalDate startOfWeek = tempDate.with(adjuster);
            int completedDays = 0;
            int skippedDays = 0;

            int daysInPeriod;
            if(initialDaysInPeriod == null){
                // The month length comes from tempDate, which lies in the month being visited.
                daysInPeriod = tempDate.lengthOfMonth();
            }else{
                daysInPeriod = initialDaysInPeriod;
            }

            for(int i = 0;i < daysInPeriod;i++){
                // Every day of the period is read, including days after today in the current
                // period; a day with no entry reads as 0.
                long dateLong = CustomDateFormat.localDateToLong(startOfWeek.plusDays(i));
                Integer currentDateStatus = dateStatusMap.get(dateLong);
                if(currentDateStatus == null){
                    currentDateStatus = 0;
                }

                if(isCompleted(currentDateStatus, type, target)){
                    completedDays++;
                }

                if(currentDateStatus == Constants.STATUS_SKIP){
                    // check if day is skipped
                    skippedDays++;
                }
                // for complex habit, add the day's count to the total -> but skip if day is skipped
                if(!(currentDateStatus == Constants.STATUS_SKIP) && type == 1){
                    // count adds the raw values of all non-skipped days of target-based habits,
                    // including 0 for days without an entry.
                    stats.count += currentDateStatus;
                }

            }
            if(completedDays >= periodDays){
                // this period was completed
                stats.completed++;
                if(!isBroken){
                    stats.currStreak++;
                }
                currStreak++;
            }else {
                // Example: periodDays 3 with 2 completed days and 1 skipped day makes a skipped
                // period, dropped from the total without touching the streaks; a short current
                // period is only dropped from the total, because it can still be finished.
                if(completedDays + skippedDays >= periodDays){
                    stats.skipped++;
                    stats.total--;
                }else if(j == 0){
                    // current period is still in progress
                    stats.total--;
                }else{
                    // period was not completed
                    stats.bestStreak = Math.max(stats.bestStreak, currStreak);
                    currStreak = 0;
                    isBroken = true;
                }
            }
            // minus(1, unit) steps back one week or one month, and the adjuster then finds that
            // period's first day again.
            tempDate = tempDate.minus(1, unit);
        }

        // The run still open at the oldest period is folded into the best streak.
        stats.bestStreak = Math.max(stats.bestStreak, currStreak);
        return stats;
    }

    /**
     * Type 1 compares the day's value with target; any other type needs exactly STATUS_SUCCESS.
     */
    private static boolean isCompleted(Integer currentDateStatus, int type, int target){
        if(type == 1){
            return currentDateStatus >= target;
        }else{
            return currentDateStatus == Constants.STATUS_SUCCESS;
        }
    }

    /**
     * Delegates the period count to DateUtil for weeks and months; any other unit is logged and
     * gives 0.
     */
    private static long getTimeBetween(TemporalUnit unit, LocalDate start, LocalDate end){
        if (unit == ChronoUnit.WEEKS) {
            return DateUtil.getWeeksBetween(start, end);
        } else if (unit == ChronoUnit.MONTHS) {
            return DateUtil.getMonthsBetween(start, end);
        }else{
            Log.e("HabitStatistics", "Invalid temporal unit: " + unit);
            return 0;
        }
    }
}

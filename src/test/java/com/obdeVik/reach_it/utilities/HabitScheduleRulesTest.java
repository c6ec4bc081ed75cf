package com.obdeVik.reach_it.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obdeVik.reach_it.data.dto.DetailedHabitStats;
import com.obdeVik.reach_it.data.dto.HabitDateStatuses;
import com.obdeVik.reach_it.data.model.DateStatus;
import com.obdeVik.reach_it.data.model.Habit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Which dates a habit is due on, and the streaks and rates counted from its date statuses. */
@RunWith(RobolectricTestRunner.class)
public class HabitScheduleRulesTest {

    private static Habit habit(int type, int target, LocalDate start, HabitFreqType frequency) {
        Habit habit = new Habit("h", type, CustomDateFormat.localDateToLong(start));
        habit.setTargetAndUnit(target, "");
        habit.setFrequencyType(frequency);
        return habit;
    }

    private static boolean due(Habit habit, LocalDate date, List<DateStatus> statuses) {
        return new HabitDateStatuses(habit, statuses).isActive(date);
    }

    private static DateStatus status(LocalDate date, int status) {
        return new DateStatus(CustomDateFormat.localDateToLong(date), 1, status);
    }

    @Test
    public void dueDatesForEachFrequencyKind() {
        LocalDate monday = LocalDate.of(2024, 1, 1);
        List<DateStatus> none = new ArrayList<>();

        Habit weekdays = habit(0, 0, monday, HabitFreqType.DAILY);
        weekdays.setActiveDays(new boolean[]{true, false, true, false, false, false, false});
        assertTrue(due(weekdays, monday, none));
        assertFalse(due(weekdays, monday.plusDays(1), none));
        assertTrue(due(weekdays, monday.plusDays(9), none));
        assertFalse(due(weekdays, monday.minusDays(5), none)); // before the start date

        Habit everyThreeDays = habit(0, 0, monday, HabitFreqType.INTERVAL);
        everyThreeDays.setInterval(3);
        assertTrue(due(everyThreeDays, monday.plusDays(6), none));
        assertFalse(due(everyThreeDays, monday.plusDays(7), none));

        Habit daysOfMonth = habit(0, 0, monday, HabitFreqType.SPECIFIC_DAYS);
        daysOfMonth.setSpecificDays("1, 15");
        assertTrue(due(daysOfMonth, LocalDate.of(2024, 2, 15), none));
        assertFalse(due(daysOfMonth, LocalDate.of(2024, 2, 14), none));

        // Two days a week (Sunday to Saturday): once two are done, the week's other days are not due.
        Habit twicePerWeek = habit(1, 5, monday, HabitFreqType.DAYS_PER_PERIOD);
        twicePerWeek.setPeriodDays(2);
        List<DateStatus> week = new ArrayList<>();
        week.add(status(LocalDate.of(2024, 1, 8), 5));
        week.add(status(LocalDate.of(2024, 1, 9), -2));
        assertFalse(due(twicePerWeek, LocalDate.of(2024, 1, 11), week));
        assertTrue(due(twicePerWeek, LocalDate.of(2024, 1, 8), week));
        assertTrue(due(twicePerWeek, LocalDate.of(2024, 1, 14), week));
        week.set(0, status(LocalDate.of(2024, 1, 8), 4)); // under target: not done
        assertTrue(due(twicePerWeek, LocalDate.of(2024, 1, 11), week));

        Habit oncePerMonth = habit(0, 0, monday, HabitFreqType.DAYS_PER_PERIOD);
        oncePerMonth.setPeriodUnit(HabitFrequencySupportedPeriod.MONTH);
        List<DateStatus> month = new ArrayList<>();
        month.add(status(LocalDate.of(2024, 2, 3), 1));
        assertFalse(due(oncePerMonth, LocalDate.of(2024, 2, 20), month));
        assertTrue(due(oncePerMonth, LocalDate.of(2024, 3, 1), month));
    }

    private static Map<Long, Integer> statuses(LocalDate today, int... daysAgoAndStatus) {
        Map<Long, Integer> map = new HashMap<>();
        for (int i = 0; i < daysAgoAndStatus.length; i += 2) {
            map.put(CustomDateFormat.localDateToLong(today.minusDays(daysAgoAndStatus[i])), daysAgoAndStatus[i + 1]);
        }
        return map;
    }

    private static void assertStats(DetailedHabitStats stats, int total, int completed, int skipped, int currStreak, int bestStreak) {
        assertEquals("total", total, stats.total);
        assertEquals("completed", completed, stats.completed);
        assertEquals("skipped", skipped, stats.skipped);
        assertEquals("current streak", currStreak, stats.currStreak);
        assertEquals("best streak", bestStreak, stats.bestStreak);
    }

    @Test
    public void streaksAndRatesForEachFrequencyKind() {
        LocalDate today = LocalDate.now();

        // Daily yes/no habit over six days: today not done yet does not break the current streak,
        // a skip leaves the total and the streak alone, a missing day breaks it.
        Habit daily = habit(0, 0, today.minusDays(5), HabitFreqType.DAILY);
        assertStats(HabitStatisticsUtil.getStats(statuses(today, 1, 1, 2, 0, 3, -2, 4, 1, 5, 1), daily),
                5, 3, 1, 1, 2);

        // Every two days with a target of 5: 3 of 5 is a miss; the counts add up.
        Habit interval = habit(1, 5, today.minusDays(6), HabitFreqType.INTERVAL);
        interval.setInterval(2);
        DetailedHabitStats intervalStats = HabitStatisticsUtil.getStats(statuses(today, 2, 5, 4, 3, 6, 6), interval);
        assertStats(intervalStats, 4, 2, 0, 1, 1);
        assertEquals(14, intervalStats.count);

        // Days of the month: only the listed days since the start count.
        LocalDate start = today.minusMonths(1).withDayOfMonth(1);
        Habit specific = habit(0, 0, start, HabitFreqType.SPECIFIC_DAYS);
        specific.setSpecificDays(String.valueOf(1));
        Map<Long, Integer> firsts = new HashMap<>();
        firsts.put(CustomDateFormat.localDateToLong(start), 1);
        firsts.put(CustomDateFormat.localDateToLong(today.withDayOfMonth(1)), 1);
        assertStats(HabitStatisticsUtil.getStats(firsts, specific), 2, 2, 0, 2, 2);

        // Twice a week: last week one done and one skipped counts as skipped, this week two done.
        LocalDate sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        Habit weekly = habit(0, 0, sunday.minusDays(7), HabitFreqType.DAYS_PER_PERIOD);
        weekly.setPeriodDays(2);
        Map<Long, Integer> weeks = new HashMap<>();
        weeks.put(CustomDateFormat.localDateToLong(sunday.minusDays(6)), 1);
        weeks.put(CustomDateFormat.localDateToLong(sunday.minusDays(5)), -2);
        weeks.put(CustomDateFormat.localDateToLong(sunday), 1);
        weeks.put(CustomDateFormat.localDateToLong(sunday.plusDays(1)), 1);
        assertStats(HabitStatisticsUtil.getStats(weeks, weekly), 1, 1, 1, 1, 1);

        // Last week both done, this week one of two so far: the open week neither counts nor breaks the streak.
        weeks.put(CustomDateFormat.localDateToLong(sunday.minusDays(5)), 1);
        weeks.remove(CustomDateFormat.localDateToLong(sunday.plusDays(1)));
        assertStats(HabitStatisticsUtil.getStats(weeks, weekly), 1, 1, 0, 1, 1);
    }
}

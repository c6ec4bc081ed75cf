/*
 * Pins down the three next-reminder resolvers for daily or days-per-period, interval, and
 * specific-days-of-month habits. Each call passes a start date, a reminder time in seconds after
 * midnight, the frequency's own parameter where it has one, and a fixed today and now, so the
 * results never depend on the real clock. Each resolver returns the next LocalDateTime, or null
 * when there is no day to remind on.
 */
package com.obdeVik.reach_it.notifications;

import static com.obdeVik.reach_it.notifications.HabitReminderTimeResolver.getNextAlarmTimeForFrequencyDailyOrDaysPerPeriod;
import static com.obdeVik.reach_it.notifications.HabitReminderTimeResolver.getNextAlarmTimeForFrequencyInterval;
import static com.obdeVik.reach_it.notifications.HabitReminderTimeResolver.getNextAlarmTimeForFrequencySpecific;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;

/** Next reminder time for each kind of habit frequency; "now" is 10 March 2026, 09:00. */
public class HabitReminderTimeResolverTest {
    private static final LocalDate TODAY = LocalDate.of(2026, 3, 10);
    private static final LocalTime NOW = LocalTime.of(9, 0);
    private static final int EIGHT = 8 * 3600;
    /**
     * At NOW, 09:00, TEN (36000 seconds, 10:00) is still ahead today and EIGHT (28800 seconds,
     * 08:00) has passed.
     */
    private static final int TEN = 10 * 3600;

    @Test
    public void dailyAndDaysPerPeriodRemindTodayTomorrowOrOnTheStartDate() {
        // Started three days ago with 10:00 still to come, so today.
        assertEquals(TODAY.atTime(10, 0), getNextAlarmTimeForFrequencyDailyOrDaysPerPeriod(TODAY.minusDays(3), TEN, TODAY, NOW));
        // Same start with 08:00 already past, so tomorrow.
        assertEquals(TODAY.plusDays(1).atTime(8, 0), getNextAlarmTimeForFrequencyDailyOrDaysPerPeriod(TODAY.minusDays(3), EIGHT, TODAY, NOW));
        // A start five days on wins, even though 08:00 is earlier than now, since it falls on a
        // later day.
        assertEquals(TODAY.plusDays(5).atTime(8, 0), getNextAlarmTimeForFrequencyDailyOrDaysPerPeriod(TODAY.plusDays(5), EIGHT, TODAY, NOW));
    }

    @Test
    public void intervalRemindsOnTheNextDayOfTheCycleFromTheStartDate() {
        // Started on the 6th, every 3 days: the 9th, 12th, ...
        assertEquals(LocalDate.of(2026, 3, 12).atTime(8, 0), getNextAlarmTimeForFrequencyInterval(LocalDate.of(2026, 3, 6), EIGHT, 3, TODAY, NOW));
        // Started on the 7th: today is a day of the cycle, later today or three days on once passed.
        assertEquals(TODAY.atTime(10, 0), getNextAlarmTimeForFrequencyInterval(LocalDate.of(2026, 3, 7), TEN, 3, TODAY, NOW));
        // The cycle from the 7th gives the 7th, 10th and 13th; 08:00 has passed today, so the
        // 13th.
        assertEquals(LocalDate.of(2026, 3, 13).atTime(8, 0), getNextAlarmTimeForFrequencyInterval(LocalDate.of(2026, 3, 7), EIGHT, 3, TODAY, NOW));
        // A start in the future is itself the first day of the cycle.
        assertEquals(LocalDate.of(2026, 3, 20).atTime(8, 0), getNextAlarmTimeForFrequencyInterval(LocalDate.of(2026, 3, 20), EIGHT, 3, TODAY, NOW));
    }

    @Test
    public void specificDaysRemindOnTheNextChosenDayOfTheMonth() {
        // The 5th has gone this month, so the 20th is next.
        assertEquals(LocalDate.of(2026, 3, 20).atTime(8, 0), getNextAlarmTimeForFrequencySpecific(TODAY, EIGHT, Arrays.asList(5, 20), TODAY, NOW));
        // Today, the 10th, is chosen and 10:00 is still ahead.
        assertEquals(TODAY.atTime(10, 0), getNextAlarmTimeForFrequencySpecific(TODAY, TEN, Arrays.asList(10, 20), TODAY, NOW));
        // All chosen days passed: the first one next month.
        assertEquals(LocalDate.of(2026, 4, 5).atTime(8, 0), getNextAlarmTimeForFrequencySpecific(TODAY, EIGHT, Arrays.asList(5, 10), TODAY, NOW));
        // The 31st does not exist in April, so May's.
        LocalDate april15 = LocalDate.of(2026, 4, 15);
        // Asked on 15 April, with April's 30 days, the search moves on to May.
        assertEquals(LocalDate.of(2026, 5, 31).atTime(8, 0), getNextAlarmTimeForFrequencySpecific(april15, EIGHT, Collections.singletonList(31), april15, NOW));
        // With no days chosen there is nothing to resolve, so null.
        assertNull(getNextAlarmTimeForFrequencySpecific(TODAY, EIGHT, Collections.emptyList(), TODAY, NOW));
    }
}

/*
 * Computes the next time a habit reminder should fire for daily, interval and specific-day
 * schedules. The inputs are the habit's start date, the reminder's time of day in seconds since
 * midnight, and a current date and time passed in by the caller. The methods read no clock, so
 * each result depends only on the arguments.
 */
package com.obdeVik.reach_it.notifications;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.List;

public class HabitReminderTimeResolver {

    public static LocalDateTime getNextAlarmTimeForFrequencyDailyOrDaysPerPeriod
            (LocalDate createDate, int reminderTime, LocalDate currentDate, LocalTime currentTime)
    {
        // reminderTime must lie in 0 to 86399, else ofSecondOfDay throws; 27000 gives 07:30.
        LocalTime alarmTime = LocalTime.ofSecondOfDay(reminderTime);

        if (createDate.isAfter(currentDate))
            return createDate.atTime(alarmTime);

        LocalDateTime resultTime = currentDate.atTime(alarmTime);
        // An alarm time equal to the current time stays on today; only a strictly earlier one
        // moves to tomorrow.
        return alarmTime.isBefore(currentTime) ?
                resultTime.plusDays(1) : resultTime;
    }

    public static LocalDateTime getNextAlarmTimeForFrequencyInterval
            (LocalDate createDate, int reminderTime, int interval,
             LocalDate currentDate, LocalTime currentTime)
    {
        LocalTime alarmTime = LocalTime.ofSecondOfDay(reminderTime);

        if (createDate.isBefore(currentDate))
        {
            int daysDifference = (int)ChronoUnit.DAYS.between(createDate, currentDate);
            // Start on the 1st, interval 3, today the 5th: the difference 4 leaves rest 1, so the
            // alarm goes 2 days ahead to the 7th. Interval must be above zero for the modulo.
            int daysRest = daysDifference % interval;

            if (daysRest > 0)
                return currentDate.plusDays(interval - daysRest).atTime(alarmTime);
            else
                return alarmTime.isBefore(currentTime) ?
                        currentDate.plusDays(interval).atTime(alarmTime) :
                        currentDate.atTime(alarmTime);
        }

        if (createDate.isAfter(currentDate))
                return createDate.atTime(alarmTime);
        else {
            return alarmTime.isBefore(currentTime) ?
                    currentDate.plusDays(interval).atTime(alarmTime) :
                    currentDate.atTime(alarmTime);
        }
    }

    public static LocalDateTime getNextAlarmTimeForFrequencySpecific
            (LocalDate createDate, int reminderTime, List<Integer> specificDays,
             LocalDate currentDate, LocalTime currentTime)
    {
        if (specificDays.isEmpty())
            return null;

        LocalTime alarmTime = LocalTime.ofSecondOfDay(reminderTime);

        // The search starts from the later of the start date and today; specificDays is read as
        // ascending days of the month, since the loop stops at the first day too large for the
        // month.
        if (!createDate.isAfter(currentDate))
            createDate = currentDate;

        for (Integer day : specificDays)
        {
            if (day <= createDate.getDayOfMonth())
            {
                // the current time only matters when the start date is today
                if (day == createDate.getDayOfMonth() &&
                        (createDate.isAfter(currentDate) || alarmTime.isAfter(currentTime)))
                    return createDate.atTime(alarmTime);

                continue;
            }

            if (day <= createDate.lengthOfMonth())
                return createDate.withDayOfMonth(day).atTime(alarmTime);

            break;
        }

        // if all of the chosen days passed
        LocalDate firstDateOfNextMonth = createDate.plusMonths(1);

        // plusMonths clamps to the month's end: from Jan 31 with days [31] it gives Feb 28, and
        // since 31 exceeds 28 it moves on so the result is Mar 31.
        if (specificDays.get(0) > firstDateOfNextMonth.lengthOfMonth())
            firstDateOfNextMonth = firstDateOfNextMonth.plusMonths(1); // if the first day doesn't exist in the next month

        return firstDateOfNextMonth.withDayOfMonth(specificDays.get(0)).atTime(alarmTime);
    }
}

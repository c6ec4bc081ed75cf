package com.obdeVik.reach_it.utilities;

import java.time.DayOfWeek;
import java.time.LocalDate;

public class PeriodUtil {

    // Returns the first (Sunday) and last dates of the week containing the date, as longs
    public static long[] getStartAndEndDateOfTheWeekFromDate(LocalDate date) {

        long[] dates = new long[2];
        // move back to sunday
        int weekday = date.getDayOfWeek().getValue();
        if (weekday != DayOfWeek.SUNDAY.getValue()) {
            date = date.minusDays(weekday);
        }
        dates[0] = CustomDateFormat.localDateToLong(date);
        date = date.plusDays(6);
        dates[1] = CustomDateFormat.localDateToLong(date);
        return dates;
    }

    public static long[] getWeekDatesFromADate(LocalDate date) {
        long[] dates = new long[7];
        // move back to sunday
        int weekday = date.getDayOfWeek().getValue();
        if (weekday != DayOfWeek.SUNDAY.getValue()) {
            date = date.minusDays(weekday);
        }
        for (int i = 0; i < 7; i++) {
            dates[i] = CustomDateFormat.localDateToLong(date);
            date = date.plusDays(1);
        }
        return dates;
    }
}

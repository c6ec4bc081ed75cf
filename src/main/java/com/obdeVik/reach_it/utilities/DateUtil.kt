package com.obdeVik.reach_it.utilities

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

class DateUtil {
    companion object {
        @JvmStatic
        //Returns the number of whole weeks from the Sunday on or before startDate to endDate, or -1 if invalid
        fun getWeeksBetween(startDate: LocalDate, endDate: LocalDate): Long {
            if (startDate.isAfter(endDate)) return -1L

            // Counting from the week's Sunday means a Saturday start and a following Sunday end
            // gives 1.
            val startOfWeek = startDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
            return ChronoUnit.WEEKS.between(startOfWeek, endDate)
        }

        @JvmStatic
        //Returns the number of whole months from the first day of startDate's month to endDate, or -1 if invalid
        fun getMonthsBetween(startDate: LocalDate, endDate: LocalDate): Long {
            if (startDate.isAfter(endDate)) return -1L
            // Counting from the 1st means Jan 31 to Feb 1 gives 1.
            val firstMonth = startDate.with(TemporalAdjusters.firstDayOfMonth())
            return ChronoUnit.MONTHS.between(firstMonth, endDate)
        }
    }
}

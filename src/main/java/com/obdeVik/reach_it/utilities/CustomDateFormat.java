/*
 * Converts dates between LocalDate and three other forms. These are yyyyMMdd numbers, fixed
 * US-English "MMM dd, yyyy" strings, and display strings in the app's chosen locale. Display
 * formatting takes its locale from getCurrentLocale, which prefers the first per-app locale set
 * through AppCompatDelegate and otherwise uses the system default. Most formatting and parsing
 * methods catch errors and return a fallback such as "", "-", 0 or the input itself.
 * localDateToLong, longToLocalDate, stringToLocalDate and localDateToInt let exceptions through. A
 * yyyyMMdd number equals year × 10000 + month × 100 + day, so numeric order matches date order.
 */
package com.obdeVik.reach_it.utilities;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.obdeVik.reach_it.R;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.FormatStyle;
import java.util.Locale;

public class CustomDateFormat {

    // converts LocalDate to a Long with format yyyyMMdd
    public static Long localDateToLong(LocalDate date) {
        // Locale.US keeps the output digits ASCII so Long.parseLong succeeds whatever the default
        // locale.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        return Long.parseLong(date.format(dtf));
    }

    public static LocalDate longToLocalDate(Long longDate) {
        // A null argument becomes the string "null", which fails to parse, and the exception is
        // not caught.
        return stringToLocalDate(String.valueOf(longDate));
    }

    public static LocalDate stringToLocalDate(String date) {
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        // Input that is not exactly an 8-digit yyyyMMdd date throws DateTimeParseException to the
        // caller.
        return LocalDate.parse(date, dtf);
    }

    //Return formatted day string
    public static String localDateToFormattedString(Context context, LocalDate date){
        LocalDate today = LocalDate.now();
        String formattedDate;
        // Checks run in order: today, then the day after today, then the day before. Any other
        // date falls back to the locale's medium format.
        if(date.isEqual(today)) formattedDate = context.getString(R.string.today);
        else if (date.minusDays(1).isEqual(today)) formattedDate = context.getString(R.string.tomorrow);
        else if (date.plusDays(1).isEqual(today)) formattedDate = context.getString(R.string.yesterday);
        else {
            Locale customLocale = getCurrentLocale();
            formattedDate = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(customLocale));
        }
        return formattedDate;
    }

    public static String dbStringToLocaleString(String dbDate) {
        // Matches the pattern dateToDbString writes, so stored strings round-trip. Text that does
        // not parse is returned unchanged.
        String inputPattern = "MMM dd, yyyy";
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern(inputPattern, Locale.US);
        try {
            LocalDate date = LocalDate.parse(dbDate, inputFormatter);
            return dateToLocaleString(date);
        } catch (DateTimeParseException e) {
            return dbDate;
        }

    }

    public static String dateToLocaleString (LocalDate date) {
        // A null date returns null here. The other formatters in this class would throw on null
        // instead.
        if (date == null) return null;

        try {
            Locale customLocale = getCurrentLocale();
            return date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(customLocale));
        } catch (DateTimeException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String longToLocaleString (long longDate) {
        // A number that is not a valid 8-digit yyyyMMdd date fails to parse and yields "".
        String dbDate = String.valueOf(longDate);
        String inputPattern = "yyyyMMdd";
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern(inputPattern, Locale.US);
        try {
            LocalDate date = LocalDate.parse(dbDate, inputFormatter);
            Locale customLocale = getCurrentLocale();
            return date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(customLocale));
        } catch (DateTimeParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String dateToLocaleMonthYearString(LocalDate date) {
        try {
            Locale customLocale = getCurrentLocale();
            // Month abbreviation and year, spelled in the current locale.
            return date.format(DateTimeFormatter.ofPattern("MMM yyyy", customLocale));
        } catch (DateTimeException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String yearMonthToLocaleYearMonthString(YearMonth yearMonth) {
        try {
            Locale customLocale = getCurrentLocale();
            // Same "MMM yyyy" output as the LocalDate version, but for a YearMonth.
            return yearMonth.format(DateTimeFormatter.ofPattern("MMM yyyy", customLocale));
        } catch (DateTimeException e) {
            e.printStackTrace();
            return "";
        }
    }

    //Returns a string in the format of "MMM dd"
    public static String dateToLocaleMonthDateString(LocalDate date) {
        try {
            Locale customLocale = getCurrentLocale();
            return date.format(DateTimeFormatter.ofPattern("MMM dd", customLocale));
        } catch (DateTimeException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Locale.US keeps stored strings the same whatever language the app uses, and
     * dbStringToLocaleString parses them back.
     */
    public static String dateToDbString(LocalDate date) {
        try {
            return date.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US));
        } catch (DateTimeException e) {
            e.printStackTrace();
            return "";
        }
    }

    //Returns the yyyyMMdd date in the current locale's medium format, or "-" if missing or invalid
    public static String intToLocaleString (int intDate) {
        // Zero is returned as "-" before parsing, so it logs no stack trace.
        if (intDate == 0) return "-";
        String dbDate = String.valueOf(intDate);
        String inputPattern = "yyyyMMdd";
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern(inputPattern, Locale.US);
        try {
            LocalDate date =  LocalDate.parse(dbDate, inputFormatter);
            Locale customLocale = getCurrentLocale();
            return date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(customLocale));
        } catch (DateTimeParseException e){
            e.printStackTrace();
            return "-";
        }
    }

    //Returns a yyyyMMdd int from a string in the current locale's medium date format, or 0 if it can't be parsed
    public static int localeStringToInt(String str) {
        // Parsing uses the current locale, so a string formatted under a different locale yields
        // 0. It only reverses intToLocaleString while the locale is unchanged.
        Locale customLocale = getCurrentLocale();
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(customLocale);
        try {
            LocalDate date = LocalDate.parse(str, formatter);
            return localDateToInt(date);
        } catch (DateTimeParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int localDateToInt(LocalDate date) {
        // BackupUtil compares these ints with < to tell an earlier day from today.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        String dateString = date.format(dtf);
        return Integer.parseInt(dateString);
    }

    /**
     * Returns the first per-app locale only when the list is non-empty and its first entry is
     * non-null.
     */
    private static Locale getCurrentLocale() {
        Locale customLocale;
        // Retrieve the default system locale
        Locale defaultLocale = Locale.getDefault();
        // Check if applicationLocales is not empty
        if (!AppCompatDelegate.getApplicationLocales().isEmpty() &&
                AppCompatDelegate.getApplicationLocales().get(0) != null) {
            // Use the app's selected locale
            customLocale = AppCompatDelegate.getApplicationLocales().get(0);
        }
        // Fallback to default system locale if applicationLocales is empty or null
        else {
            // Use the default locale
            customLocale = defaultLocale;
        }
        return customLocale;
    }


}

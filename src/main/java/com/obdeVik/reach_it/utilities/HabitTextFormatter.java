/*
 * Builds the readable schedule text for a habit from its frequency settings, using localized
 * strings from the Context. getFrequencyText gives the full wording. The two
 * getFrequencyTextForCard overloads give shorter card text, one for a FrequencyInfo holding a
 * boolean array and one for a HabitFrequencyDetails holding a List of Booleans. For daily habits
 * each method joins the short names of the active weekdays, Monday first, and for a frequency type
 * none of the branches handle it returns an empty string.
 */
package com.obdeVik.reach_it.utilities;

import android.content.Context;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.dto.FrequencyInfo;
import com.obdeVik.reach_it.ui.habits.common.HabitFrequencyDetails;

import java.util.List;
import java.util.stream.IntStream;

public class HabitTextFormatter {
    public static String getFrequencyText(FrequencyInfo dto, Context context) {
        if (dto.getFrequencyType() == HabitFreqType.DAILY) {
            StringBuilder sb = new StringBuilder();

            boolean[] activeDays = dto.getActiveDays();

            // allMatch is true for an empty array too, so an array with no flags also gives the
            // every-day text.
            boolean everyDay = IntStream.range(0, activeDays.length)
                    .allMatch(i -> activeDays[i]);

            if(everyDay){
                return context.getString(R.string.every_day);
            }

            // Index i of activeDays maps to dayNames[i], Monday at 0 through Sunday at 6, so
            // activeDays can hold at most seven flags without an index error.
            String[] dayNames = {
                    context.getString(R.string.monday_short),
                    context.getString(R.string.tuesday_short),
                    context.getString(R.string.wednesday_short),
                    context.getString(R.string.thursday_short),
                    context.getString(R.string.friday_short),
                    context.getString(R.string.saturday_short),
                    context.getString(R.string.sunday_short)
            };

            for (int i = 0; i < activeDays.length; i++) {
                if (activeDays[i]) {
                    // The separator goes in only once a name has been added, so Monday and
                    // Wednesday active give the two short names joined by a comma and a space.
                    if (sb.length() > 0) sb.append(", ");
                    sb.append(dayNames[i]);
                }
            }

            String combinedDays = sb.toString();

            // The joined names fill the active-days format string; with no day active they are
            // empty.
            return context.getString(R.string.habit_frequency_active_display_text, combinedDays);


        }else if(dto.getFrequencyType() == HabitFreqType.INTERVAL){
            return context.getString(R.string.habit_frequency_interval_display_text, dto.getInterval());
        }else if(dto.getFrequencyType() == HabitFreqType.SPECIFIC_DAYS){
            // The full text lists the chosen days of the month, converted back into the stored
            // string form.
            return context.getString(R.string.habit_frequency_specific_display_text, StringListConverter.ListIntegerToString(dto.getSpecificDayList()));
        }else if(dto.getFrequencyType() == HabitFreqType.DAYS_PER_PERIOD){
            // The number of days and the unit object are both passed as format arguments.
            return context.getString(R.string.habit_frequency_days_per_period_display_text, dto.getPeriodDays(), dto.getPeriodUnit());
        }else {
            return "";
        }
    }

    /**
     * Same as getFrequencyText, except that daily habits return the bare joined day names without
     * the surrounding format string, and specific-day habits return the option label instead of
     * the day list.
     */
    public static String getFrequencyTextForCard(FrequencyInfo dto, Context context) {
        if (dto.getFrequencyType() == HabitFreqType.DAILY) {
            StringBuilder sb = new StringBuilder();

            boolean[] activeDays = dto.getActiveDays();

            boolean everyDay = IntStream.range(0, activeDays.length)
                    .allMatch(i -> activeDays[i]);

            if(everyDay){
                return context.getString(R.string.every_day);
            }


            String[] dayNames = {
                    context.getString(R.string.monday_short),
                    context.getString(R.string.tuesday_short),
                    context.getString(R.string.wednesday_short),
                    context.getString(R.string.thursday_short),
                    context.getString(R.string.friday_short),
                    context.getString(R.string.saturday_short),
                    context.getString(R.string.sunday_short)
            };

            for (int i = 0; i < activeDays.length; i++) {
                if (activeDays[i]) {
                    if (sb.length() > 0) sb.append(", ");
                    sb.append(dayNames[i]);
                }
            }
            return sb.toString();


        }else if(dto.getFrequencyType() == HabitFreqType.INTERVAL){
            return context.getString(R.string.habit_frequency_interval_display_text, dto.getInterval());
        }else if(dto.getFrequencyType() == HabitFreqType.SPECIFIC_DAYS){
            return context.getString(R.string.habit_freq_option_specific);
        }else if(dto.getFrequencyType() == HabitFreqType.DAYS_PER_PERIOD){
            return context.getString(R.string.habit_frequency_days_per_period_display_text, dto.getPeriodDays(), dto.getPeriodUnit());
        }else {
            return "";
        }
    }

    /**
     * Mirrors the FrequencyInfo overload for HabitFrequencyDetails; each Boolean is unboxed, so a
     * null element throws NullPointerException.
     */
    public static String getFrequencyTextForCard(HabitFrequencyDetails dto, Context context) {
        if (dto.getFrequencyType() == HabitFreqType.DAILY) {
            StringBuilder sb = new StringBuilder();

            List<Boolean> activeDays = dto.getActiveDays();

            boolean everyDay = IntStream.range(0, activeDays.size())
                    .allMatch(i -> activeDays.get(i));

            if(everyDay){
                return context.getString(R.string.every_day);
            }

            String[] dayNames = {
                    context.getString(R.string.monday_short),
                    context.getString(R.string.tuesday_short),
                    context.getString(R.string.wednesday_short),
                    context.getString(R.string.thursday_short),
                    context.getString(R.string.friday_short),
                    context.getString(R.string.saturday_short),
                    context.getString(R.string.sunday_short)
            };

            for (int i = 0; i < activeDays.size(); i++) {
                if (activeDays.get(i)) {
                    if (sb.length() > 0) sb.append(", ");
                    sb.append(dayNames[i]);
                }
            }
            return sb.toString();


        }else if(dto.getFrequencyType() == HabitFreqType.INTERVAL){
            return context.getString(R.string.habit_frequency_interval_display_text, dto.getInterval());
        }else if(dto.getFrequencyType() == HabitFreqType.SPECIFIC_DAYS){
            return context.getString(R.string.habit_freq_option_specific);
        }else if(dto.getFrequencyType() == HabitFreqType.DAYS_PER_PERIOD){
            return context.getString(R.string.habit_frequency_days_per_period_display_text, dto.getPeriodDays(), dto.getPeriodUnit());
        }else {
            return "";
        }
    }
}

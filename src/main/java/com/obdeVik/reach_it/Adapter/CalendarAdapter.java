/*
 * Renders one cell per date of a month grid and shows whether a habit was kept on each day. Dates
 * are handled as yyyyMMdd numbers. Each in-month cell is greyed, colored or bolded based on the
 * habit's start date, its frequency rule, today, and a map from date to stored status. Callers
 * configure it through setParameter, setFrequency, setCurrentMonth and setDateStatuses. Because
 * frequencyType starts at 0, activeDays must be set through setFrequency before any in-range day
 * of the month is drawn. Cells are recycled, so each draw first restores the label's inflated
 * look.
 */
package com.obdeVik.reach_it.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.database.DateStatus;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends ArrayAdapter<LocalDate> {
    private LayoutInflater inflater;
    private long startDate;
    private LocalDate ld_startDate;
    /**
     * Keys are yyyyMMdd numbers. Values are read modulo 3 for yes/no habits and as the day's count
     * for count habits.
     */
    public HashMap<Long, Integer> hashMap = new HashMap<>(); //map between the date and the status of the date
    /**
     * Fixed when the adapter is built; it is not re-read on each draw.
     */
    private long today;
    private int currentMonth;
    /**
     * frequencyType 0 selects the weekday rule and 1 selects every interval days from the start.
     * habitType 0 is yes/no and 1 is a count checked against habitTarget.
     */
    private int frequencyType, interval, habitTarget, habitType;
    private boolean[] activeDays;
    DateTimeFormatter formatter;

    public CalendarAdapter(@NonNull Context context,
                           ArrayList<LocalDate> days) {
        super(context, R.layout.activity_detailed_habit, days);
        inflater = LayoutInflater.from(context);
        // yyyyMMdd parsed as a long equals year*10000 + month*100 + day, so numeric order matches
        // calendar order, which the range checks in getView rely on.
        formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        today =  Long.parseLong(LocalDate.now().format(formatter));
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LocalDate date = getItem(position);
        int month = date.getMonthValue();
        // Values run 1 to 7 with Monday as 1, so activeDays[dayOfWeek - 1] makes index 0 Monday.
        int dayOfWeek = date.getDayOfWeek().getValue(); //1 = monday .... 7 = sunday
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.calendar_day, parent, false);
            TextView label = convertView.findViewById(R.id.dayLabel);
            // Stores the fresh label's text, background, text colors and typeface on the view
            // itself, so every reuse can be put back to them.
            label.setTag(R.id.dayLabel, new Object[]{label.getText(), label.getBackground(),
                    label.getTextColors(), label.getTypeface()});
        }
        LinearLayout view = (LinearLayout) convertView;

        TextView dayLabel = view.findViewById(R.id.dayLabel);
        // The restore must come before styling: otherwise a recycled cell that showed a success
        // background would keep it on a day that gets none.
        Object[] initial = (Object[]) dayLabel.getTag(R.id.dayLabel);
        dayLabel.setText((CharSequence) initial[0]);
        dayLabel.setBackground((Drawable) initial[1]);
        dayLabel.setTextColor((ColorStateList) initial[2]);
        dayLabel.setTypeface((Typeface) initial[3]);
        // Days from neighbouring months keep only the restored label, with no day number and no
        // status styling.
        if (month == currentMonth){
            dayLabel.setText(String.valueOf(date.getDayOfMonth()));
            long totalDate = Long.parseLong(date.format(formatter));
            // Days before the start or after today are greyed and get no status. startDate is 0
            // until setParameter runs, so until then no day counts as before the start.
            if(totalDate < startDate || totalDate > today){
                dayLabel.setTextColor(Color.parseColor("#808080"));
            } else if((frequencyType == 0 && !activeDays[dayOfWeek - 1]) ||
                    (frequencyType == 1 && ChronoUnit.DAYS.between(ld_startDate, date) % interval != 0)){
                // Unscheduled days are greyed. Under the interval rule with interval 3, a day 6
                // days after the start gives 6 % 3 = 0 and is scheduled, while 7 days gives 1 and
                // is greyed. interval must be non-zero for this rule.
                dayLabel.setTextColor(Color.parseColor("#808080"));
            } else {
                // Yes/no habit: the stored code modulo 3 picks the look, with 0 for skip, 1 for
                // success and 2 for fail, so a code of 4 shows success. A scheduled past day with
                // no entry shows fail; today with no entry stays neutral.
                if(habitType == 0){
                    if(hashMap.containsKey(totalDate)){
                        if(hashMap.get(totalDate)%3 == 0){
                            dayLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.calendar_status_skip));
                        } else if (hashMap.get(totalDate)%3 == 1){
                            dayLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.calendar_status_success));
                            dayLabel.setTextColor(Color.WHITE);
                        } else if (hashMap.get(totalDate)%3 == 2){
                            dayLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.calendar_status_fail));
                            dayLabel.setTextColor(Color.WHITE);
                        }
                    } else if(totalDate != today){
                        dayLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.calendar_status_fail));
                        dayLabel.setTextColor(Color.WHITE);
                    }
                } else if(habitType == 1){
                    if(hashMap.containsKey(totalDate)){
                        // Count habit: a stored count at or above habitTarget shows success, for
                        // example 5 against a target of 5. A count below the target leaves the
                        // cell neutral, not failed. A scheduled past day with no entry shows fail.
                        if(hashMap.get(totalDate) >= habitTarget){
                            dayLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.calendar_status_success));
                            dayLabel.setTextColor(Color.WHITE);
                        }
                    } else if(totalDate != today){
                        dayLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.calendar_status_fail));
                        dayLabel.setTextColor(Color.WHITE);
                    }
                }
            }
            // Today is bolded whatever branch ran above, including when it was greyed.
            if(totalDate == today){
                dayLabel.setTypeface(null, Typeface.BOLD);
            }

        }

        return convertView;
    }

    /**
     * Adds to the map without clearing it, and a later status for the same date overwrites the
     * earlier one. Cells pick up the new entries on their next draw.
     */
    public void setDateStatuses(List<DateStatus> days){
        for(DateStatus date : days){
            hashMap.put(date.getDate(), date.getStatus());
        }
    }

    /**
     * start_date must be a yyyyMMdd number. It is kept as a number for the range checks and parsed
     * into a LocalDate for the interval day count; a malformed value throws DateTimeParseException
     * here.
     */
    public void setParameter(int habitType, int habitTarget, long start_date){
        this.habitType = habitType;
        this.habitTarget = habitTarget;
        this.startDate = start_date;
        this.ld_startDate = LocalDate.parse(String.valueOf(start_date), formatter);
    }

    /**
     * For frequencyType 0, activeDays needs seven entries, Monday first. The array reference is
     * stored, not copied.
     */
    public void setFrequency(int frequencyType, boolean[] activeDays, int interval){
        this.frequencyType = frequencyType;
        this.activeDays = activeDays;
        this.interval = interval;
    }

    /**
     * A month number from 1 to 12, compared with getMonthValue; only dates in that month get a
     * number and styling.
     */
    public void setCurrentMonth(int currentMonth){
        this.currentMonth = currentMonth;
    }
}

/*
 * Feeds a row of date cards, each showing the short weekday name and the day of month. Every bind
 * first resets the card to its default colours, then outlines today's card and fills the selected
 * date's card with the theme colour. Dates and the selected date are set from outside, and each
 * change rebinds all rows. Taps go through the view holder to the listener, which can call getDate
 * to turn the position back into a date. The locale and today's date are captured whenever a
 * holder is created.
 */
package com.obdeVik.reach_it.ui.todos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.interfaces.ClickListener;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Locale;

public class HomeDateAdapter extends RecyclerView.Adapter<HomeDateViewHolder> {
    private LocalDate now, selectedDate;
    private final Context context;
    private final ClickListener listener;
    private Locale locale;
    private ArrayList<LocalDate> dates = new ArrayList<>();

    public HomeDateAdapter(Context context, ClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HomeDateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_home_date, viewGroup, false);
        // The first locale of the configuration drives both weekday names and number formatting.
        // It and now are refreshed only when a holder is created, so if the day changes while
        // holders are only reused, the today highlight stays on the previous day.
        locale = context.getResources().getConfiguration().getLocales().get(0);
        now = LocalDate.now();
        return new HomeDateViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDateViewHolder holder, int position) {
        LocalDate homeDate = dates.get(position);

        holder.date_day.setText(homeDate.getDayOfWeek().getDisplayName(TextStyle.SHORT, locale));
        // Formats the day number with the locale, so day 7 is written with that locale's digits.
        holder.date_value.setText(String.format(locale, "%s", homeDate.getDayOfMonth()));

        //Default state of the date card
        holder.cv_date.setStrokeColor(ContextCompat.getColor(context, android.R.color.transparent));
        holder.cv_date.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cardHomeDate));
        holder.cv_date.invalidate();
        holder.date_day.setTextColor(ContextCompat.getColor(context, R.color.regularText));
        holder.date_value.setTextColor(ContextCompat.getColor(context, R.color.highText));

        //Set the state for today's date card
        if (homeDate.isEqual(now)) {
            holder.cv_date.setStrokeColor(ContextCompat.getColor(context, R.color.defaultTheme));
            holder.cv_date.invalidate();
            holder.date_day.setTextColor(ContextCompat.getColor(context, R.color.defaultTheme));
            holder.date_value.setTextColor(ContextCompat.getColor(context, R.color.defaultTheme));
        }

        //Set the state for selected date card
        if (homeDate.isEqual(selectedDate)) {
            // This check runs after the today check, so a date that is both today and selected
            // gets white text over a filled card while keeping the theme-coloured outline.
            holder.cv_date.setCardBackgroundColor(ContextCompat.getColor(context, R.color.defaultTheme));
            holder.cv_date.invalidate();
            holder.date_day.setTextColor(ContextCompat.getColor(context, R.color.whiteText));
            holder.date_value.setTextColor(ContextCompat.getColor(context, R.color.whiteText));
        }
    }

    public void setSelectedDate(LocalDate date) {
        selectedDate = date;
        notifyDataSetChanged();
    }

    public void setDates(ArrayList<LocalDate> dates) {
        this.dates = dates;
        notifyDataSetChanged();
    }

    /**
     * Positions outside the list, including NO_POSITION (-1) from a row being removed, throw
     * IndexOutOfBoundsException.
     */
    public LocalDate getDate(int position) {
        return dates.get(position);
    }

    @Override
    public int getItemCount() {
        if (dates == null) return 0;
        return dates.size();
    }
}

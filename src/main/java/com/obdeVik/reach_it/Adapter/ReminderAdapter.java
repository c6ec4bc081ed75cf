/*
 * Lists reminders as clock times. Each stored time, counted in seconds since midnight, is turned
 * into a LocalTime and formatted as "hh:mm a". Clicks go to the ClickCheckListener passed in the
 * constructor, through each view holder.
 */
package com.obdeVik.reach_it.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Interfaces.ClickCheckListener;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewHolder.ReminderViewHolder;
import com.obdeVik.reach_it.database.Reminder;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReminderAdapter extends RecyclerView.Adapter<ReminderViewHolder> {

    private List<Reminder> reminderList = new ArrayList<>();
    private ClickCheckListener listener;
    private DateTimeFormatter dtf;

    public ReminderAdapter(ClickCheckListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_reminder, parent, false);

        // Created with the first holder. RecyclerView always creates a holder before binding it,
        // so dtf is set when onBindViewHolder runs.
        dtf = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
        return new ReminderViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderViewHolder holder, int position) {
        Reminder reminder = reminderList.get(position);
        // The seconds value must be from 0 to 86399, or ofSecondOfDay throws. For example, 30600
        // is 08:30 and shows as "08:30 AM".
        LocalTime time = LocalTime.ofSecondOfDay(reminder.getTime());
        holder.tv_reminder.setText(time.format(dtf));
    }

    /**
     * Only swaps the list and sends no change notification, so the caller must refresh the view
     * afterwards.
     */
    public void setReminderList(List<Reminder> reminderList) {
        this.reminderList = reminderList;
    }

    public List<Reminder> getReminderList() {
        return reminderList;
    }

    @Override
    public int getItemCount() {
        if(reminderList != null){
            return reminderList.size();
        }
        return 0;
    }
}

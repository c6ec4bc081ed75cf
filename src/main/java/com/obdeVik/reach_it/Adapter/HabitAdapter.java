/*
 * Shows today's habits as cards the user checks off. Each bind resets the card, fills in name,
 * related goal and icon, then looks up today's status by habit id. Yes/no habits show a skip,
 * success or fail mark. Count habits show a progress bar with the count until the target is
 * reached, and always show plus and minus buttons. setToday_statuses fills the status map without
 * redrawing; setHabits and setToday each trigger a full redraw.
 */
package com.obdeVik.reach_it.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Interfaces.HabitViewClickListener;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewHolder.HabitViewHolder;
import com.obdeVik.reach_it.database.DateStatus;
import com.obdeVik.reach_it.database.Habit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HabitAdapter extends RecyclerView.Adapter<HabitViewHolder> {
    private final HabitViewClickListener listener;
    private Context context;
    public List<Habit> habits = new ArrayList<>();
    public List<DateStatus> dates = new ArrayList<>();
    /**
     * Maps a habit id to today's code: read modulo 3 for yes/no habits, and as the count done so
     * far for count habits.
     */
    public HashMap<Integer, Integer> today_statuses = new HashMap<>();


    public HabitAdapter(Context context, HabitViewClickListener listener) {
        this.context = context;
        this.listener = listener;

    }
    @Override
    public HabitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_habit, parent, false);

        return new HabitViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull final HabitViewHolder holder, int position) {
        Habit habit = habits.get(position);

        holder.tv_habit.setText(habit.getName());
        holder.habit_goal.setText(habit.getRelatedGoal());
        // Reset first, because a recycled card otherwise keeps the mark, progress views or buttons
        // of the habit it showed before.
        holder.check_habit.setImageResource(R.drawable.date_status_neutral);
        holder.progressBar.setVisibility(View.INVISIBLE);
        holder.progress_text.setVisibility(View.INVISIBLE);
        holder.iv_plus.setVisibility(View.GONE);
        holder.iv_minus.setVisibility(View.GONE);

        if (habit.getIconName().isEmpty()) {
            holder.habit_icon.setImageResource(context.getResources().getIdentifier(context.getResources().getResourceEntryName(R.drawable.ic_habit_water),
                    "drawable", context.getPackageName()));
            holder.habit_icon.setColorFilter(Color.parseColor("#2177FA"), android.graphics.PorterDuff.Mode.SRC_IN);

        } else {
            holder.habit_icon.setImageResource(context.getResources().getIdentifier(
                    habit.getIconName(),
                    "drawable", context.getPackageName()));
            holder.habit_icon.setColorFilter(Color.parseColor(habit.getIconColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        if(habit.getType() == 0){
            // No entry leaves the neutral mark. Otherwise the code modulo 3 gives 0 for skip, 1
            // for success and 2 for fail, so a code of 3 shows skip.
            if(today_statuses.containsKey(habit.getId())){
                if(today_statuses.get(habit.getId())%3 == 0){
                    holder.check_habit.setImageResource(R.drawable.date_status_skip);
                } else if (today_statuses.get(habit.getId())%3 == 1){
                    holder.check_habit.setImageResource(R.drawable.date_status_success);
                } else if (today_statuses.get(habit.getId())%3 == 2){
                    holder.check_habit.setImageResource(R.drawable.date_status_fail);
                }
            }
        } else if(habit.getType() == 1){
            // A missing entry counts as 0. With a target of 8 and a value of 3, the bar and text
            // show 3 of 8; at 8 or more the progress views stay hidden and the success mark shows
            // instead.
            Integer valueInt = today_statuses.get(habit.getId());
            int value = valueInt == null ? 0 : valueInt;
            if(value >= habit.getTarget()){
                holder.check_habit.setImageResource(R.drawable.date_status_success);
            } else{
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progress_text.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(value);
                holder.progressBar.setProgressMax(habit.getTarget());
                holder.progress_text.setText(String.valueOf(value));
            }
            // Plus and minus stay visible even after the target is reached.
            holder.iv_plus.setVisibility(View.VISIBLE);
            holder.iv_minus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if(habits == null){
            return 0;
        }
        return habits.size();
    }

    public void setHabits(List<Habit> habits){
        this.habits = habits;
        notifyDataSetChanged();
    }

    /**
     * Adds or overwrites per habit id and never removes, so a habit missing from a later list
     * keeps its earlier status. Nothing is redrawn here.
     */
    public void setToday_statuses(List<DateStatus> today_statuses) {
        for(DateStatus dateStatus : today_statuses){
            this.today_statuses.put(dateStatus.getHabitId(), dateStatus.getStatus());
        }
    }

    /**
     * Stores the list and redraws every row, which also shows statuses added earlier by
     * setToday_statuses.
     */
    public void setToday(List<DateStatus> dates) {
        this.dates = dates;
        notifyDataSetChanged();
    }
}

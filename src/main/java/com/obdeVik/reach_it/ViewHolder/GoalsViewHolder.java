package com.obdeVik.reach_it.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Interfaces.ClickListener;
import com.obdeVik.reach_it.R;

/**
 * Binds one goal card. Only the card itself takes clicks; the title, date, counts, medal and
 * progress views only display.
 */
public class GoalsViewHolder extends RecyclerView.ViewHolder {

    // Define variables for all items in the holder.
    public TextView tv1; // Goal Title
    public TextView tv2; // Goal Date
    public TextView tv3; // # Tasks
    public TextView tv4; // # Habits
    public TextView progress_percent; // Progress percentage
    public ImageView goal_medal; // Goal medal
    public ImageView goal_icon;
    public ProgressBar goal_progress; // Progress bar for goals
    public CardView cv1;
    public GoalsViewHolder(@NonNull final View itemView, ClickListener listener) {
        super(itemView);
        // Initialise the variables for all items in the holder.
        tv1 = itemView.findViewById(R.id.goal_title);
        tv2 = itemView.findViewById(R.id.goal_date);
        tv3 = itemView.findViewById(R.id.goal_tasks);
        tv4 = itemView.findViewById(R.id.goal_habits);
        progress_percent = itemView.findViewById(R.id.progress_percent);
        goal_medal = itemView.findViewById(R.id.goal_medal);
        goal_icon = itemView.findViewById(R.id.goal_icon);
        goal_progress = itemView.findViewById(R.id.goal_progress);

        // Set the card view and add a click listener to the goal card
        cv1 = itemView.findViewById(R.id.cv_goal);
        // The position is read at tap time rather than bind time, so it tracks moved rows. It is
        // RecyclerView.NO_POSITION if the row was removed before the tap.
        cv1.setOnClickListener(view -> {
            listener.onClick(view, getAdapterPosition());
        });
    }
}

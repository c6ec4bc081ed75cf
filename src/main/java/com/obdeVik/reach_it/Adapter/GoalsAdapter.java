/*
 * Binds goals to cards showing the name, target date, related-habit value, icon, a
 * checked-over-total count of linked tasks and, for goals with a numeric target, a progress bar
 * with a percentage. Linked tasks arrive separately through setLinkedTasks into a multimap keyed
 * by goal id, which each bind reads. setGoals swaps the list and triggers the redraw, so counts
 * set before it appear at once. Completed goals get a medal and a different card background.
 */
package com.obdeVik.reach_it.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.obdeVik.reach_it.Interfaces.ClickListener;
import com.obdeVik.reach_it.Models.LinkedTaskData;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewHolder.GoalsViewHolder;
import com.obdeVik.reach_it.database.Goal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GoalsAdapter extends RecyclerView.Adapter<GoalsViewHolder> {
    private List<Goal> goals = new ArrayList<>();
    private ClickListener listener;
    private Context context;
    /**
     * Maps a goal id to the checked flag of each linked task, one entry per task; repeated flags
     * for the same goal are all kept.
     */
    private Multimap<Integer, Boolean> multimap = ArrayListMultimap.create();
    private int relatedHabits;


    public GoalsAdapter(Context context, ClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GoalsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_goals, parent, false);
        return new GoalsViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull GoalsViewHolder holder, final int position) {
        Goal goal = goals.get(position);
        holder.tv1.setText(goal.getName());
        holder.tv2.setText(goal.getTarget_date());
        holder.tv4.setText(String.valueOf(goal.getRelated_habit()));
        // Same icon fallback as the habit cards; the progress bar is tinted to match the icon in
        // both branches.
        if (goal.getIconName().isEmpty()) {
            holder.goal_icon.setImageResource(context.getResources().getIdentifier(context.getResources().getResourceEntryName(R.drawable.ic_goal_mountain),
                    "drawable", context.getPackageName()));
            holder.goal_icon.setColorFilter(Color.parseColor("#2177FA"), android.graphics.PorterDuff.Mode.SRC_IN);
            holder.goal_progress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#2177FA")));
        } else {
            holder.goal_icon.setImageResource(context.getResources().getIdentifier(goal.getIconName(),
                    "drawable", context.getPackageName()));
            holder.goal_icon.setColorFilter(Color.parseColor(goal.getIconColor()), android.graphics.PorterDuff.Mode.SRC_IN);
            holder.goal_progress.setProgressTintList(ColorStateList.valueOf(Color.parseColor(goal.getIconColor())));
        }

        // ArrayListMultimap returns an empty collection for an unknown id, so a goal with no tasks
        // shows "0 / 0". Flags true, false, true show "2 / 3".
        Collection<Boolean> allTask = multimap.get(goal.getId());
        int checkedTask = 0;
        for(Boolean isTaskChecked : allTask){
            if(isTaskChecked){
                checkedTask++;
            }
        }
        holder.tv3.setText(checkedTask + " / " + allTask.size());


        // targetType 0 only hides the bar and percentage; they are still filled in below.
        if(goal.getTargetType() == 0){
            holder.goal_progress.setVisibility(View.GONE);
            holder.progress_percent.setVisibility(View.GONE);
        } else {
            holder.goal_progress.setVisibility(View.VISIBLE);
            holder.progress_percent.setVisibility(View.VISIBLE);
        }
        // The max is set before the progress, so the progress is limited by this goal's target
        // rather than by the max left from the card's previous goal.
        holder.goal_progress.setMax(goal.getGoal_target());
        holder.goal_progress.setProgress(goal.getCurrent_progress());

        int percent;
        // Progress 3 of a target of 8 gives 300 / 8 = 37.5, which rounds to 38%. A target of 0
        // shows 0% instead of dividing by zero.
        if(goal.getGoal_target() != 0) {
            percent  = Math.round(((float)(goal.getCurrent_progress() * 100)) / (float)(goal.getGoal_target()));
            holder.progress_percent.setText(percent + "%");
        }
        else{
            holder.progress_percent.setText("0%");
        }

        // Both branches set the medal and background because cards are recycled.
        if (goal.isCompleted()) {
            //set medal
            holder.goal_medal.setVisibility(View.VISIBLE);
            holder.cv1.setCardBackgroundColor(ContextCompat.getColor(holder.cv1.getContext(), R.color.background));
        } else {
            holder.goal_medal.setVisibility(View.INVISIBLE);
            holder.cv1.setCardBackgroundColor(ContextCompat.getColor(holder.cv1.getContext(), R.color.itemBackground));
        }
    }

    @Override
    public int getItemCount() {
        return goals.size();
    }

    public void setGoals(List<Goal> goals){
        this.goals = goals;
        notifyDataSetChanged();
    }

    public List<Goal> getGoals(){
        return goals;
    }

    /**
     * Clears before refilling, so each call replaces all counts. It does not redraw; the counts
     * appear on the next bind.
     */
    public void setLinkedTasks(List<LinkedTaskData> linkedTaskData){
        multimap.clear();
        for(LinkedTaskData ltd : linkedTaskData){
            multimap.put(ltd.getGoalId(), ltd.isCheck());
        }
    }

    public void setRelatedHabits(int relatedHabits) {
        this.relatedHabits = relatedHabits;
    }
}

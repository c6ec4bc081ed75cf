/*
 * Shows goal cards with name, target date, completed-task and habit counts, an icon, and an
 * optional progress bar with a percentage. Icons are looked up by drawable name through the
 * constructor's Context, and the goal's stored colour tints both the icon and the bar.
 * setGoalCards swaps in the list and redraws. Completed goals get a medal and a different card
 * background.
 */
package com.obdeVik.reach_it.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Interfaces.ClickListener;
import com.obdeVik.reach_it.Models.GoalCard;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewHolder.GoalsViewHolder;
import com.obdeVik.reach_it.database.Goal;

import java.util.ArrayList;
import java.util.List;

public class NewGoalsAdapter extends RecyclerView.Adapter<GoalsViewHolder> {

    private List<GoalCard> cards = new ArrayList<>();
    private Context context;
    private ClickListener listener;

    public NewGoalsAdapter(Context context, ClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GoalsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_goals, parent, false);
        return new GoalsViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull GoalsViewHolder holder, final int position) {

        GoalCard card = cards.get(position);
        Goal goal = card.getGoal();

        holder.tv1.setText(goal.getName());
        holder.tv2.setText(goal.getTarget_date());
        holder.tv3.setText(card.getCompletedTask() + " / " + card.getTaskCount());
        holder.tv4.setText(String.valueOf(card.getHabitCount()));
        // An empty icon name falls back to the mountain drawable and a fixed blue used for both
        // the icon and the bar. Otherwise the icon is found by its resource name and tinted with
        // the goal's colour string, which Color.parseColor must be able to read.
        if(goal.getIconName().isEmpty()){
            // Turning the id into its entry name and back through getIdentifier gives the same
            // drawable id. This keeps both branches on the same lookup path.
            holder.goal_icon.setImageResource(context.getResources().getIdentifier(context.getResources().getResourceEntryName(R.drawable.ic_goal_mountain), "drawable", context.getPackageName()));
            holder.goal_icon.setColorFilter(Color.parseColor("#2177FA"), PorterDuff.Mode.SRC_IN);
            holder.goal_progress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#2177FA")));
        }else{
            holder.goal_icon.setImageResource(context.getResources().getIdentifier(goal.getIconName(), "drawable", context.getPackageName()));
            holder.goal_icon.setColorFilter(Color.parseColor(goal.getIconColor()), PorterDuff.Mode.SRC_IN);
            holder.goal_progress.setProgressTintList(ColorStateList.valueOf(Color.parseColor(goal.getIconColor())));
        }

        // Target type 0 hides the bar and percentage. Their values are still set below but not
        // shown.
        if(goal.getTargetType() == 0){
            holder.goal_progress.setVisibility(View.GONE);
            holder.progress_percent.setVisibility(View.GONE);
        }else{
            holder.goal_progress.setVisibility(View.VISIBLE);
            holder.progress_percent.setVisibility(View.VISIBLE);
        }

        holder.goal_progress.setMax(goal.getGoal_target());
        holder.goal_progress.setProgress(goal.getCurrent_progress());
        // Guards the division. Otherwise the percent is rounded, for example 7 of 9 gives 700 / 9
        // = 77.8, which shows as 78%.
        if(goal.getGoal_target() == 0){
            holder.progress_percent.setText("0%");
        }else{
            int progressValue = Math.round((float)(100*goal.getCurrent_progress())/(float) goal.getGoal_target());
            holder.progress_percent.setText(progressValue +"%");
        }

        // Both branches set the medal and the background, so reused holders do not carry over a
        // previous goal's completed look.
        if(goal.isCompleted()){
            holder.goal_medal.setVisibility(View.VISIBLE);
            holder.cv1.setCardBackgroundColor(ContextCompat.getColor(holder.cv1.getContext(), R.color.background));
        }else{
            holder.goal_medal.setVisibility(View.INVISIBLE);
            holder.cv1.setCardBackgroundColor(ContextCompat.getColor(holder.cv1.getContext(), R.color.itemBackground));
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public void setGoalCards(List<GoalCard> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public List<GoalCard> getGoalCards() {
        return cards;
    }
}

/*
 * Binds habits to cards for a list that shows every habit, archived ones included, with the daily
 * check, progress and plus/minus controls hidden. setHabits swaps in the list and triggers a full
 * redraw. Each bind then fills in the name, related goal and icon, and picks the card background.
 * The default card background is read once from the first card created and is shared by all later
 * binds, so recycled cards can be reset to it.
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

import com.obdeVik.reach_it.Interfaces.HabitViewClickListener;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewHolder.HabitViewHolder;
import com.obdeVik.reach_it.database.Habit;

import java.util.ArrayList;
import java.util.List;

public class AllHabitsAdapter extends RecyclerView.Adapter<HabitViewHolder> {
    private final HabitViewClickListener listener;
    private Context context;
    /**
     * Background of a freshly inflated card, read before any bind changes it; non-archived rows
     * are reset to it.
     */
    private ColorStateList defaultCardBackground;
    public List<Habit> habits = new ArrayList<>();

    public AllHabitsAdapter(Context context, HabitViewClickListener listener) {
        this.context = context;
        this.listener = listener;

    }
    @Override
    public HabitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_habit, parent, false);

        HabitViewHolder holder = new HabitViewHolder(itemView, listener);
        // Read only once, from a newly inflated holder, so it holds the layout's own color rather
        // than a color an earlier bind set.
        if (defaultCardBackground == null) {
            defaultCardBackground = holder.cv_habit.getCardBackgroundColor();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HabitViewHolder holder, int position) {
        Habit habit = habits.get(position);

        holder.tv_habit.setText(habit.getName());
        holder.habit_goal.setText(habit.getRelatedGoal());

        // Hidden on every row because this list shows identity and archive state only, not today's
        // progress.
        holder.check_habit.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.progress_text.setVisibility(View.GONE);
        holder.iv_plus.setVisibility(View.GONE);
        holder.iv_minus.setVisibility(View.GONE);

        // An empty icon name falls back to a fixed drawable and fixed tint. Otherwise the stored
        // name is resolved to a drawable id at runtime, and the stored color string is the tint;
        // that string must be in a form Color.parseColor accepts, or the bind throws.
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

        // Both branches set the background because holders are recycled: without the else, a card
        // that last showed an archived habit would keep the archived color.
        if(habit.isArchived()){
            holder.cv_habit.setCardBackgroundColor(ContextCompat.getColor(holder.cv_habit.getContext(), R.color.background));
        } else {
            holder.cv_habit.setCardBackgroundColor(defaultCardBackground);
        }
    }

    @Override
    public int getItemCount() {
        // Covers setHabits having been given null.
        if(habits == null){
            return 0;
        }
        return habits.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * at the next redraw.
     */
    public void setHabits(List<Habit> habits){
        this.habits = habits;
        notifyDataSetChanged();
    }
}

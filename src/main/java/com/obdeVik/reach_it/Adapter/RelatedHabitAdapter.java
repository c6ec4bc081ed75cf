/*
 * Lists the names of related habits, one text row per Habit, from a list that setHabits replaces
 * before a full redraw.
 */
package com.obdeVik.reach_it.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewHolder.RelatedHabitViewHolder;
import com.obdeVik.reach_it.database.Habit;

import java.util.ArrayList;
import java.util.List;

public class RelatedHabitAdapter extends RecyclerView.Adapter<RelatedHabitViewHolder> {

    private List<Habit> habits = new ArrayList<>();

    @NonNull
    @Override
    public RelatedHabitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_dot_item,parent,false);
        return new RelatedHabitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedHabitViewHolder holder, int position) {
        Habit habit = habits.get(position);
        holder.tv_habit.setText(habit.getName());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so setHabits(null) clears the display instead of
        // failing here.
        if(habits==null){
            return 0;
        }
        return habits.size();
    }

    public void setHabits(List<Habit> habits) {
        this.habits = habits;
        notifyDataSetChanged();
    }

    public List<Habit> getHabits() {
        return habits;
    }
}

/*
 * Feeds a RecyclerView of reorder cards, each showing one habit's name. The rows come from a
 * private copy of the list passed to setHabits, and getHabits hands out that same copy.
 */
package com.obdeVik.reach_it.ui.habits.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.ui.common.ReorderViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReorderHabitAdapter extends RecyclerView.Adapter<ReorderViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setHabits is called.
     */
    List<Habit> habits = new ArrayList<>();

    @NonNull
    @Override
    public ReorderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_reorder, parent, false);
        return new ReorderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReorderViewHolder holder, int position) {
        // The position indexes the adapter's own copy, so it must be below getItemCount.
        holder.tv1.setText(habits.get(position).getName());
    }

    @Override
    public int getItemCount() {
        if(habits == null) {
            return 0;
        }
        return habits.size();
    }

    public List<Habit> getHabits() {
        // Returns the adapter's own list, not a copy, so edits made through it change what the
        // rows show without any notify call.
        return habits;
    }

    public void setHabits(List<Habit> habitList) {
        // Copying means later changes to the caller's list don't reach the adapter; habitList must
        // not be null, or the ArrayList constructor throws.
        habits = new ArrayList<>(habitList);
        notifyDataSetChanged();
    }
}

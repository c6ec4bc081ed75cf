/*
 * Shows a string array of suggested habits, one card per entry, and passes clicks to the
 * constructor's ClickListener through each holder. getHabit lets that listener read the text at a
 * clicked position.
 */
package com.obdeVik.reach_it.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Interfaces.ClickListener;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewHolder.SuggestedHabitViewHolder;

public class SuggestedHabitAdapter extends RecyclerView.Adapter<SuggestedHabitViewHolder> {

    String[] habit_list;
    private ClickListener listener;

    public SuggestedHabitAdapter(ClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SuggestedHabitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_suggested_habit, parent, false);

        return new SuggestedHabitViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestedHabitViewHolder holder, int position) {
        holder.item_list.setText(habit_list[position]);
    }

    @Override
    public int getItemCount() {
        // Shows nothing until setHabit_list has supplied an array.
        if(habit_list != null){
            return habit_list.length;
        }

        return 0;
    }

    /**
     * Stores the array without a change notification, so it should be set before the adapter is
     * attached, or the caller must refresh.
     */
    public void setHabit_list(String[] list) {
        this.habit_list = list;
    }

    public String getHabit(int position) {
        // Throws ArrayIndexOutOfBoundsException for a position outside the array.
        return habit_list[position];
    }
}

/*
 * Lists template habits by name and shows the sync status label only for habits flagged as synced.
 * setItems replaces the whole list and redraws every row, and until it is first called the adapter
 * reports zero rows.
 */
package com.obdeVik.reach_it.ui.templates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.dto.TemplateHabitUiState;

import java.util.List;

public class TemplateHabitItemAdapter extends RecyclerView.Adapter<TemplateHabitItemViewHolder> {
    private List<TemplateHabitUiState> templateHabits;

    @NonNull
    @Override
    public TemplateHabitItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_habit_item, parent, false);
        return new TemplateHabitItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateHabitItemViewHolder holder, int position) {
        TemplateHabitUiState templateHabit = templateHabits.get(position);
        holder.tv_habit_name.setText(templateHabit.getName());

        // Visibility is set in both branches because a recycled holder keeps the state left by its
        // previous row.
        if (templateHabit.isSynced()) holder.tv_sync_status.setVisibility(View.VISIBLE);
        else holder.tv_sync_status.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setItems, shows as an empty list.
        if (templateHabits == null) return 0;
        return templateHabits.size();
    }

    /**
     * The list is kept by reference, so later changes made by the caller appear only after another
     * notify.
     */
    public void setItems(List<TemplateHabitUiState> lists) {
        templateHabits = lists;
        notifyDataSetChanged();
    }
}

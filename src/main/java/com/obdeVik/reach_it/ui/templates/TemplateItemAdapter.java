/*
 * Shows plain strings, one per template_dot_item row. setItems swaps in a new list and redraws all
 * rows, and a null list shows nothing.
 */
package com.obdeVik.reach_it.ui.templates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;

import java.util.List;

public class TemplateItemAdapter extends RecyclerView.Adapter<TemplateItemViewHolder> {
    private List<String> lists;

    @NonNull
    @Override
    public TemplateItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_dot_item, parent, false);
        return new TemplateItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateItemViewHolder holder, int position) {
        // Position always falls within the current list because getItemCount reports its size.
        String templateItem = lists.get(position);
        holder.tv_habit.setText(templateItem);
    }

    @Override
    public int getItemCount() {
        if (lists == null) return 0;
        return lists.size();
    }

    /**
     * Stores the caller's list itself rather than a copy, so edits made to it later show only
     * after another notify.
     */
    public void setItems(List<String> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }
}

/*
 * Shows a list of plain strings, one per row, in the template_dot_item layout. setItems replaces
 * the list and refreshes the whole view, and a null list counts as empty.
 */
package com.obdeVik.reach_it.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewHolder.TemplateItemViewHolder;

import java.util.List;

public class TemplateItemAdapter extends RecyclerView.Adapter<TemplateItemViewHolder> {

    private List<String> lists;

    @Override
    public TemplateItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.template_dot_item, parent, false);
        return new TemplateItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TemplateItemViewHolder holder, int position) {

        String model = lists.get(position);

        holder.tv_habit.setText(model);
    }

    @Override
    public int getItemCount() {

        if(lists == null)
            return 0;

        return lists.size();
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show up after
     * the next refresh.
     */
    public void setItems(List<String> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }
}

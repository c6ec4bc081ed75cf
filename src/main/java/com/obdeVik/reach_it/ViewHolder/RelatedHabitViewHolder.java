/*
 * Holds the single text view of a related-habit row, found by id once so its text can be set
 * without repeated lookups.
 */
package com.obdeVik.reach_it.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;

public class RelatedHabitViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_habit;
    public RelatedHabitViewHolder(@NonNull View itemView) {
        super(itemView);
        this.tv_habit = itemView.findViewById(R.id.tv_item);
    }
}

/*
 * Looks up the name and sync-status text views of one template habit row once, so binding does not
 * search the view tree again on each reuse.
 */
package com.obdeVik.reach_it.ui.templates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;

public class TemplateHabitItemViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_habit_name, tv_sync_status;

    public TemplateHabitItemViewHolder(@NonNull View itemView) {
        super(itemView);

        tv_habit_name = itemView.findViewById(R.id.tv_habit_name);
        tv_sync_status = itemView.findViewById(R.id.tv_sync_status);
    }
}

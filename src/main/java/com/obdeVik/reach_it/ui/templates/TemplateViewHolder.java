/*
 * Caches the views of a template card (name, duration, icon, task and habit counts) and forwards
 * taps on the card to the supplied ClickListener together with the row's adapter position.
 */
package com.obdeVik.reach_it.ui.templates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.interfaces.ClickListener;

public class TemplateViewHolder extends RecyclerView.ViewHolder {
    private ClickListener mlistener;
    public ImageView goal_icon;
    public TextView template_name, goal_duration, goal_tasks, goal_habits;

    public TemplateViewHolder(@NonNull View itemView, ClickListener listener) {
        super(itemView);
        mlistener = listener;

        MaterialCardView cv_template = itemView.findViewById(R.id.cv_template);
        // The position is read when the tap happens, so it reflects moves since binding. It is
        // RecyclerView.NO_POSITION (-1) if the row is being removed, and the listener receives
        // that value unchanged.
        cv_template.setOnClickListener(v -> mlistener.onClick(v, getAdapterPosition()));

        template_name = itemView.findViewById(R.id.template_name);
        goal_duration = itemView.findViewById(R.id.goal_duration);
        goal_icon = itemView.findViewById(R.id.goal_icon);
        goal_tasks = itemView.findViewById(R.id.goal_tasks);
        goal_habits = itemView.findViewById(R.id.goal_habits);
    }
}

package com.obdeVik.reach_it.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Interfaces.ClickListener;
import com.obdeVik.reach_it.R;

public class TemplateViewHolder extends RecyclerView.ViewHolder {
    private ClickListener mlistener;
    public TextView template_name; // Template name
    public TextView goal_duration; // Template goal duration
    public ImageView goal_icon; // Template icon
    public TextView goal_tasks; // # Tasks in template
    public TextView goal_habits; // # Habits in template
    public TemplateViewHolder(@NonNull View itemView, ClickListener listener) {
        super(itemView);

        mlistener = listener;

        // Initialise the views for the template card
        CardView cv_template = itemView.findViewById(R.id.cv_template);
        template_name = itemView.findViewById(R.id.template_name);
        goal_duration = itemView.findViewById(R.id.goal_duration);
        goal_icon = itemView.findViewById(R.id.goal_icon);
        goal_tasks = itemView.findViewById(R.id.goal_tasks);
        goal_habits = itemView.findViewById(R.id.goal_habits);

        // Set an on click listener for the template card.
        cv_template.setOnClickListener(view -> {
            mlistener.onClick(view, getAdapterPosition());
        });
    }
}

/*
 * Holds the views of one linked goal card and forwards taps on its remove icon to the listener.
 */
package com.obdeVik.reach_it.ui.habits.linkedgoals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.interfaces.ClickListener;

public class LinkedGoalsViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_goal;
    public ImageView iv_goal;
    public ImageView iv_remove;

    public LinkedGoalsViewHolder(View itemView, final ClickListener listener) {
        super(itemView);

        tv_goal = itemView.findViewById(R.id.tv_goal);
        iv_goal = itemView.findViewById(R.id.iv_goal);
        iv_remove = itemView.findViewById(R.id.iv_remove);

        // The position is read at tap time, so it reflects earlier removals. It can be
        // RecyclerView.NO_POSITION while the layout is being updated.
        iv_remove.setOnClickListener(view -> listener.onClick(view, getAdapterPosition()));
    }
}

/*
 * Holds the views of one candidate card, looked up once when the holder is created. It forwards
 * taps on the remove icon to the listener together with the holder's adapter position.
 */
package com.obdeVik.reach_it.ui.goals.linkedhabits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.interfaces.ClickListener;

public class LinkedHabitCandidatesViewHolder extends RecyclerView.ViewHolder {
    public TextView habit_name;
    public TextView habit_frequency;
    public ImageView habit_icon;
    public ImageView iv_remove;

    /**
     * getAdapterPosition is read at tap time, so it follows moves; it is RecyclerView.NO_POSITION
     * (-1) when the item is no longer in the adapter.
     */
    public LinkedHabitCandidatesViewHolder(View v, ClickListener listener) {
        super(v);

        habit_name = (TextView) v.findViewById(R.id.habit_name);
        habit_frequency = (TextView) v.findViewById(R.id.habit_frequency);
        habit_icon = (ImageView) v.findViewById(R.id.habit_icon);
        iv_remove = (ImageView) v.findViewById(R.id.iv_remove);

        // on click event
        iv_remove.setOnClickListener(view -> listener.onClick(view, getAdapterPosition()));
    }
}

/*
 * Caches a date card's views and reports taps on the card to the listener with the row's current
 * adapter position, which HomeDateAdapter.getDate can turn back into a date.
 */
package com.obdeVik.reach_it.ui.todos;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.interfaces.ClickListener;

public class HomeDateViewHolder extends RecyclerView.ViewHolder {
    private ClickListener mlistener;
    public MaterialCardView cv_date;
    public TextView date_day, date_value;

    public HomeDateViewHolder(@NonNull View itemView, ClickListener listener) {
        super(itemView);

        mlistener = listener;
        cv_date = itemView.findViewById(R.id.cv_date);
        date_day = itemView.findViewById(R.id.date_day);
        date_value = itemView.findViewById(R.id.date_value);

        // The position is read at tap time, so it is -1 if the row has just left the adapter.
        cv_date.setOnClickListener(v -> mlistener.onClick(v, getAdapterPosition()));
    }
}

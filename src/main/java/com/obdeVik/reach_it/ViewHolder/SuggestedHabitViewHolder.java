/*
 * Caches a suggested habit card's text and card views and reports taps on the card to a
 * ClickListener with the row's position.
 */
package com.obdeVik.reach_it.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Interfaces.ClickListener;
import com.obdeVik.reach_it.R;

// ViewHolder for managing suggested habits.
public class SuggestedHabitViewHolder extends RecyclerView.ViewHolder {

    private ClickListener mlistener;
    public TextView item_list;
    public CardView cv_list_item;

    public SuggestedHabitViewHolder(@NonNull View itemView, ClickListener listener) {
        super(itemView);

        mlistener = listener;
        item_list = itemView.findViewById(R.id.tv_list_item);
        cv_list_item = itemView.findViewById(R.id.cv_list_item);

        // getAdapterPosition is evaluated on each tap, so a recycled holder reports its current
        // row; RecyclerView gives NO_POSITION if the item was removed before layout.
        cv_list_item.setOnClickListener(view -> {
            mlistener.onClick(view, getAdapterPosition());
        });
    }
}

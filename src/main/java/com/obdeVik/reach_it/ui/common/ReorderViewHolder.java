/*
 * Holds the views of one row in a drag-to-reorder list and recolours the row's card while it is
 * dragged. onItemSelected switches the card to the dragged colour, and onItemClear restores the
 * normal item background.
 */
package com.obdeVik.reach_it.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.interfaces.ItemTouchHelperListener;

public class ReorderViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperListener {
    public TextView tv1;
    MaterialCardView cv1;

    /**
     * Both views are looked up once here, so the row layout must contain the tv1 and cv1 ids.
     */
    public ReorderViewHolder(View itemView) {
        super(itemView);
        tv1 = itemView.findViewById(R.id.tv1);
        cv1 = itemView.findViewById(R.id.cv1);
    }

    @Override
    public void onItemSelected() {
        cv1.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.item_dragged));
    }

    @Override
    public void onItemClear() {
        cv1.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.itemBackground));
    }
}

package com.obdeVik.reach_it.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Interfaces.ItemTouchHelperListener;
import com.obdeVik.reach_it.R;

/**
 * A draggable row whose card colour shows the drag state. The colour is set when the row is
 * selected and restored when it is cleared.
 */
public class ReorderViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperListener {
    public TextView tv1;
    CardView cv1; // Item card background
    public ReorderViewHolder(@NonNull View itemView) {
        super(itemView);
        tv1 = itemView.findViewById(R.id.tv1);
        cv1 = itemView.findViewById(R.id.cv1);
    }

    // If the item is currently being dragged, set background to the dragged colour
    @Override
    public void onItemSelected() {
        cv1.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.item_dragged));
    }

    // If currently not being dragged, set background to the default colour
    @Override
    public void onItemClear() {
        // Holders are recycled, so a reused row would keep the dragged colour unless this reset
        // runs.
        cv1.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.itemBackground));
    }
}

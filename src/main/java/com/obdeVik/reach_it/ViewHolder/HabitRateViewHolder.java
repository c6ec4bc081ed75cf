/*
 * Holds the progress bar and text view of a habit completion-rate row, found once by id when the
 * holder is built so they can be filled on each bind.
 */
package com.obdeVik.reach_it.ViewHolder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;

public class HabitRateViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar pb_rate; // Progress bar for completion rate
    public TextView tv_rate;
    public HabitRateViewHolder(@NonNull View itemView) {
        super(itemView);
        pb_rate = itemView.findViewById(R.id.pb_rate);
        tv_rate = itemView.findViewById(R.id.tv_rate);
    }
}

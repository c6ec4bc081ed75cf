/*
 * Caches a reminder card's views and forwards taps to a ClickCheckListener along with the row's
 * adapter position.
 */
package com.obdeVik.reach_it.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Interfaces.ClickCheckListener;
import com.obdeVik.reach_it.R;

// ViewHolder for managing reminders
public class ReminderViewHolder extends RecyclerView.ViewHolder {
    private ClickCheckListener mlistener;
    public CardView cv_reminder;
    public TextView tv_reminder;
    public ImageView remove_reminder;

    public ReminderViewHolder(@NonNull View itemView, ClickCheckListener listener) {
        super(itemView);
        mlistener = listener;
        cv_reminder = itemView.findViewById(R.id.cv_reminder);
        tv_reminder = itemView.findViewById(R.id.tv_reminder);
        remove_reminder = itemView.findViewById(R.id.remove_reminder);
        // The position is read at tap time, not at construction, so it stays correct after this
        // holder is reused for another row.
        cv_reminder.setOnClickListener(view -> {
            mlistener.onClick(view, getAdapterPosition());
        });
        // A tap on the remove icon goes through onCheck rather than onClick, which lets the
        // listener tell removal apart from a card tap.
        remove_reminder.setOnClickListener(view -> {
            mlistener.onCheck(view, getAdapterPosition());
        });
    }
}

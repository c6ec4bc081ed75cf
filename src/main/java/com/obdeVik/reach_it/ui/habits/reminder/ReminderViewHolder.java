/*
 * Holds one reminder row's card, text and remove icon, and forwards taps to the TapCheckListener
 * given at construction: card taps go to onTap, remove-icon taps go to onCheck.
 */
package com.obdeVik.reach_it.ui.habits.reminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.interfaces.TapCheckListener;

public class ReminderViewHolder extends RecyclerView.ViewHolder {

    public ImageView remove_reminder;
    public MaterialCardView cv_reminder;
    public TextView tv_reminder;
    private TapCheckListener mlistener;

    public ReminderViewHolder(@NonNull View itemView, TapCheckListener listener) {
        super(itemView);
        mlistener = listener;
        cv_reminder = itemView.findViewById(R.id.cv_reminder);
        tv_reminder = itemView.findViewById(R.id.tv_reminder);
        remove_reminder = itemView.findViewById(R.id.remove_reminder);

        // getAdapterPosition is read when the tap happens, not at bind time, so it follows moves;
        // RecyclerView gives NO_POSITION (-1) while the row is being removed or awaiting layout.
        cv_reminder.setOnClickListener(v -> mlistener.onTap(v, getAdapterPosition()));
        remove_reminder.setOnClickListener(v -> mlistener.onCheck(v, getAdapterPosition()));
    }
}

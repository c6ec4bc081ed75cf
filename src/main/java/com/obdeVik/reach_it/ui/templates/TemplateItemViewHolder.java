/*
 * Looks up the single text view (R.id.tv_item) of a row once so the string adapter can set its
 * text on each bind.
 */
package com.obdeVik.reach_it.ui.templates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;

public class TemplateItemViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_habit;

    public TemplateItemViewHolder(@NonNull View itemView) {
        super(itemView);

        tv_habit = itemView.findViewById(R.id.tv_item);
    }
}

/*
 * Holds the views of one task row and forwards its taps to a TapCheckListener, with a card tap
 * going to onTap and a tap on the check icon going to onCheck, each with the row's adapter
 * position. The view fields are public so the adapter can bind data into them directly.
 */
package com.obdeVik.reach_it.ui.goals.addedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.interfaces.TapCheckListener;

public class NewGoalTasksViewHolder extends RecyclerView.ViewHolder {

    public MaterialCardView cv1;
    public ImageView iv_check;
    public RelativeLayout rl_task_date, rl_task_time, rl_task_goal;
    public TextView tv1, tv_task_date, tv_task_time, tv_task_goal;

    private final TapCheckListener checkListener;

    /**
     * checkListener is called on every tap, so it must be non-null.
     */
    public NewGoalTasksViewHolder(@NonNull View itemView, TapCheckListener checkListener) {
        super(itemView);
        this.checkListener = checkListener;
        cv1 = itemView.findViewById(R.id.cv1);
        rl_task_date = itemView.findViewById(R.id.rl_task_date);
        rl_task_time = itemView.findViewById(R.id.rl_task_time);
        rl_task_goal = itemView.findViewById(R.id.rl_task_goal);
        tv1 = itemView.findViewById(R.id.tv1);
        tv_task_date = itemView.findViewById(R.id.tv_task_date);
        tv_task_time = itemView.findViewById(R.id.tv_task_time);
        tv_task_goal = itemView.findViewById(R.id.tv_task_goal);
        iv_check = itemView.findViewById(R.id.iv_check);

        // The position is read at click time, so it reflects moves since binding; it can be
        // RecyclerView.NO_POSITION (-1) if the item was removed and layout has not yet run, and
        // the listener receives it unchanged.
        cv1.setOnClickListener(view -> checkListener.onTap(view,getAdapterPosition()));
        iv_check.setOnClickListener(view -> checkListener.onCheck(view,getAdapterPosition()));
    }
}

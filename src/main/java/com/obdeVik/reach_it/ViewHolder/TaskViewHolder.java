package com.obdeVik.reach_it.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Interfaces.TaskClickListener;
import com.obdeVik.reach_it.R;

/**
 * Three targets map to three callbacks: a card tap goes to onTap, the checkbox to onCheck, and the
 * remove icon to onClick.
 */
public class TaskViewHolder extends RecyclerView.ViewHolder  {
    private TaskClickListener mlistener;

    public CardView cv1; // Task card background
    public RelativeLayout rl_task_date, rl_task_time, rl_task_goal; // Task details indicators.
    public TextView tv1, tv_task_date, tv_task_time, tv_task_goal;
    public CheckBox cb1;
    public ImageView iv_remove;

    public TaskViewHolder(@NonNull View itemView, TaskClickListener listener) {
        super(itemView);
        // Initialise the listener and items.
        mlistener = listener;
        cv1 = itemView.findViewById(R.id.cv1);
        rl_task_date = itemView.findViewById(R.id.rl_task_date);
        rl_task_time = itemView.findViewById(R.id.rl_task_time);
        rl_task_goal = itemView.findViewById(R.id.rl_task_goal);
        tv1 = itemView.findViewById(R.id.tv1);
        tv_task_date = itemView.findViewById(R.id.tv_task_date);
        tv_task_time = itemView.findViewById(R.id.tv_task_time);
        tv_task_goal = itemView.findViewById(R.id.tv_task_goal);
        cb1 = itemView.findViewById(R.id.cb1);
        iv_remove = itemView.findViewById(R.id.iv_remove);

        // Set up the listener for a tap on the item.
        cv1.setOnClickListener(view -> {
            mlistener.onTap(view, getAdapterPosition());
        });
        // Set up the listener for a check on the check box.
        cb1.setOnClickListener(view -> {
            mlistener.onCheck(view, getAdapterPosition());
        });
        // Set up the listener for a tap on the remove button.
        iv_remove.setOnClickListener(view -> {
            mlistener.onClick(view, getAdapterPosition());
        });
    }
}

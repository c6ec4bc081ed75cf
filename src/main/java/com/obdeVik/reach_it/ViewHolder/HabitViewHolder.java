/*
 * Caches the views of a habit card and routes taps on four of them to one HabitViewClickListener.
 * The holder registers itself as the click handler for the card, the check button, the plus icon
 * and the minus icon. onClick compares the tapped view by reference and calls the matching
 * listener method with the item's current adapter position. The other views are only looked up so
 * they can be filled on bind.
 */
package com.obdeVik.reach_it.ViewHolder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obdeVik.reach_it.Interfaces.HabitViewClickListener;
import com.obdeVik.reach_it.R;

public class HabitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Kept so that onClick, which runs later from the view's own callback, can reach the listener
     * passed to the constructor.
     */
    private HabitViewClickListener mlistener;

    public CardView cv_habit;
    public ImageButton check_habit;
    public CircularProgressBar progressBar;
    public TextView tv_habit;
    public TextView progress_text;
    public TextView habit_goal;
    public ImageView habit_icon;
    public ImageView iv_plus;
    public ImageView iv_minus;

    public HabitViewHolder(@NonNull final View itemView, HabitViewClickListener listener) {
        super(itemView);

        mlistener = listener;

        // Initialise the variables in relationship to the view items.
        cv_habit = itemView.findViewById(R.id.cv_habit);
        check_habit = itemView.findViewById(R.id.check_habit);
        progressBar = itemView.findViewById(R.id.progress_bar);
        tv_habit = itemView.findViewById(R.id.tv_item);
        progress_text = itemView.findViewById(R.id.progress_text);
        habit_goal = itemView.findViewById(R.id.habit_goal);
        habit_icon = itemView.findViewById(R.id.habit_icon);
        iv_plus = itemView.findViewById(R.id.iv_plus);
        iv_minus = itemView.findViewById(R.id.iv_minus);

        cv_habit.setOnClickListener(this);
        check_habit.setOnClickListener(this);
        iv_plus.setOnClickListener(this);
        iv_minus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Identity checks against the stored views pick the branch, so a view that is not one of
        // the four does nothing.
        if (v == check_habit) {
            mlistener.onCheck(v, getAdapterPosition());
        } else if (v == cv_habit) {
            mlistener.onClick(v, getAdapterPosition());
        } else if (v == iv_plus) {
            mlistener.increment(v, getAdapterPosition());
        } else if (v == iv_minus) {
            mlistener.decrement(v, getAdapterPosition());
        }
    }
}

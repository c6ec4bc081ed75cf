/*
 * RecyclerView adapter that lists linked goals by name with a tinted icon, and passes remove taps
 * to the supplied ClickListener through each view holder. The list is either replaced whole with
 * setLinkedGoals or edited one item at a time with add and remove. Each of these notifies the
 * RecyclerView itself.
 */
package com.obdeVik.reach_it.ui.habits.linkedgoals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.dto.LinkedGoal;
import com.obdeVik.reach_it.ui.interfaces.ClickListener;

import java.util.ArrayList;
import java.util.List;

public class LinkedGoalsAdapter extends RecyclerView.Adapter<LinkedGoalsViewHolder> {
    private final Context context;
    private final ClickListener listener;
    private List<LinkedGoal> linkedGoals = new ArrayList<>();

    public LinkedGoalsAdapter(Context context, ClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LinkedGoalsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_linked_goal, parent, false);
        return new LinkedGoalsViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull LinkedGoalsViewHolder holder, int position) {
        LinkedGoal linkedGoal = linkedGoals.get(position);
        holder.tv_goal.setText(linkedGoal.getName());

        // Goals without an icon name fall back to the mountain drawable in the first palette
        // colour.
        if (linkedGoal.getIconName().isEmpty()) {
            holder.iv_goal.setImageResource(context.getResources().getIdentifier(context.getResources().getResourceEntryName(R.drawable.ic_goal_mountain), "drawable", context.getPackageName()));
            holder.iv_goal.setColorFilter(Color.parseColor("#2177FA"), PorterDuff.Mode.SRC_IN);
        }
        else {
            // The stored name is resolved to a drawable id at bind time, and the stored colour
            // must be a string that Color.parseColor accepts.
            holder.iv_goal.setImageResource(context.getResources().getIdentifier(linkedGoal.getIconName(), "drawable", context.getPackageName()));
            holder.iv_goal.setColorFilter(Color.parseColor(linkedGoal.getIconColor()), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public int getItemCount() {
        return linkedGoals.size();
    }

    /**
     * Returns the live list, so changes made through it reach the RecyclerView only if the caller
     * notifies.
     */
    public List<LinkedGoal> getLinkedGoals() {
        return linkedGoals;
    }

    public void setLinkedGoals(List<LinkedGoal> linkedGoals) {
        // Keeps the caller's list object rather than copying it.
        this.linkedGoals = linkedGoals;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        linkedGoals.remove(position);
        // notifyItemRemoved lets the later rows move up into the gap with animation instead of
        // redrawing every row.
        notifyItemRemoved(position);
    }

    public void add(LinkedGoal goal) {
        linkedGoals.add(goal);
        notifyDataSetChanged();
    }
}

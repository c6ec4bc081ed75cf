/*
 * Shows linked-habit options as cards, each with a name, a frequency line and a tinted drawable
 * icon. Taps on a card's remove icon reach the supplied listener through the view holder, along
 * with the row position. The whole list is replaced through setSelectedHabitOptions, which redraws
 * every row. getSelectedHabitOptions hands back the list object the adapter currently holds.
 */
package com.obdeVik.reach_it.ui.goals.linkedhabits;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.dto.FrequencyInfo;
import com.obdeVik.reach_it.data.dto.LinkedHabitOption;
import com.obdeVik.reach_it.ui.interfaces.ClickListener;
import com.obdeVik.reach_it.utilities.HabitTextFormatter;

import java.util.ArrayList;
import java.util.List;

public class LinkedHabitCandidatesAdapter extends RecyclerView.Adapter<LinkedHabitCandidatesViewHolder> {

    private final Context context;
    private final ClickListener listener;
    /**
     * Starts empty, so getItemCount is 0 and nothing is drawn until a list is set.
     */
    private List<LinkedHabitOption> linkedHabits = new ArrayList<>();

    public LinkedHabitCandidatesAdapter(Context context, ClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public LinkedHabitCandidatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_linked_habit_candidate, parent, false);
        return new LinkedHabitCandidatesViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(LinkedHabitCandidatesViewHolder holder, int position) {
        LinkedHabitOption item = linkedHabits.get(position);

        // habit name
        holder.habit_name.setText(item.getName());

        // habit frequency
        FrequencyInfo frequencyInfo = new FrequencyInfo(item);
        // The frequency text comes from a FrequencyInfo built from the option itself, formatted
        // with the context so localized strings can be used.
        holder.habit_frequency.setText(HabitTextFormatter.getFrequencyTextForCard(frequencyInfo, context));

        // habit icon
        if (item.getIconName().isEmpty()) {
            // An empty icon name falls back to the water drawable, resolved from its entry name
            // back to an id in this package, and tinted with a fixed color.
            holder.habit_icon.setImageResource(context.getResources().getIdentifier(context.getResources().getResourceEntryName(R.drawable.ic_habit_water), "drawable", context.getPackageName()));
            holder.habit_icon.setColorFilter(Color.parseColor("#2177FA"), PorterDuff.Mode.SRC_IN);
        } else {
            // The icon name is looked up as a drawable in the app package, and getIdentifier gives
            // 0 when no such drawable exists. Color.parseColor throws IllegalArgumentException
            // when the stored color string cannot be parsed.
            holder.habit_icon.setImageResource(context.getResources().getIdentifier(item.getIconName(), "drawable", context.getPackageName()));
            holder.habit_icon.setColorFilter(Color.parseColor(item.getIconColor()), PorterDuff.Mode.SRC_IN);
        }

    }

    @Override
    public int getItemCount() {
        return linkedHabits.size();
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show on the next bind without
     * any notification.
     */
    public List<LinkedHabitOption> getSelectedHabitOptions() {
        return linkedHabits;
    }

    /**
     * Keeps the given reference rather than a copy and refreshes all rows, since no per-item diff
     * is computed.
     */
    public void setSelectedHabitOptions(List<LinkedHabitOption> linkedHabits) {
        this.linkedHabits = linkedHabits;
        notifyDataSetChanged();

    }
}

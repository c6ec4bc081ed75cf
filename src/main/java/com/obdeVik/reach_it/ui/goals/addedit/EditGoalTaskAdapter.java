/*
 * RecyclerView adapter that shows Task items on card_linked_task cards, with the check icon
 * hidden. Each card shows the task description, plus a date row and a time row only when the task
 * has them. setTasks replaces the whole list and redraws every row. The date formatters are
 * created in onCreateViewHolder, which always runs before any bind that uses them.
 */
package com.obdeVik.reach_it.ui.goals.addedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.model.Task;
import com.obdeVik.reach_it.ui.interfaces.TapCheckListener;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EditGoalTaskAdapter extends RecyclerView.Adapter<NewGoalTasksViewHolder> {

    private TapCheckListener listener;
    public List<Task> tasks = new ArrayList<>();
    private DateTimeFormatter formatToDate, formatToString, timeFormatter;

    public EditGoalTaskAdapter(TapCheckListener listener) {
        this.listener = listener;
    }



    @NonNull
    @Override
    public NewGoalTasksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_linked_task, parent, false);
        // The stored date is an int whose digits follow yyyyMMdd. It is parsed with the first
        // pattern and shown as "MMM dd, yyyy" with US month names.
        formatToDate = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        formatToString = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US);
        timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

        return new NewGoalTasksViewHolder(layout, listener);
    }



    @Override
    public void onBindViewHolder(@NonNull NewGoalTasksViewHolder holder, int position) {
        Task currentTask = tasks.get(position);

        holder.tv1.setText(currentTask.getDescription());
        holder.iv_check.setVisibility(View.GONE);

        // A date of 0 means the task has no date, so the date row is hidden instead of parsed.
        if (currentTask.getDate() != 0) {
            holder.rl_task_date.setVisibility(View.VISIBLE);
            LocalDate date_temp = LocalDate.parse(String.valueOf(currentTask.getDate()), formatToDate);
            holder.tv_task_date.setText(date_temp.format(formatToString));
        } else {
            holder.rl_task_date.setVisibility(View.GONE);

        }

        if (currentTask.getTime() != null) {
            holder.rl_task_time.setVisibility(View.VISIBLE);
            // The time is stored as seconds since midnight. For example, 52200 is 14 hours and 30
            // minutes, which displays as "02:30 PM".
            LocalTime time_temp = LocalTime.ofSecondOfDay(currentTask.getTime());
            holder.tv_task_time.setText(time_temp.format(timeFormatter));
        } else {
            holder.rl_task_time.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items.
        return tasks == null ? 0 : tasks.size();
    }

    public void setTasks(List<Task> tasks) {
        // The caller's list is kept by reference and every row is redrawn, with no per-item change
        // animations.
        this.tasks = tasks;
        notifyDataSetChanged();
    }
}

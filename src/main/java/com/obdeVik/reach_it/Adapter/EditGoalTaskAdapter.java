/*
 * Shows a goal's linked tasks as editable cards: the checkbox is hidden and a remove icon is
 * shown, and the date and time rows appear only when the task has them. setTasks swaps in the list
 * and redraws, and every holder gets the same click listener.
 */
package com.obdeVik.reach_it.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Interfaces.TaskClickListener;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewHolder.TaskViewHolder;
import com.obdeVik.reach_it.database.Task;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EditGoalTaskAdapter extends RecyclerView.Adapter<TaskViewHolder> {
    public List<Task> tasks = new ArrayList<>();
    private TaskClickListener listener;
    /**
     * Built in onCreateViewHolder rather than here, so they are null until the first card is
     * inflated.
     */
    private DateTimeFormatter formatToDate, formatToString, timeFormatter;

    public EditGoalTaskAdapter(TaskClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_linked_task, parent, false);
        // Binding relies on these, and RecyclerView always creates a holder before binding it, so
        // they are set in time. They are rebuilt with the same patterns on every inflate.
        formatToDate = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        formatToString = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US); //format to string
        timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
        return new TaskViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        Task task = tasks.get(position);
        holder.tv1.setText(task.getDescription());

        holder.cb1.setVisibility(View.GONE);
        holder.iv_remove.setVisibility(View.VISIBLE);

        // A date of 0 means no date. Otherwise the yyyyMMdd number is re-shown as a month
        // abbreviation, two-digit day and year.
        if (task.getDate() != 0) {
            holder.rl_task_date.setVisibility(View.VISIBLE);
            LocalDate date = LocalDate.parse(String.valueOf(task.getDate()), formatToDate);
            holder.tv_task_date.setText(date.format(formatToString));
        } else {
            holder.rl_task_date.setVisibility(View.GONE);
        }
        // Time is stored as seconds since midnight: 48600 is 13 h 30 min and shows as 01:30 PM. A
        // null time hides the row.
        if (task.getTime() != null) {
            holder.rl_task_time.setVisibility(View.VISIBLE);
            LocalTime time = LocalTime.ofSecondOfDay(task.getTime());
            holder.tv_task_time.setText(time.format(timeFormatter));
        } else {
            holder.rl_task_time.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Covers setTasks having been given null.
        if(tasks == null){
            return 0;
        }
        return tasks.size();
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setTasks(List<Task> tasks){
        this.tasks = tasks;
        notifyDataSetChanged();
    }
}

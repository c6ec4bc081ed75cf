/*
 * Lists tasks with a checked or unchecked look and optional date, time and linked-goal rows. Dates
 * equal to today are not shown. Today's yyyyMMdd number and the formatters are computed in
 * onCreateViewHolder, before any bind of the holder being created. setLinkedGoals fills a map from
 * goal id to goal name, which binding uses to label a task's goal. setTasks replaces the list and
 * redraws.
 */
package com.obdeVik.reach_it.Adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Interfaces.TaskClickListener;
import com.obdeVik.reach_it.Models.LinkedGoalData;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewHolder.TaskViewHolder;
import com.obdeVik.reach_it.database.Task;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TaskAdapter extends RecyclerView.Adapter<TaskViewHolder>{

    public List<Task> tasks = new ArrayList<>();
    private DateTimeFormatter formatToDate, formatToString, timeFormatter;
    private final TaskClickListener listener;
    private long today;
    /**
     * Goal id to goal name. It is filled only by setLinkedGoals and read during binding.
     */
    private HashMap<Integer, String> linkedGoals = new HashMap<>();

    public TaskAdapter(TaskClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_task, parent, false);
        // Stored as a yyyyMMdd number so it can be compared directly with task dates stored the
        // same way.
        today = Long.parseLong(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)));
        formatToDate = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        formatToString = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US);
        timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

        return new TaskViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull final TaskViewHolder holder, final int position) {
        Task task = tasks.get(position);
        holder.tv1.setText(task.getDescription());
        // Each branch sets every styled property, so a recycled holder drops the look of its
        // previous task.
        if(task.getCheck()){
            checkedUI(holder);
        } else {
            uncheckedUI(holder);
        }

        // The date row is hidden when there is no date (0) or when the date is today. Only other
        // days get an "MMM dd, yyyy" label.
        if(task.getDate() != 0 && task.getDate() != today){
            holder.rl_task_date.setVisibility(View.VISIBLE);
            LocalDate date = LocalDate.parse(String.valueOf(task.getDate()), formatToDate);
            holder.tv_task_date.setText(date.format(formatToString));
        }else {
            holder.rl_task_date.setVisibility(View.GONE);
        }

        if (task.getTime() != null){
            holder.rl_task_time.setVisibility(View.VISIBLE);
            // Seconds since midnight. For example, 64800 is 18:00 and shows as "06:00 PM".
            LocalTime time = LocalTime.ofSecondOfDay(task.getTime());
            holder.tv_task_time.setText(time.format(timeFormatter));
        }else {
            holder.rl_task_time.setVisibility(View.GONE);
        }

        // A task whose goal id is not in the map, including one with no goal, has its goal row
        // hidden.
        if (linkedGoals.containsKey(task.getGoalId())){
            holder.rl_task_goal.setVisibility(View.VISIBLE);
            holder.tv_task_goal.setText(linkedGoals.get(task.getGoalId()));
        }else{
            holder.rl_task_goal.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount(){
        if(tasks == null){
            return 0;
        }

        return tasks.size();
    }

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    /**
     * Adds to the existing map without clearing old ids or sending a redraw, so call it before
     * setTasks for the names to show on the first draw.
     */
    public void setLinkedGoals(List<LinkedGoalData> linkedGoalData){
        for (LinkedGoalData data: linkedGoalData){
            linkedGoals.put(data.getId(), data.getName());
        }
    }

    private void checkedUI(TaskViewHolder holder){
        holder.cb1.setChecked(true);
        holder.cv1.setCardBackgroundColor(ContextCompat.getColor(holder.cv1.getContext(), R.color.cardChecked));
        holder.tv1.setTextColor(ContextCompat.getColor(holder.tv1.getContext(), R.color.darkGray));
        // OR adds the strike-through bit and leaves the other paint flags unchanged.
        holder.tv1.setPaintFlags(holder.tv1.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        holder.iv_remove.setVisibility(View.VISIBLE);
    }

    private void uncheckedUI(TaskViewHolder holder){
        holder.cb1.setChecked(false);
        holder.cv1.setCardBackgroundColor(ContextCompat.getColor(holder.cv1.getContext(), R.color.itemBackground));
        holder.tv1.setTextColor(ContextCompat.getColor(holder.tv1.getContext(), R.color.highText));
        // Clearing just this bit undoes checkedUI on a reused holder.
        holder.tv1.setPaintFlags(holder.tv1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // INVISIBLE keeps the icon's space, so the row layout stays the same in both states.
        holder.iv_remove.setVisibility(View.INVISIBLE);
    }
}

/*
 * Shows task descriptions as rows in a reorder list. getTasks returns the same list object that
 * setTasks stored, so callers that rearrange it work directly on what is displayed.
 */
package com.obdeVik.reach_it.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewHolder.ReorderViewHolder;
import com.obdeVik.reach_it.database.Task;

import java.util.ArrayList;
import java.util.List;

public class ReorderTasksAdapter extends RecyclerView.Adapter<ReorderViewHolder> {

    List<Task> tasks = new ArrayList<>();

    @NonNull
    @Override
    public ReorderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_reorder, parent, false);

        return new ReorderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReorderViewHolder holder, int position) {
        Task task = tasks.get(position);
        holder.tv1.setText(task.getDescription());
    }

    @Override
    public int getItemCount() {
        if(tasks==null){
            return 0;
        }
        return tasks.size();
    }

    /**
     * The parameter holds Tasks despite its name. The list is stored as given and the whole view
     * redraws.
     */
    public void setTasks(List<Task> goals) {
        this.tasks = goals;
        notifyDataSetChanged();
    }

    public List<Task> getTasks(){
        return tasks;
    }
}

/*
 * Shows the tasks completed today in a vertical list. The user can delete one at once, or, after a
 * yes/no dialog, return it to the open tasks. The list comes from LiveData in TaskViewModel,
 * observed on the view lifecycle, so it refreshes by itself after each delete or update the view
 * model makes. Each click callback finds its task in the adapter's tasks list by row position.
 */
package com.obdeVik.reach_it.Fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Adapter.TaskAdapter;
import com.obdeVik.reach_it.Interfaces.TaskClickListener;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewModel.TaskViewModel;
import com.obdeVik.reach_it.database.Task;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class CompletedTasksFragment extends Fragment {
    private TaskViewModel taskViewModel;
    private TaskAdapter taskAdapter;


    public CompletedTasksFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_completed, container, false);

        // Calling create on the application factory directly builds a new TaskViewModel rather
        // than fetching one held in a ViewModelStore, so this instance belongs to this view alone.
        taskViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())
                .create(TaskViewModel.class);


        // Delete (onClick) runs with no confirmation, restore (onCheck) goes through a dialog, and
        // onTap does nothing.
        taskAdapter = new TaskAdapter(new TaskClickListener() {
            @Override
            public void onClick(View v, int position) {
                taskViewModel.delete(taskAdapter.tasks.get(position));
            }

            @Override
            public void onCheck(View v, int position) {
                restoreTask(taskAdapter.tasks.get(position));
            }

            @Override
            public void onTap(View v, int position) {

            }
        });

        // Today is encoded as eight digits, year then month then day, and parsed into a long, so
        // larger values are later days and the value matches the completion-date query.
        LocalDate today = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        long completeDate = Long.parseLong(today.format(formatter));

        // Observing with the view lifecycle owner stops updates when this view is destroyed.
        taskViewModel.getCompletedTasks(completeDate).observe(
                getViewLifecycleOwner(), tasks -> { taskAdapter.setTasks(tasks); });

        RecyclerView recyclerView=view.findViewById(R.id.rv1);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(taskAdapter);

        return view;

    }

    /**
     * Nothing changes unless the user taps Yes; No, the back key or a tap outside (the dialog is
     * cancelable) only closes the dialog.
     */
    private void restoreTask(Task task){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Restore");
        builder.setMessage("Are you sure you want to restore this task?\nThis task will appear on your to do list for today");
        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton("Yes", (dialog, which) -> {
            // Clears the stored flag to a fixed value, then saves it through the
            // view model.
            task.setCheck(false);
            taskViewModel.update(task);
            dialog.dismiss();
        });

        builder.setCancelable(true);
        builder.create().show();
    }
}

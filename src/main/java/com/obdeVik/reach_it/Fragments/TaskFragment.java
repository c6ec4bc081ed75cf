/*
 * Shows tasks due today and upcoming tasks in two lists, each with its own TaskAdapter fed by
 * LiveData from TaskViewModel, plus the linked-goal data the adapters need to draw rows. Dates are
 * handled as yyyyMMdd numbers and times as seconds of the day, so due order is checked with plain
 * numeric comparison. Task lists go to the adapters only once goals have loaded, and the goals
 * observer redraws any list that is already present. Adding, editing, checking and deleting go
 * through the view model, while reminders are set or cancelled through TaskReminder, keyed by task
 * id. A new task's reminder is scheduled in the list observer after the insert comes back.
 */
package com.obdeVik.reach_it.Fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdeVik.reach_it.Adapter.TaskAdapter;
import com.obdeVik.reach_it.Interfaces.TaskClickListener;
import com.obdeVik.reach_it.Models.LinkedGoalData;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.Util.TaskDialog;
import com.obdeVik.reach_it.Util.TaskReminder;
import com.obdeVik.reach_it.ViewModel.TaskViewModel;
import com.obdeVik.reach_it.database.Task;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TaskFragment extends Fragment {
    /**
     * Goal id 0 marks a task that is not linked to any goal.
     */
    private static final int GOAL_ID = 0; // DEFAULT VALUE FOR PARENT ID
    private TaskViewModel taskViewModel;
    private long mLastClickTime = 0;
    /**
     * Today's date as a yyyyMMdd number; it is set once per view creation and used for both list
     * queries and for sorting new tasks into today or upcoming.
     */
    private long today;
    private TaskAdapter todayTaskAdapter, laterTaskAdapter;
    /**
     * Latest lists from the observers; null until the first emission, which updateVisibility and
     * the goals observer check for.
     */
    private List<Task> todayTasks, upcomingTasks;
    /**
     * Null until linked goals load; the task observers hold back rendering while it is null.
     */
    private List<LinkedGoalData> goalData;
    ImageView dropdown_upcoming_tasks;
    /**
     * One-shot flags set by newTask so that the next emission of the matching list schedules the
     * new task's reminder.
     */
    private boolean new_today, new_upcoming;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        final TextView task_hint = view.findViewById(R.id.task_hint);
        final TextView hint_title = view.findViewById(R.id.hint_title);
        dropdown_upcoming_tasks = view.findViewById(R.id.dropdown_upcoming_tasks);
        //Create the Roboto Medium typeface
        Typeface roboto_medium = Typeface.createFromAsset(getContext().getAssets(), "Fonts/Roboto/Roboto-Medium.ttf");
        task_hint.setTypeface(roboto_medium);
        hint_title.setTypeface(roboto_medium);


        DateTimeFormatter date_formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US); // task dates are kept as yyyyMMdd longs
        // Because the digits run year, month, day, a later day is always a larger number.
        today = Long.parseLong(LocalDate.now().format(date_formatter));

        // The view model is created directly by the application factory for the parent fragment's
        // activity, not fetched from a ViewModelProvider store.
        taskViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireParentFragment().requireActivity().getApplication()).create(TaskViewModel.class);

        todayTaskAdapter = new TaskAdapter(new TaskClickListener() {
            @Override
            public void onClick(View aView, int position) {
                // Delete removes the row through the view model; the list observer then delivers
                // the shortened list.
                taskViewModel.delete(todayTaskAdapter.tasks.get(position));//passing in the task being clicked on
            }

            @Override
            public void onCheck(View aView, int position) {
                Task temp = todayTaskAdapter.tasks.get(position);
                boolean checked = temp.getCheck(); // STATE BEFORE TOGGLING
                temp.setCheck(!temp.getCheck());
                // Unchecking a task that has a time puts its reminder back; every other case,
                // including checking it off or unchecking a task with no time, cancels any alarm
                // for its id.
                if (checked && temp.getTime() != null) {  // ITEM IS BEING UNCHECKED
                    scheduleReminder(temp);  // RESCHEDULE ALARM
                } else {
                    TaskReminder.cancelAlarm(requireParentFragment().requireActivity(), temp.getId());
                }

                // The toggled task is saved after the alarm change, and the observer redraws the
                // row from the stored data.
                taskViewModel.update(temp);
            }

            @Override
            public void onTap(View aView, int position) {
                editTask(todayTaskAdapter.tasks.get(position));
            }
        });

        // Same handlers as the today list, bound to rows of the upcoming adapter.
        laterTaskAdapter = new TaskAdapter(new TaskClickListener() {
            @Override
            public void onClick(View aView, int position) {
                taskViewModel.delete(laterTaskAdapter.tasks.get(position));
            }

            @Override
            public void onCheck(View aView, int position) {
                Task temp = laterTaskAdapter.tasks.get(position);
                boolean checked = temp.getCheck();
                temp.setCheck(!temp.getCheck());


                if (checked && temp.getTime() != null) {  // ITEM IS BEING UNCHECKED
                    scheduleReminder(temp);  // RESCHEDULE ALARM
                } else {
                    TaskReminder.cancelAlarm(requireParentFragment().requireActivity(), temp.getId());
                }
                taskViewModel.update(temp);
            }

            @Override
            public void onTap(View aView, int position) {
                editTask(laterTaskAdapter.tasks.get(position));
            }
        });


        // Each emission stores the list, draws it only if goals are ready, and refreshes the
        // empty-state views only once the other list has also arrived.
        taskViewModel.getTodayTasks(today).observe(getViewLifecycleOwner(), tasks -> {
            this.todayTasks = tasks;
            if (goalData != null)  // ONLY RENDER ONCE THE LINKED GOALS HAVE LOADED
                todayTaskAdapter.setTasks(tasks);

            // The last entry of the refreshed list is taken as the task just inserted, and the
            // flag is cleared so later emissions do not schedule it again.
            if (new_today) {  // ONLY SCHEDULING ALARM FOR NEW TASK
                scheduleReminder(tasks.get(tasks.size() - 1));
                new_today = false;
            }
            // updateVisibility reads both lists, so it waits until the upcoming list has also been
            // delivered.
            if (upcomingTasks != null) {
                updateVisibility(view);

            }
        });


        taskViewModel.getUpcomingTasks(today).observe(getViewLifecycleOwner(), tasks -> {
            this.upcomingTasks = tasks;
            if (goalData != null)
                laterTaskAdapter.setTasks(tasks);


            if (new_upcoming) {  // ONLY SCHEDULING ALARM FOR NEW TASK
                scheduleReminder(tasks.get(tasks.size() - 1));
                new_upcoming = false;
            }

            if (todayTasks != null) {
                updateVisibility(view);
            }
        });


        // When goals arrive or change, both adapters get them and any lists already received are
        // passed in again so rows pick up the goal data.
        taskViewModel.getLinkedGoals().observe(getViewLifecycleOwner(), goals -> {
            this.goalData = goals;  //storing goals reference
            todayTaskAdapter.setLinkedGoals(goalData);
            laterTaskAdapter.setLinkedGoals(goalData);
            if (todayTasks != null)  // TRIGGER RERENDER OF TASKS ONCE GOALS ARE CHANGED
                todayTaskAdapter.setTasks(todayTasks);

            if (upcomingTasks != null)
                laterTaskAdapter.setTasks(upcomingTasks);

        });

        RecyclerView todayRecyclerView = view.findViewById(R.id.rv_tasks);
        RecyclerView rv_upcomingTasks = view.findViewById(R.id.rv_upcoming_tasks);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);

        todayRecyclerView.setLayoutManager(linearLayoutManager);
        rv_upcomingTasks.setLayoutManager(linearLayoutManager2);

        todayRecyclerView.setAdapter(todayTaskAdapter);
        rv_upcomingTasks.setAdapter(laterTaskAdapter);
        dropdown_upcoming_tasks = view.findViewById(R.id.dropdown_upcoming_tasks);
        // Toggles the upcoming list between shown and hidden and swaps the arrow icon to match.
        dropdown_upcoming_tasks.setOnClickListener(v -> {
            if (rv_upcomingTasks.getVisibility() == View.GONE) {
                rv_upcomingTasks.setVisibility(View.VISIBLE);
                dropdown_upcoming_tasks.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.dropdown_arrow_up, getContext().getTheme()));

            } else {
                rv_upcomingTasks.setVisibility(View.GONE);
                dropdown_upcoming_tasks.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.dropdown_arrow_down, getContext().getTheme()));
            }
        });
        FloatingActionButton fb2 = view.findViewById(R.id.fb2);
        fb2.setOnClickListener(v -> {
            // Debounce: taps within one second of the last accepted tap do not open a second
            // dialog.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            newTask();
        });

        return view;
    }

    /**
     * Shows the empty-state hint and hides both section titles and the dropdown only when both
     * lists are empty; callers make sure both lists are non-null.
     */
    private void updateVisibility(View aView) {
        LinearLayout linearLayout = aView.findViewById(R.id.hint_layout);
        TextView today_title = aView.findViewById(R.id.title_today_tasks);
        TextView upcoming_text = aView.findViewById(R.id.title_upcoming_tasks);
        if (this.todayTasks.size() == 0 && this.upcomingTasks.size() == 0) {
            linearLayout.setVisibility(View.VISIBLE);
            upcoming_text.setVisibility(View.GONE);
            dropdown_upcoming_tasks.setVisibility(View.GONE); //dropdown image view needs to include in all hiding of tasks
            today_title.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.GONE);
            upcoming_text.setVisibility(View.VISIBLE);
            dropdown_upcoming_tasks.setVisibility(View.VISIBLE); //dropdown image view needs to include in all hiding of tasks
            today_title.setVisibility(View.VISIBLE);
        }
    }

    public void newTask() {  // TASK WILL BE WRITTEN BY DEFAULT ID = 0 WHICH WILL BE USED AS A MARKER TO SHOW WHICH TASK IS NOT LINKED TO A GOAL
        TaskDialog dialog = new TaskDialog(requireParentFragment().requireActivity());
        // The new-task dialog starts with today's date filled in.
        dialog.setDateAsToday(requireParentFragment().requireActivity());
        TextView save_task = dialog.getDialogView().findViewById(R.id.save_task);

        //LISTENING TO THE SAVE BUTTON
        save_task.setOnClickListener(view -> {
            Task task = dialog.getNewTask();  // GET THE DATA THE USER HAS TYPED IN
            // A blank or whitespace-only description saves nothing, but the dialog still closes.
            if (!task.getDescription().trim().isEmpty()) {
                task.setGoalId(GOAL_ID);
                if (task.getTime() != null) {  //ONLY FIRE AN ALARM IF THERE IS A TIME GIVEN
                    if (task.getDate() == today) {  // the list observer schedules the reminder once the task is inserted
                        new_today = true;
                    } else {
                        new_upcoming = true;
                    }
                }
                // The insert is followed by a list emission, which is where the reminder flagged
                // above gets scheduled.
                taskViewModel.insert(task);
            }
            dialog.dismissDialog();
        });
    }

    /**
     * Opens the task dialog filled with the given task; saving cancels the old alarm and, if a
     * time is set, schedules one for the updated values.
     */
    public void editTask(Task task) {
        TaskDialog dialog = new TaskDialog(requireParentFragment().requireActivity(), task);
        TextView dialogSaveButton = dialog.getDialogView().findViewById(R.id.save_task);
        dialogSaveButton.setOnClickListener(view -> {
            Task updatedTask = dialog.getUpdatedTask();

            if (!updatedTask.getDescription().trim().isEmpty()) {
                if (updatedTask.getTime() != null) {
                    // The old alarm is cancelled by the original task's id before rescheduling, so
                    // a changed time does not leave the earlier alarm set.
                    TaskReminder.cancelAlarm(requireParentFragment().requireActivity(), task.getId());
                    scheduleReminder(updatedTask);
                } else {
                    TaskReminder.cancelAlarm(requireParentFragment().requireActivity(), task.getId());
                }
                // A blank description leaves the stored task and its alarm untouched.
                taskViewModel.update(updatedTask);
            }
            dialog.dismissDialog();
        });
    }

    /**
     * Builds a Calendar from the task's yyyyMMdd date and second-of-day time and sets an alarm for
     * it, but only when that moment has not passed yet.
     */
    void scheduleReminder(Task task) {
        LocalDateTime localDateTime = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.ENGLISH);
        long current_date = Long.parseLong(formatter.format(localDateTime));
        int current_time = localDateTime.toLocalTime().toSecondOfDay();

        // Example: at 09:00 (32400) a task due today at 09:30 (34200) is scheduled, while one at
        // 08:00 (28800) is skipped; any later date always qualifies.
        if (task.getDate() > current_date || (task.getDate() == current_date && task.getTime() >= current_time)) {
            LocalDate date = LocalDate.parse(String.valueOf(task.getDate()), formatter); // parse the yyyyMMdd value back into a date
            LocalTime time = LocalTime.ofSecondOfDay(task.getTime());

            Calendar calendar = Calendar.getInstance();
            // Calendar months start at zero, so the month value from LocalDate is reduced by one.
            calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
            calendar.set(Calendar.HOUR_OF_DAY, time.getHour());
            calendar.set(Calendar.MINUTE, time.getMinute());
            // Seconds are zeroed so the alarm fires on the minute; the task time carries only hour
            // and minute here.
            calendar.set(Calendar.SECOND, 0);
            Log.i("TaskFragment", "Reminder set at: " + calendar.getTime());
            TaskReminder.setAlarm(requireParentFragment().requireActivity(), calendar, task.getId(), task.getDescription());
        }
    }
}

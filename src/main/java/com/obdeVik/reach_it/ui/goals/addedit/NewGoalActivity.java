/*
 * Collects the pieces of a new goal (name, icon, target date, notes, tasks, linked habits and a
 * progress-target mode) and saves them through AddEditGoalViewModel. User actions are forwarded to
 * the ViewModel, and LiveData observers render its state back into the views, so the views are
 * never the source of truth. Saving asks the ViewModel for a future of inserted task ids. On
 * success the ids are copied onto the in-memory tasks, reminders are scheduled for timed tasks and
 * the screen closes. Saving is blocked while the free-version goal limit is reached and the stored
 * premium flag is false.
 */
package com.obdeVik.reach_it.ui.goals.addedit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.dto.LinkedHabitOption;
import com.obdeVik.reach_it.data.model.Goal;
import com.obdeVik.reach_it.data.model.Task;
import com.obdeVik.reach_it.notifications.TaskReminder;
import com.obdeVik.reach_it.ui.PurchaseActivity;
import com.obdeVik.reach_it.ui.goals.linkedhabits.LinkedHabitCandidatesAdapter;
import com.obdeVik.reach_it.ui.goals.synchabit.SyncHabitProgressDialog;
import com.obdeVik.reach_it.ui.interfaces.TapCheckListener;
import com.obdeVik.reach_it.utilities.CustomDateFormat;
import com.obdeVik.reach_it.utilities.GoalTargetType;
import com.obdeVik.reach_it.utilities.HabitFreqType;
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod;
import com.obdeVik.reach_it.utilities.HabitLinkType;
import com.obdeVik.reach_it.utilities.StatusBarUtil;
import com.obdeVik.reach_it.utilities.StringUtil;
import com.obdeVik.reach_it.utilities.TaskDialog;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One click handler serves every card, icon and button, so the one-second debounce in onClick
 * covers all of them together. Dialogs read current values from the ViewModel and write results
 * back to it instead of touching views.
 */
public class NewGoalActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read once from shared preferences in onCreate. Together with the field below, it decides in
     * save() whether the premium dialog replaces saving.
     */
    boolean isPremium = false;
    /**
     * Assigned only by the ViewModel observer registered in onCreate; save() reads it as a plain
     * boolean.
     */
    private Boolean isGoalsCountAtMaxForFreeVersion;
    // UI Components
    ImageView iv_back, iv_clear_date, goal_icon;
    EditText et_goal;
    FrameLayout icon_frame;
    CardView cv_date, cv_notes, cv_tasks, cv_habits;
    MaterialCardView cv_link_tasks, cv_sync_habits, cv_with_target;
    TextView tv_date, tv_notes, tv_link_tasks, tv_sync_habits, tv_with_target;
    Button b_save;
    MaterialSwitch switch_progress_bar;
    ScrollView scroll_view;
    LinearLayout layout_target_options_1, layout_target_options_2;
    TextView tv_target_prompt;
    // Adapters
    private EditGoalTaskAdapter taskAdapter;
    /**
     * Holds the habits already linked to the goal. linkHabit() reads its selected list to hide
     * those habits from the picker.
     */
    private LinkedHabitCandidatesAdapter linkedHabitsAdapter;
    // Goal ViewModel
    private AddEditGoalViewModel addEditGoalViewModel;
    // Temp linked habit options from ViewModel LiveData
    private List<LinkedHabitOption> linkedHabitOptions = new ArrayList<>();
    // Debounce
    private long mLastClickTime = 0;

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. It receives the icon picker's choice.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only a RESULT_OK reply that carries extras changes the icon; a cancelled
                    // picker leaves the goal as it was.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) return;
                        String iconName = data.getStringExtra("iconName");
                        String iconColor = data.getStringExtra("iconColor");

                        // The goal observer then redraws the icon and its colour, so nothing is
                        // set on goal_icon here.
                        addEditGoalViewModel.updateGoalIcon(iconName, iconColor);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goal);
        // Colours the status bar to match the screen background before any view is bound.
        StatusBarUtil.Companion.updateStatusBar(this, R.color.detailedThemeBackground);

        // Initialize ViewModel
        addEditGoalViewModel = new ViewModelProvider(this).get(AddEditGoalViewModel.class);

        // Find Views
        iv_back = findViewById(R.id.iv_back);
        et_goal = findViewById(R.id.et_goal);
        icon_frame = findViewById(R.id.icon_frame);
        goal_icon = findViewById(R.id.goal_icon);

        cv_date = findViewById(R.id.cv_date);
        tv_date = findViewById(R.id.tv_date);
        iv_clear_date = findViewById(R.id.iv_clear_date);
        cv_notes = findViewById(R.id.cv_notes);
        tv_notes = findViewById(R.id.tv_notes);
        cv_tasks = findViewById(R.id.cv_tasks);
        RecyclerView tasksList = findViewById(R.id.tasks_list);
        cv_habits = findViewById(R.id.cv_habits);
        RecyclerView habitsList = findViewById(R.id.habits_list);
        cv_link_tasks = findViewById(R.id.cv_link_tasks);
        tv_link_tasks = findViewById(R.id.tv_link_tasks);
        cv_sync_habits = findViewById(R.id.cv_sync_habits);
        tv_link_tasks = findViewById(R.id.tv_link_tasks);
        tv_sync_habits = findViewById(R.id.tv_sync_habits);
        cv_with_target = findViewById(R.id.cv_with_target);
        tv_with_target = findViewById(R.id.tv_with_target);

        // Switch to show or hide additional target options.
        switch_progress_bar = findViewById(R.id.switch_progress_bar);
        scroll_view = findViewById(R.id.scroll_view);
        layout_target_options_1 = findViewById(R.id.layout_target_options_1);
        layout_target_options_2 = findViewById(R.id.layout_target_options_2);
        tv_target_prompt = findViewById(R.id.tv_target_prompt);

        b_save = findViewById(R.id.b_save);

        // Set OnClickListeners
        iv_back.setOnClickListener(this);
        // Every clickable view shares onClick, so each one goes through the same debounce check.
        icon_frame.setOnClickListener(this);
        cv_date.setOnClickListener(this);
        iv_clear_date.setOnClickListener(this);
        cv_notes.setOnClickListener(this);
        cv_tasks.setOnClickListener(this);
        cv_habits.setOnClickListener(this);
        cv_link_tasks.setOnClickListener(this);
        cv_sync_habits.setOnClickListener(this);
        cv_with_target.setOnClickListener(this);
        b_save.setOnClickListener(this);

        // Set Adapters
        taskAdapter = new EditGoalTaskAdapter(new TapCheckListener() {
            @Override
            public void onTap(View view, int position) {
                // A tap opens the edit dialog for the tapped row; the position is passed on to the
                // ViewModel when the task is saved or deleted.
                editTask(position);
            }

            @Override
            public void onCheck(View view, int position) {
                //Do nothing
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        tasksList.setLayoutManager(manager);
        tasksList.setAdapter(taskAdapter);

        // Removing a habit sends only the adapter position to the ViewModel. The linked-habits
        // observer then pushes the new list back into this adapter.
        linkedHabitsAdapter = new LinkedHabitCandidatesAdapter(this,
                (v, pos) -> {
                    addEditGoalViewModel.removeLinkedHabit(pos);
                });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        habitsList.setLayoutManager(layoutManager);
        habitsList.setAdapter(linkedHabitsAdapter);
        // Disables item animations, so setSelectedHabitOptions redraws the list at once.
        habitsList.setItemAnimator(null);


        // Initialize new goal
        addEditGoalViewModel.initCurrentGoal(0, getResources().getResourceEntryName(R.drawable.ic_goal_mountain), "#2177FA");

        // Observations
        addEditGoalViewModel.getCurrentGoal().observe(this, goal -> {
            // Rewrites the field only when its text differs. setText fires the TextWatcher below
            // again and resets the cursor, so an unconditional call would fight with typing.
            if (!et_goal.getText().toString().equals(goal.getName()))
                et_goal.setText(goal.getName());
            // A target date of 0 means no date; the clear icon is visible only while a date is
            // set.
            if (goal.getTargetDate() != 0) {
                tv_date.setText(CustomDateFormat.intToLocaleString(goal.getTargetDate()));
                iv_clear_date.setVisibility(View.VISIBLE);
            } else {
                tv_date.setText(null);
                iv_clear_date.setVisibility(View.GONE);
            }

            // Find the drawable with the given name
            int identifier = getResources().getIdentifier(goal.getIconName(), "drawable", getPackageName());
            // Set the drawable to the icon
            goal_icon.setImageResource(identifier);

            // Apply icon color
            goal_icon.setColorFilter(Color.parseColor(goal.getIconColor()), PorterDuff.Mode.SRC_IN);

            // Notes are edited only through showNotesDialog; this line just mirrors the stored
            // value.
            tv_notes.setText(goal.getNotes());

            // Re-runs on every goal emission, so the highlighted target card always follows the
            // goal's current target type.
            updateCardsUI(goal);

        });

        // Observe the tasks LiveData and update the adapter when the data changes
        addEditGoalViewModel.getTasks().observe(this, tasks -> {
            // The adapter's list is also what editTask reads by position, so it must match the
            // ViewModel's list.
            taskAdapter.setTasks(tasks);
        });

        // Cached so that linkHabit() can build its picker synchronously when the card is tapped.
        addEditGoalViewModel.getLinkedHabitOptions().observe(this, linkedHabitOptions -> {
            this.linkedHabitOptions = linkedHabitOptions;
        });

        // Builds the sync-habit card text from each linked habit whose link type is not NO_SYNC.
        // Each match overwrites the text, so with several matches the last one in the list is
        // shown. The text is the name cut to 40 characters, a newline, then the link target and a
        // unit. For example, a DAYS_PER_PERIOD habit with period WEEK and link target 4 shows its
        // name, then "4" followed by the weeks string.
        addEditGoalViewModel.getLinkedHabits().observe(this, linkedHabits -> {
            for (LinkedHabitOption linkedHabitOption : linkedHabits) {
                if (linkedHabitOption.getLinkType() != HabitLinkType.NO_SYNC) {
                    String periodUnit;
                    // For PROGRESS_COUNT a null target unit becomes an empty string, so the line
                    // ends in the target number and a trailing space.
                    if (linkedHabitOption.getLinkType() == HabitLinkType.PROGRESS_COUNT) {
                        // Progress is counted in the habit's target unit
                        periodUnit = linkedHabitOption.getTargetUnit() == null ? "" : linkedHabitOption.getTargetUnit();
                    } else {
                        // Progress is counted in weeks, months or days depending on the habit frequency
                        if (linkedHabitOption.getFrequencyType() == HabitFreqType.DAYS_PER_PERIOD &&
                                linkedHabitOption.getPeriodUnit() == HabitFrequencySupportedPeriod.WEEK) {
                            periodUnit = getString(R.string.weeks);
                        } else if (linkedHabitOption.getFrequencyType() == HabitFreqType.DAYS_PER_PERIOD &&
                                linkedHabitOption.getPeriodUnit() == HabitFrequencySupportedPeriod.MONTH) {
                            periodUnit = getString(R.string.months);
                        } else
                            periodUnit = getString(R.string.days);
                    }
                    tv_sync_habits.setTextColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));
                    tv_sync_habits.setText(StringUtil.truncateStringWithEllipsis(linkedHabitOption.getName(), 40) + "\n" +
                            linkedHabitOption.getLinkTarget() + " " + periodUnit);
                }
            }
            // The adapter receives the full list, including NO_SYNC habits, because it lists every
            // linked habit.
            linkedHabitsAdapter.setSelectedHabitOptions(linkedHabits);
        });

        // The switch is driven from the ViewModel, so its state is restored from there instead of
        // from the view.
        addEditGoalViewModel.getSwitchState().observe(this, this::updateSwitchProgressBarLayout);

        addEditGoalViewModel.isGoalsCountAtMaxForFreeVersion().observe(this, goalsAtMax -> {
            isGoalsCountAtMaxForFreeVersion = goalsAtMax;
        });
        // Read only here, so a purchase made while this screen is open is not seen until the
        // activity is created again.
        SharedPreferences pref = getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", MODE_PRIVATE);
        isPremium = pref.getBoolean("premium_flag", false);

        // Enter or Done only drops focus. Returning false leaves the event unconsumed, so the
        // default editor-action handling still runs.
        et_goal.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                    (actionId == EditorInfo.IME_ACTION_DONE)) {
                et_goal.clearFocus();
            }
            return false;
        });

        et_goal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Every edit goes to the ViewModel, and save() checks the name emptiness there,
                // not in the EditText.
                addEditGoalViewModel.updateGoalName(text.toString());
            }
        });
    }

    /**
     * Highlights the card matching the goal's target type and resets the other two to the
     * unchecked stroke and regular text colour. The default texts are restored only for the
     * sync-habit and with-target cards; the link-tasks text is never changed. A NO_TARGET or other
     * type leaves all three cards as they were. In the SYNC_HABIT branch the sync card text is
     * left to the linked-habits observer.
     */
    private void updateCardsUI(Goal goal) {
        // Apply card UI stroke highlight based on goal.goalTargetType
        if (goal.getTargetType() == GoalTargetType.LINK_TASK) {
            cv_link_tasks.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));
            // invalidate() is called after each stroke change so the card redraws with the new
            // outline.
            cv_link_tasks.invalidate();
            tv_link_tasks.setTextColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));
            cv_sync_habits.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedUncheckedStroke));
            cv_sync_habits.invalidate();
            tv_sync_habits.setTextColor(ContextCompat.getColor(this, R.color.regularText));
            tv_sync_habits.setText(getString(R.string.goal_progress_sync_habit));
            cv_with_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedUncheckedStroke));
            cv_with_target.invalidate();
            tv_with_target.setTextColor(ContextCompat.getColor(this, R.color.regularText));
            tv_with_target.setText(getString(R.string.goal_progress_reach_target));
        } else if (goal.getTargetType() == GoalTargetType.SPECIFIC_TARGET) {
            cv_with_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));
            cv_with_target.invalidate();
            tv_with_target.setTextColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));
            // Fills the target string resource with the goal's numeric target and its units text,
            // so the card shows the value chosen in setWithTarget.
            tv_with_target.setText(getString(R.string.target_value_unit, goal.getGoalTarget(), goal.getTargetUnits()));
            cv_link_tasks.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedUncheckedStroke));
            cv_link_tasks.invalidate();
            tv_link_tasks.setTextColor(ContextCompat.getColor(this, R.color.regularText));
            cv_sync_habits.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedUncheckedStroke));
            cv_sync_habits.invalidate();
            tv_sync_habits.setTextColor(ContextCompat.getColor(this, R.color.regularText));
            tv_sync_habits.setText(getString(R.string.goal_progress_sync_habit));
        } else if (goal.getTargetType() == GoalTargetType.SYNC_HABIT) {
            cv_sync_habits.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));
            cv_sync_habits.invalidate();
            tv_sync_habits.setTextColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));
            cv_link_tasks.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedUncheckedStroke));
            cv_link_tasks.invalidate();
            tv_link_tasks.setTextColor(ContextCompat.getColor(this, R.color.regularText));
            cv_with_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedUncheckedStroke));
            cv_with_target.invalidate();
            tv_with_target.setTextColor(ContextCompat.getColor(this, R.color.regularText));
            tv_with_target.setText(getString(R.string.goal_progress_reach_target));
        }
    }

    /**
     * Re-run on every switch-state emission. Without detaching the listener first, the
     * programmatic setChecked would call back into the ViewModel and reset the target type to
     * LINK_TASK or NO_TARGET, losing a chosen SYNC_HABIT or SPECIFIC_TARGET.
     */
    private void updateSwitchProgressBarLayout(boolean switchStateChecked) {
        switch_progress_bar.setOnCheckedChangeListener(null); // Remove listener so setChecked doesn't trigger onCheckedChanged
        if (switchStateChecked) {
            // Update Switch state
            switch_progress_bar.setChecked(true); // switch to true

            // Update Visibility
            layout_target_options_1.setVisibility(View.VISIBLE);
            layout_target_options_2.setVisibility(View.VISIBLE);
            tv_target_prompt.setVisibility(View.VISIBLE);

            // Delayed 150 ms so the newly visible target options have been laid out before
            // scrolling. Otherwise getBottom() may not include their height yet.
            scroll_view.postDelayed(() -> {
                scroll_view.smoothScrollTo(0, scroll_view.getBottom());
            }, 150);
        } else {
            // Update Switch state
            switch_progress_bar.setChecked(false); //switch_progress_bar to false

            // Update Visibility
            layout_target_options_1.setVisibility(View.GONE);
            layout_target_options_2.setVisibility(View.GONE);
            tv_target_prompt.setVisibility(View.GONE);
        }
        // Re-enable the listener
        switch_progress_bar.setOnCheckedChangeListener((s, c) -> {
            if (c) {
                addEditGoalViewModel.setSwitchState(true);
                addEditGoalViewModel.updateGoalTargetType(GoalTargetType.LINK_TASK);
            } else {
                addEditGoalViewModel.setSwitchState(false);
                addEditGoalViewModel.updateGoalTargetType(GoalTargetType.NO_TARGET);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Uses elapsedRealtime, which is monotonic and not affected by wall-clock changes. Only
        // accepted clicks move mLastClickTime. For example, after a click at 5000 ms, a click at
        // 5800 is dropped (800 < 1000) and a click at 6000 is accepted (1000 is not < 1000). A tap
        // on a different view inside the window is dropped as well.
        long currentClickTime = SystemClock.elapsedRealtime();
        if ((currentClickTime - mLastClickTime) < 1000) {
            // Double-click detected, ignore the second click
            return;
        }
        mLastClickTime = currentClickTime;
        if (v == cv_link_tasks) {
            addEditGoalViewModel.updateGoalTargetType(GoalTargetType.LINK_TASK);
        } else if (v == cv_sync_habits) {
            handleSyncHabitCardClick();
        } else if (v == cv_with_target) {
            setWithTarget();
        } else if (v == iv_back) {
            finish();
        } else if (v == icon_frame) {
            // Get goal icon properties
            Optional.ofNullable(addEditGoalViewModel.getCurrentGoal().getValue()).ifPresent(goal -> {
                // Launch IconPicker and send values to it
                Intent intent = new Intent(this, GoalIconActivity.class);
                intent.putExtra("iconName", goal.getIconName());
                intent.putExtra("iconColor", goal.getIconColor());
                resultLauncher.launch(intent);
            });
        } else if (v == cv_date) {
            // Today's date is used as the picker's initial selection.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year1, monthOfYear, dayOfMonth) -> {
                // The DatePicker month is 0-based while LocalDate's is 1-based, so March arrives
                // as 2 and becomes 3.
                LocalDate date = LocalDate.of(year1, monthOfYear + 1, dayOfMonth);
                addEditGoalViewModel.updateGoalTargetDate(CustomDateFormat.localDateToInt(date));
            }, year, month, day);
            // The minimum is one second before now, which keeps today selectable and disables
            // earlier days.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        } else if (v == iv_clear_date) {
            // Zero is the "no date" value; the observer then clears the text and hides this icon.
            addEditGoalViewModel.updateGoalTargetDate(0);
        } else if (v == cv_tasks) {
            addTask();
        } else if (v == cv_habits) {
            linkHabit();
        } else if (v == cv_notes) {
            showNotesDialog();
        } else if (v == b_save) {
            save();
        }
    }

    /**
     * The premium gate is checked before name validation, so a user at the limit sees the premium
     * dialog even with an empty name.
     */
    private void save() {
        if (isGoalsCountAtMaxForFreeVersion && !isPremium) {
            showPremiumDialog();
            return;
        }
        if (addEditGoalViewModel.isGoalNameEmpty()) {
            et_goal.setError(getString(R.string.empty_goal_error));
            return;
        }

        // A null future means the ViewModel did not start a save, and the screen simply stays
        // open.
        ListenableFuture<List<Long>> savedTaskIds = addEditGoalViewModel.saveGoalWithHabitsAndTasks();
        if (savedTaskIds == null) return;

        Futures.addCallback(savedTaskIds, new FutureCallback<List<Long>>() {
            @Override
            public void onSuccess(List<Long> resultTaskIds) {
                // Ids are assigned by index, so the i-th id goes to the i-th task. The id list
                // must not be longer than the task list. Math.toIntExact throws
                // ArithmeticException for an id outside the int range.
                List<Task> tasks = NewGoalActivity.this.addEditGoalViewModel.getTasks().getValue();
                if (tasks == null) return;

                for (int i=0;i<resultTaskIds.size();i++) {
                    tasks.get(i).setId(Math.toIntExact(resultTaskIds.get(i)));
                }

                // Ids are set first because each alarm is registered under its task's id.
                scheduleReminders(getApplicationContext(), tasks);

                // The screen closes only on success. On failure the error is only logged and the
                // user stays on the screen with the data intact.
                finish();
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.e(getClass().getSimpleName(), "Message: " + throwable.getMessage());
            }
        }, ContextCompat.getMainExecutor(this.getApplicationContext()));
    }


    /**
     * A description that is empty after trimming is discarded silently. The dialog closes either
     * way.
     */
    void addTask() {
        TaskDialog taskDialog = new TaskDialog(this);
        TextView saveTaskView = taskDialog.getDialogView().findViewById(R.id.save_task);

        // Save a task
        saveTaskView.setOnClickListener(v -> {
            Task task = taskDialog.getNewTask();
            if (!task.getDescription().trim().isEmpty()) {
                // Notify ViewModel with the new task
                addEditGoalViewModel.addTask(task);
            }
            taskDialog.dismissDialog();
        });
    }

    void editTask(int position) {
        // The task is taken from the adapter at the tapped position. The same position is later
        // used for update or removal, so it relies on the list not changing while the dialog is
        // open.
        TaskDialog taskDialog = new TaskDialog(this, taskAdapter.tasks.get(position));
        TextView saveTaskView = taskDialog.getDialogView().findViewById(R.id.save_task);
        RelativeLayout deleteTaskView = taskDialog.getDialogView().findViewById(R.id.rl_task_delete);
        // The delete row appears only when editing; addTask leaves it hidden.
        deleteTaskView.setVisibility(View.VISIBLE);

        // Save a task
        saveTaskView.setOnClickListener(v -> {
            Task task = taskDialog.getUpdatedTask();
            if (!task.getDescription().trim().isEmpty()) {
                // Notify ViewModel with the updated task
                addEditGoalViewModel.updateTask(position, task);
            }
            taskDialog.dismissDialog();
        });

        // Delete a task
        deleteTaskView.setOnClickListener(v -> {
            addEditGoalViewModel.removeTask(position);
            taskDialog.dismissDialog();
        });
    }

    /************************************************** ADD HABIT POPUP MENU ************************************************/

    /**************  Display a dialog box with an option to link a habit to the goal.  *************************/

    private void linkHabit() {

        // Shows a number-picker dialog of habits not yet linked to the goal. Choosing one adds it
        // to the ViewModel, and the linked-habits observer then updates the list.
        MaterialAlertDialogBuilder habit_dialog_builder = new MaterialAlertDialogBuilder(this, R.style.ThemeOverlayAppMaterialAlertDialog);
        View habit_dialogView = getLayoutInflater().inflate(R.layout.category_dialog, null);
        habit_dialog_builder.setView(habit_dialogView);
        habit_dialog_builder.setCancelable(true);
        AlertDialog habit_dialog = habit_dialog_builder.create();
        habit_dialog.show();

        TextView pickerTitle = habit_dialogView.findViewById(R.id.picker_title);
        pickerTitle.setText(R.string.pick_link_habit_title);


        // Populate only valid available habits, we don't want to present user with habits that are pre-selected.
        List<LinkedHabitOption> availableLinkedHabitOptions = new ArrayList<>();
        // An option is kept only when no selected habit has the same id. This avoids offering a
        // habit that is already linked, at a cost of options times selected comparisons.
        for (LinkedHabitOption habitOption : linkedHabitOptions) {
            if (linkedHabitsAdapter.getSelectedHabitOptions().stream()
                    .noneMatch(linkedHabitOption -> habitOption.getId() == linkedHabitOption.getId()))
                availableLinkedHabitOptions.add(habitOption);
        }

        final int number_of_available_habits = availableLinkedHabitOptions.size();

        TextView ok_category_habit = habit_dialogView.findViewById(R.id.ok_category);
        TextView cancel_category_habit = habit_dialogView.findViewById(R.id.cancel_category);
        NumberPicker picker_habit = habit_dialogView.findViewById(R.id.category_picker);

        TextView textView_hint = habit_dialogView.findViewById(R.id.picker_hint);

        // With no candidates the picker is made INVISIBLE, keeping its space, and a hint is shown
        // in its place. OK then just closes the dialog.
        if (number_of_available_habits == 0) {
            picker_habit.setVisibility(View.INVISIBLE);
            textView_hint.setVisibility(View.VISIBLE);
        } else {
            String[] habitNames = new String[number_of_available_habits];
            for (int i = 0; i < number_of_available_habits; i++) {
                habitNames[i] = availableLinkedHabitOptions.get(i).getName();
            }
            textView_hint.setVisibility(View.GONE);
            picker_habit.setVisibility(View.VISIBLE);
            picker_habit.setMinValue(0);
            // The wheel range 0..n-1 lines up with the candidate list indices; for example, 3
            // candidates give values 0 to 2.
            picker_habit.setMaxValue(number_of_available_habits - 1);
            picker_habit.setDisplayedValues(habitNames);
            // Blocks descendant focus so the wheel's value cannot be typed over; only scrolling
            // changes it.
            picker_habit.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker_habit.setWrapSelectorWheel(false);
        }

        ok_category_habit.setOnClickListener(view1 -> {
            if (number_of_available_habits != 0) {
                // The wheel value is used directly as the index into the filtered list built when
                // the dialog opened.
                int index = picker_habit.getValue();
                LinkedHabitOption selectedOption = availableLinkedHabitOptions.get(index);
                addEditGoalViewModel.addLinkedHabit(selectedOption);
            }
            habit_dialog.dismiss();
        });

        cancel_category_habit.setOnClickListener(v -> habit_dialog.dismiss());
    }

    /**
     * Syncing progress needs at least one linked habit. With none, only a toast is shown and no
     * dialog opens.
     */
    private void handleSyncHabitCardClick() {
        List<LinkedHabitOption> linkedHabitOption = addEditGoalViewModel.getLinkedHabits().getValue();

        if (linkedHabitOption == null || linkedHabitOption.isEmpty()) {
            Toast.makeText(this, R.string.sync_habit_validation_toast, Toast.LENGTH_SHORT).show();
        } else {
            showSyncHabitProgressDialog();
        }
    }

    private void showSyncHabitProgressDialog() {
        // Shown through the fragment manager under a fixed tag.
        SyncHabitProgressDialog dialog = new SyncHabitProgressDialog();
        dialog.show(getSupportFragmentManager(), "SyncHabitProgressDialog");
    }

    /************************************************** ENTER TARGET POPUP MENU ************************************************/

    /**************  Display a dialog box with an option to enter progress target value and units.  *************************/

    public void setWithTarget() {

        MaterialAlertDialogBuilder target_dialog_builder = new MaterialAlertDialogBuilder(this, R.style.ThemeOverlayAppMaterialAlertDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.target_unit_dialog, null);
        target_dialog_builder.setView(dialogView);
        target_dialog_builder.setCancelable(true);
        // Opens a bottom-anchored dialog for a numeric target and a unit label, prefilled from the
        // goal.
        AlertDialog dialog = target_dialog_builder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            // Asks for the soft keyboard as the dialog appears, so the target field can be typed
            // in right away.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();

        TextView set_value = dialogView.findViewById(R.id.set_value);
        TextView cancel_value = dialogView.findViewById(R.id.cancel_value);
        EditText editTextTarget = dialogView.findViewById(R.id.target_value);
        editTextTarget.setSelectAllOnFocus(true);
        EditText editTextUnit = dialogView.findViewById(R.id.target_units);
        // Nine characters keep parseInt within int range: the largest value, 999,999,999, is below
        // 2,147,483,647. Units are limited to 20 characters.
        editTextTarget.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        editTextUnit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        // Prefills both fields with the goal's current target pair, so reopening the dialog shows
        // the last saved values.
        Pair<Integer, String> goalTargetAndUnit = addEditGoalViewModel.getGoalTargetUnitPair();
        editTextTarget.setText(String.valueOf(goalTargetAndUnit.first));
        editTextUnit.setText(goalTargetAndUnit.second);

        editTextTarget.requestFocus();
        // AtomicInteger is only a mutable holder that the click lambda can change, since captured
        // locals must be effectively final.
        AtomicInteger target = new AtomicInteger();
        set_value.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(editTextTarget.getText())) {
                target.set(Integer.parseInt(editTextTarget.getText().toString()));
                // The target is never below 1 from this dialog: an empty field gives 1, "0" gives
                // 1 and "25" gives 25.
                if (target.get() == 0) target.set(1);// handle user entering 0 value
            } else target.set(1);
            addEditGoalViewModel.updateGoalTarget(target.get(), editTextUnit.getText().toString());
            dialog.dismiss();
        });

        cancel_value.setOnClickListener(view -> dialog.dismiss());
    }

    /************************************************** ENTER THOUGHTS POPUP MENU ************************************************/
    public void showNotesDialog() {
        // Opens a bottom-anchored notes editor with the keyboard shown. Notes change only when
        // Save is tapped; dismissing the dialog any other way discards the edit.
        MaterialAlertDialogBuilder notesDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.ThemeOverlayAppMaterialAlertDialog);
        View notesView = getLayoutInflater().inflate(R.layout.notes_dialog, null);
        notesDialogBuilder.setView(notesView);
        notesDialogBuilder.setCancelable(true);
        AlertDialog notesDialog = notesDialogBuilder.create();
        Window window = notesDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        notesDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        notesDialog.show();

        EditText notesEditView = notesView.findViewById(R.id.et_notes);
        TextView saveNotesView = notesView.findViewById(R.id.save_value);

        // Starts from the stored notes, so editing appends to or changes the existing text instead
        // of replacing it blindly.
        notesEditView.setText(addEditGoalViewModel.getGoalNotes());
        notesEditView.requestFocus();

        saveNotesView.setOnClickListener(v -> {
            addEditGoalViewModel.updateGoalNotes(notesEditView.getText().toString());
            notesDialog.dismiss();
        });
    }

    /************************************************************************************** PREMIUM DIALOG **********************************************************************************************************/

    /**************  Shows Premium purchase dialog.  *************************/

    void showPremiumDialog() {
        // Tells the user the free goal limit is reached and offers a route to the purchase screen.
        MaterialAlertDialogBuilder premiumDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.ThemeOverlayAppMaterialAlertDialog);
        View premiumView = getLayoutInflater().inflate(R.layout.premium_dialog, null);
        premiumDialogBuilder.setView(premiumView);
        premiumDialogBuilder.setCancelable(true);
        AlertDialog premiumDialog = premiumDialogBuilder.create();
        premiumDialog.show();

        TextView dialogTextView = premiumView.findViewById(R.id.dialog_text);
        TextView dialogButton = premiumView.findViewById(R.id.dialog_button);

        dialogTextView.setText(getString(R.string.goal_limit_popup));
        dialogButton.setOnClickListener(v -> {
            premiumDialog.dismiss();
            // The dialog is dismissed before the purchase screen starts, so it is not left showing
            // on return.
            startActivity(new Intent(getApplicationContext(), PurchaseActivity.class));
        });
    }

    /**
     * Schedules one alarm per task that has a time; tasks with a null time are skipped.
     */
    private void scheduleReminders(Context context, List<Task> tasks) {
        for (Task task : tasks) {
            if (task.getTime() == null) continue;

            // Parse the task date
            LocalDate date = CustomDateFormat.stringToLocalDate(String.valueOf(task.getDate()));

            // Task time is stored as seconds of the day
            LocalTime time = LocalTime.ofSecondOfDay(task.getTime());

            // Create a calendar instance
            Calendar calendar = Calendar.getInstance();
            calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()); // Month is 0-indexed in Calendar
            // The time is seconds since midnight; for example, 30600 seconds becomes 08:30 (30600
            // / 3600 = 8.5 hours).
            calendar.set(Calendar.HOUR_OF_DAY, time.getHour());
            calendar.set(Calendar.MINUTE, time.getMinute());
            // Seconds are zeroed so the alarm fires on the minute. Milliseconds keep whatever
            // value Calendar.getInstance() gave.
            calendar.set(Calendar.SECOND, 0);

            Log.i("NewGoal", "Reminder set at: " + calendar.getTime());

            // Each alarm is keyed by the task id set in save(), together with the description.
            TaskReminder.setAlarm(context, calendar, task.getId(), task.getDescription());
        }
    }
}

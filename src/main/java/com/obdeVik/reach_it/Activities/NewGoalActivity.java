/*
 * Collects the fields of a new goal and its tasks, then saves them to the database. onCreate wires
 * every view to one click handler, reads the premium flag and observes a goal count from the view
 * model into goal_count. Dialogs and the icon picker fill the shared fields: icon, date, target
 * type, value, units, notes and the in-memory task list. create() reads those fields and the view
 * texts, builds a Goal and checks the goal limit. It then inserts the goal, inserts its tasks with
 * the new goal id and schedules reminders on a background executor, and closes the screen.
 */
package com.obdeVik.reach_it.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.Adapter.EditGoalTaskAdapter;
import com.obdeVik.reach_it.Interfaces.TaskClickListener;
import com.obdeVik.reach_it.MyExecutor;
import com.obdeVik.reach_it.PurchaseActivity;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.Util.TaskDialog;
import com.obdeVik.reach_it.Util.TaskReminder;
import com.obdeVik.reach_it.ViewModel.AddEditGoalViewModel;
import com.obdeVik.reach_it.database.AppDatabase;
import com.obdeVik.reach_it.database.Goal;
import com.obdeVik.reach_it.database.Task;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewGoalActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_back;
    CardView cv_date, cv_tasks, cv_notes;
    FrameLayout icon_frame;
    Button b_save;
    MaterialCardView cv_no_target, cv_with_target;
    EditText et_goal;
    TextView tv_date, tv_no_target, tv_with_target, tv_notes;
    ImageView goal_icon;
    /**
     * Start as the mountain drawable's entry name and a hex colour, and are replaced by the icon
     * picker's result; iconColor goes through Color.parseColor, so it must stay a parsable colour
     * string.
     */
    private String iconName, iconColor;
    private EditGoalTaskAdapter taskAdapter;
    private RecyclerView rv_tasks;
    /**
     * Tasks live only in this list until create() inserts them; the adapter is handed this same
     * list after every change.
     */
    private List<Task> tasks;

    /**
     * 0 means no target, which is the default, and 1 means a target set through setWithTarget;
     * value and units reach the Goal only when this is 1.
     */
    private int targetType;
    private int value = 0;
    private String units = "";
    /**
     * Time of the last click accepted by onClick, on the elapsedRealtime clock, used for the
     * one-second debounce.
     */
    private long mLastClickTime = 0;

    private AddEditGoalViewModel addEditGoalViewModel;
    /**
     * Null until the observed LiveData first delivers, and create() does nothing while it is null,
     * so an early Save tap is ignored silently.
     */
    private Integer goal_count;

    /**
     * Read once in onCreate, so a change to the stored flag is not seen until the activity is
     * created again.
     */
    boolean premium = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_goal);

        ViewModelProvider.AndroidViewModelFactory viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        addEditGoalViewModel = viewModelFactory.create(AddEditGoalViewModel.class);

        // Live Data Query for Goals
        addEditGoalViewModel.unsuccessfulGoal().observe(this, goals -> goal_count = goals);

        SharedPreferences subscriptionPreferenceChecker = getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE);
        premium = subscriptionPreferenceChecker.getBoolean("premium_flag", false);

        et_goal = findViewById(R.id.et_goal);
        // Both a hardware Enter key and the IME Done action clear focus from the title field;
        // returning false leaves the event to the default handling as well.
        et_goal.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                et_goal.clearFocus();
            }
            return false;
        });

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        icon_frame = findViewById(R.id.icon_frame);
        icon_frame.setOnClickListener(this);

        // Default Icon and color
        iconName = this.getResources().getResourceEntryName(R.drawable.ic_goal_mountain);
        iconColor = "#2177FA";
        goal_icon = findViewById(R.id.goal_icon);
        goal_icon.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN);

        cv_date = findViewById(R.id.cv_date);
        cv_date.setOnClickListener(this);
        tv_date = findViewById(R.id.tv_date);

        cv_no_target = findViewById(R.id.cv_no_target);
        cv_no_target.setOnClickListener(this);
        tv_no_target = findViewById(R.id.tv_no_target);

        cv_with_target = findViewById(R.id.cv_with_target);
        cv_with_target.setOnClickListener(this);
        tv_with_target = findViewById(R.id.tv_with_target);

        cv_notes = findViewById(R.id.cv_notes);
        cv_notes.setOnClickListener(this);
        tv_notes = findViewById(R.id.tv_notes);
        b_save = findViewById(R.id.b_save);
        b_save.setOnClickListener(this);

        cv_tasks = findViewById(R.id.cv_tasks);
        cv_tasks.setOnClickListener(this);

        rv_tasks = findViewById(R.id.tasks_list);
        tasks = new ArrayList<>();
        // onTap opens the edit dialog for that row, onClick deletes the row, and onCheck does
        // nothing on this screen.
        taskAdapter = new EditGoalTaskAdapter(new TaskClickListener() {
            @Override
            public void onTap(View view, int position) {
                editTask(position);
            }

            @Override
            public void onClick(View view, int position) {
                // Removes by the Task object the adapter holds at that position rather than by
                // index, then sets the list again and reattaches the adapter to redraw the whole
                // list.
                tasks.remove(taskAdapter.tasks.get(position));
                taskAdapter.setTasks(tasks);
                rv_tasks.setAdapter(taskAdapter);
            }

            @Override
            public void onCheck(View view, int position) {

            }
        });
        taskAdapter.setTasks(tasks);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_tasks.setLayoutManager(layoutManager);
        rv_tasks.setAdapter(taskAdapter);

    }

    public void create() {
        if (goal_count == null) {
            return;
        }

        String goal_text = et_goal.getText().toString();
        // An empty date label is saved as the no_due_date string, so a goal always has a date
        // text.
        String goal_date = tv_date.getText().toString().isEmpty() ? getString(R.string.no_due_date) : tv_date.getText().toString();

        Calendar calendar = Calendar.getInstance();
        // With "yyy" the formatter still prints the full year, because only a two-letter pattern
        // shortens it; this is the same pattern the date picker writes into tv_date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyy", Locale.US);
        String goal_created = dateFormat.format(calendar.getTime());

        // A blank or whitespace-only title shows an error on the field and saves nothing.
        if (goal_text.trim().isEmpty()) {
            et_goal.setError(getString(R.string.empty_goal_warning));
        } else {
            Goal goal = new Goal(goal_text, goal_date, goal_created);
            goal.setTargetType(targetType);
            goal.setNotes(tv_notes.getText().toString());

            if (!iconName.isEmpty())
                goal.setIconName(iconName);
            if (!iconColor.isEmpty())
                goal.setIconColor(iconColor);
            // 1 = goal with a target
            if (!tv_with_target.getText().toString().isEmpty() && targetType == 1) {
                goal.setGoal_target(value);
                goal.setTarget_units(units);
            }

            // At five or more counted goals without the premium flag, the purchase dialog opens
            // instead, nothing is saved and the screen stays open.
            if (goal_count >= 5 && !premium) {
                showPremiumDialog();
            } else {
                // Database work runs on the disk executor, and finish() is called at once without
                // waiting for the inserts or the reminders.
                MyExecutor.diskIO(() -> {
                    AppDatabase db = AppDatabase.getInstance(getApplication());
                    // Add goal
                    int id = (int) db.goalTaskDao().insertGoal(goal);

                    // Add any new task
                    for (Task task : tasks) {
                        // Each task gets the new goal's id before insertion so it is linked to
                        // that goal, and takes back its own row id, which scheduleReminder then
                        // uses as the alarm id.
                        task.setGoalId(id);
                        task.setId((int) db.goalTaskDao().insertTask(task));
                        // Schedule the remaining tasks for notification
                        if (task.getTime() != null) {
                            scheduleReminder(task);
                        }
                    }
                });
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Listeners outside debounce for quick feedback
        if (view == cv_no_target) {
            setNoTarget();
        }

        // Taps less than 1000 ms after the last accepted one are dropped; for example, an accepted
        // tap at 5000 ms followed by one at 5600 ms gives 600 < 1000, so the second is ignored.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (view == iv_back) {
            finish();
        } else if (view == icon_frame) {
            Intent openActivity = new Intent(this, GoalIconActivity.class);
            openActivity.putExtra("iconName", iconName);
            openActivity.putExtra("iconColor", iconColor);
            resultLauncher.launch(openActivity);
        } else if (view == cv_date) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

            // Instantiate a new DatePickerDialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year1, month1, day) -> {
                // Convert inputs to a date
                String dateAsString = day + "-" + (month1 + 1) + "-" + year1;
                @SuppressLint("SimpleDateFormat") DateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                Date date;
                try {
                    date = f.parse(dateAsString);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyy", Locale.US);
                    String dateAsText = dateFormat.format(date);
                    tv_date.setText(dateAsText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }, year, month, dayOfMonth);
            // The minimum is set just under the current time, which blocks every day before today
            // while today stays selectable.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        } else if (view == cv_tasks) {
            newTask();
        } else if (view == cv_with_target) {
            setWithTarget();
        } else if (view == cv_notes) {
            showNotesDialog();
        } else if (view == b_save) {
            create();
        }
    }

    /**
     * The save button's handler keeps the new task only if its description is not blank, but it
     * closes the dialog either way.
     */
    void newTask() {
        TaskDialog taskDialog = new TaskDialog(this);
        TextView saveTask = taskDialog.getDialogView().findViewById(R.id.save_task);
        saveTask.setOnClickListener(view -> {
            Task t = taskDialog.getNewTask();
            if (!t.getDescription().trim().isEmpty()) {
                tasks.add(t);
                taskAdapter.setTasks(tasks);
                rv_tasks.setAdapter(taskAdapter);
            }
            taskDialog.dismissDialog();
        });
    }

    /**
     * Opens the dialog on the adapter's task at this position and, on save, writes the updated
     * task into the same index of tasks; a blank description leaves the old task in place.
     */
    void editTask(int position) {
        TaskDialog taskDialog = new TaskDialog(this, taskAdapter.tasks.get(position));
        TextView saveTask = taskDialog.getDialogView().findViewById(R.id.save_task);
        saveTask.setOnClickListener(view -> {
            Task t = taskDialog.getUpdatedTask();
            if (!t.getDescription().trim().isEmpty()) {
                tasks.set(position, t);
                taskAdapter.setTasks(tasks);
                rv_tasks.setAdapter(taskAdapter);
            }
            taskDialog.dismissDialog();
        });
    }

    /**
     * Runs on the disk executor from create(). The task date's decimal digits are read as yyyyMMdd
     * and the time as seconds since midnight, so 30600 becomes 08:30. Both are put into a Calendar
     * with a zero-based month and seconds set to zero, and the alarm is keyed by the task's
     * database id.
     */
    void scheduleReminder(Task task) {
        DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        LocalDate date = LocalDate.parse(String.valueOf(task.getDate()), dateFormat);

        LocalTime time = LocalTime.ofSecondOfDay(task.getTime().intValue());

        Calendar calendar = Calendar.getInstance();
        calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        calendar.set(Calendar.HOUR_OF_DAY, time.getHour());
        calendar.set(Calendar.MINUTE, time.getMinute());
        calendar.set(Calendar.SECOND, 0);
        Log.i("NewGoal", "Reminder set at: " + calendar.getTime());

        TaskReminder.setAlarm(getApplicationContext(), calendar, task.getId(), task.getDescription());
    }


    /**
     * Highlights the no-target card, clears the highlight on the target card and sets the type to
     * 0; the stored value and units are kept so the target dialog shows them again.
     */
    void setNoTarget() {
        cv_no_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardStroke));
        cv_no_target.invalidate();
        tv_no_target.setTextColor(ContextCompat.getColor(this, R.color.cardStroke));
        cv_with_target.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        cv_with_target.invalidate();
        tv_with_target.setTextColor(ContextCompat.getColor(this, R.color.regularText));
        targetType = 0;
    }

    /**
     * Opens a dialog filled with the current value and units; only the set button changes state,
     * while cancelling or dismissing it leaves every field as it was.
     */
    public void setWithTarget() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View view = getLayoutInflater().inflate(R.layout.target_dialog, null);

        builder.setView(view);
        builder.setCancelable(true);

        final AlertDialog dialog = builder.create();
        dialog.show();

        TextView setButton = view.findViewById(R.id.set_value);
        TextView cancelButton = view.findViewById(R.id.cancel_value);

        EditText et_value = view.findViewById(R.id.target_value);
        et_value.setSelectAllOnFocus(true);
        EditText et_units = view.findViewById(R.id.target_units);

        et_value.setText(String.valueOf(value));
        et_units.setText(units);

        setButton.setOnClickListener(v -> {
            // An empty field means 0, and a number above Integer.MAX_VALUE is also stored as 0
            // instead of making parseInt throw; for example, 3000000000 compares greater than
            // 2147483647, so value becomes 0.
            if (et_value.getText().toString().isEmpty()) {
                value = 0;
            } else {
                BigInteger max = BigInteger.valueOf(Integer.MAX_VALUE);
                BigInteger bi = new BigInteger(et_value.getText().toString());
                if (bi.compareTo(max) > 0) {
                    value = 0;
                } else {
                    value = Integer.parseInt(et_value.getText().toString());
                }
            }
            cv_with_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardStroke));
            cv_with_target.invalidate();
            tv_with_target.setTextColor(ContextCompat.getColor(this, R.color.cardStroke));
            units = et_units.getText().toString();
            // The label is built from the stored fields; value 10 with units km reads "Target: 10
            // km". This text also makes create() accept the target.
            tv_with_target.setText("Target: " + value + " " + units);
            cv_no_target.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
            cv_no_target.invalidate();
            tv_no_target.setTextColor(ContextCompat.getColor(this, R.color.regularText));
            targetType = 1;
            dialog.dismiss();
        });

        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    /**
     * Opens a notes dialog at the bottom of the window, filled with the current notes, and forces
     * the keyboard open; notes change only when the save button is pressed.
     */
    public void showNotesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View view = getLayoutInflater().inflate(R.layout.notes_dialog, null);

        builder.setView(view);
        builder.setCancelable(true);

        final AlertDialog dialog = builder.create();

        // Position the dialog best suited for keyboard
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        dialog.show();

        // When the dialog closes by any path, the soft keyboard is toggled again to pair with the
        // forced show below.
        dialog.setOnDismissListener(dialogInterface -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        });

        EditText notes = view.findViewById(R.id.et_notes);
        notes.setText(tv_notes.getText());
        notes.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        TextView saveNotesButton = view.findViewById(R.id.save_value);

        saveNotesButton.setOnClickListener(view1 -> {
            tv_notes.setText(notes.getText());
            dialog.dismiss();
        });
    }

    // Result Launcher for icons
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            iconName = data.getStringExtra("iconName");
                            iconColor = data.getStringExtra("iconColor");
                            // Resolves the returned entry name back to a drawable id in this
                            // package, then tints the icon with the returned colour.
                            goal_icon.setImageResource(getResources().getIdentifier(iconName, "drawable", getPackageName()));
                            goal_icon.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN);
                        }
                    }
                }
            });

    /**
     * Shows the goal-limit message; its button closes the dialog and opens PurchaseActivity, while
     * the unsaved goal stays on this screen.
     */
    void showPremiumDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View view = getLayoutInflater().inflate(R.layout.premium_dialog, null);

        builder.setView(view);
        builder.setCancelable(true);

        final AlertDialog dialog = builder.create();
        dialog.show();

        TextView dialog_text = view.findViewById(R.id.dialog_text);
        dialog_text.setText(getString(R.string.goal_limit_popup));

        TextView dialog_button = view.findViewById(R.id.dialog_button);
        dialog_button.setOnClickListener(view1 -> {
            dialog.dismiss();
            Intent startPurchaseActivity = new Intent(getApplicationContext(), PurchaseActivity.class);
            startActivity(startPurchaseActivity);
        });
    }

}

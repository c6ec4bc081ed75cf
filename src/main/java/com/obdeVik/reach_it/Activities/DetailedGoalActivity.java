/*
 * Shows one goal in detail and lets the user change its progress and manage its linked tasks.
 * Three LiveData streams feed the screen: the goal itself, redrawn by loadGoal or closing the
 * activity once it is null or completed; the goal's tasks, in LinkedTaskAdapter; and related
 * habits, in RelatedHabitAdapter. Progress changes go to DetailedGoalViewModel by goal id and come
 * back through the goal observer rather than touching views directly. Task inserts, edits and
 * deletes go through TaskViewModel, with alarms scheduled or cancelled through TaskReminder keyed
 * by task id.
 */
package com.obdeVik.reach_it.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Adapter.LinkedTaskAdapter;
import com.obdeVik.reach_it.Adapter.RelatedHabitAdapter;
import com.obdeVik.reach_it.Interfaces.TaskClickListener;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.Util.TaskDialog;
import com.obdeVik.reach_it.Util.TaskReminder;
import com.obdeVik.reach_it.ViewModel.DetailedGoalViewModel;
import com.obdeVik.reach_it.ViewModel.TaskViewModel;
import com.obdeVik.reach_it.database.Goal;
import com.obdeVik.reach_it.database.Task;
import com.obdeVik.reach_it.database.TaskParam;

import java.math.BigInteger;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class DetailedGoalActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView goal_icon;
    RelativeLayout rl_progress;
    TextView progress_value, tv_target, tv_notes, created_content, tv_goal, tv_date, tv_task;
    ProgressBar goal_progress;
    RecyclerView rv2;
    String[] category_list;
    LinearLayout detailed_goal_layout;

    LinkedTaskAdapter taskAdapter;
    RelatedHabitAdapter relatedHabitAdapter;

    CardView cv_set_value;
    ImageButton progress_minus, progress_plus;

    /**
     * Last progress value read in loadGoal. It guards the minus button and prefills the set-value
     * dialog.
     */
    private int current_progress;

    /**
     * Time of the last click in elapsedRealtime milliseconds, used to debounce clicks other than
     * plus and minus.
     */
    private long mLastClickTime = 0;
    /**
     * Set when a task with a time is inserted. The next task-list emission consumes it to schedule
     * that task's reminder.
     */
    private boolean new_reminder = false;

    DetailedGoalViewModel goalViewModel;
    TaskViewModel taskViewModel;
    private int goal_id;
    Goal liveGoal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_goal);

        Window window = getWindow();
        View decorView = window.getDecorView();

        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        window.setStatusBarColor(ContextCompat.getColor(this, R.color.detailedThemeBackground));

        goal_icon = findViewById(R.id.goal_icon);
        rl_progress = findViewById(R.id.rl_progress);
        goal_progress = findViewById(R.id.goal_progress);
        progress_value = findViewById(R.id.progress_value);
        tv_target = findViewById(R.id.tv_target);
        tv_notes = findViewById(R.id.tv_notes);
        created_content = findViewById(R.id.created_content);
        tv_goal = findViewById(R.id.tv_goal);
        tv_date = findViewById(R.id.tv_date);
        tv_task = findViewById(R.id.tv_task);
        category_list = new String[]{"General", "Health & Fitness", "Self Development",
                "Career", "Education", "Relationship", "Wealth", "Travel"};
        detailed_goal_layout = findViewById(R.id.detailed_goal_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // getExtras() must be non-null or this throws. A missing GOAL_ID key yields 0.
        goal_id = Objects.requireNonNull(getIntent().getExtras()).getInt("GOAL_ID");

        goalViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(DetailedGoalViewModel.class);
        // Each emission replaces liveGoal, so later redraws and clicks see the latest stored
        // values.
        goalViewModel.getGoal(goal_id).observe(this, goal -> {

            liveGoal = goal;
            if (validateGoal()) {
                loadGoal();
            } else {
                finish();
            }

        });

        cv_set_value = findViewById(R.id.cv_set_value);
        progress_minus = findViewById(R.id.progress_minus);
        progress_plus = findViewById(R.id.progress_plus);
        cv_set_value.setOnClickListener(this);
        progress_minus.setOnClickListener(this);
        progress_plus.setOnClickListener(this);


        rv2 = findViewById(R.id.rv2);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv2.setLayoutManager(mLayoutManager);

        taskViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(TaskViewModel.class);

        taskAdapter = new LinkedTaskAdapter(new TaskClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The pending alarm is cancelled before deletion so no reminder fires for a
                // removed task.
                Task mTask = taskAdapter.tasks.get(position);
                if (mTask.getTime() != null) {
                    TaskReminder.cancelAlarm(DetailedGoalActivity.this, mTask.getId());
                }
                taskViewModel.delete(mTask);
            }

            @Override
            public void onCheck(View view, int position) {
                Task mTask = taskAdapter.tasks.get(position);
                // Flips the stored check state, so an unchecked task becomes checked and vice
                // versa, then writes it back.
                mTask.setCheck(!mTask.getCheck());
                taskViewModel.update(mTask);
            }

            @Override
            public void onTap(View view, int position) {
                editTask(taskAdapter.tasks.get(position));
            }
        });

        taskViewModel.loadLiveTasks(goal_id).observe(this, taskList -> {
            taskAdapter.setTasks(taskList);

            // The reminder is scheduled from the refreshed list, taking its last element as the
            // task just inserted. Clearing the flag stops later emissions from scheduling it
            // again.
            if (new_reminder) {
                scheduleReminder(taskList.get(taskList.size() - 1));
                new_reminder = false;
            }
        });
        rv2.setAdapter(taskAdapter);

        tv_task.setOnClickListener(this);

        TextView habit_hint = findViewById(R.id.habit_hint);

        relatedHabitAdapter = new RelatedHabitAdapter();
        goalViewModel.loadRelatedHabits(goal_id).observe(this, habits -> {
            relatedHabitAdapter.setHabits(habits);

            // The hint shows only when the goal has no related habits.
            if (relatedHabitAdapter.getItemCount() == 0) {
                habit_hint.setVisibility(View.VISIBLE);
            } else {
                habit_hint.setVisibility(View.GONE);
            }
        });

        RecyclerView v2 = findViewById(R.id.rv_habits);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        v2.setLayoutManager(layoutManager);
        v2.setAdapter(relatedHabitAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.objectives_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and edit opens EditGoalActivity with the same GOAL_ID extra.
        // Both still fall through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.edit) {
            Intent intent = new Intent(getApplicationContext(), EditGoalActivity.class);
            intent.putExtra("GOAL_ID", goal_id);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false for a null goal or a completed one, which makes the observer close the screen.
     */
    boolean validateGoal() {
        if (liveGoal == null) {
            return false;
        } else {
            return !liveGoal.isCompleted();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void loadGoal() {

        tv_goal.setText(liveGoal.getName());

        String default_name = getResources().getResourceEntryName(R.drawable.ic_goal_mountain);
        String default_color = "#2177FA";


        String icon_name = default_name;
        String icon_color = default_color;

        // An empty icon name means no custom icon: the mountain drawable and #2177FA are used, and
        // the goal's icon colour is ignored.
        if (!liveGoal.getIconName().isEmpty()) {
            icon_name = liveGoal.getIconName();
            icon_color = liveGoal.getIconColor();
        }

        // The drawable is looked up by resource entry name at runtime, so icon_name must match a
        // drawable in this package.
        goal_icon.setImageResource(getResources().getIdentifier(icon_name, "drawable", getPackageName()));
        goal_icon.setColorFilter(Color.parseColor(icon_color), PorterDuff.Mode.SRC_IN);

        // Target type 0 hides the progress bar, its text and the set-value card. Any other type
        // shows them.
        if (liveGoal.getTargetType() == 0) {
            rl_progress.setVisibility(View.GONE);
            progress_value.setVisibility(View.GONE);
            cv_set_value.setVisibility(View.GONE);
        } else {
            rl_progress.setVisibility(View.VISIBLE);
            progress_value.setVisibility(View.VISIBLE);
            cv_set_value.setVisibility(View.VISIBLE);
        }

        int target = liveGoal.getGoal_target();
        goal_progress.setMax(target);

        current_progress = liveGoal.getCurrent_progress();
        goal_progress.setProgress(current_progress);

        String units = liveGoal.getTarget_units();
        // For example, progress 3 against target 10 with units km reads "3 / 10 km".
        String val = current_progress + " / " + target + " " + units;
        progress_value.setText(val);

        // The bar tint follows the icon colour, including the default blue.
        goal_progress.setProgressTintList(ColorStateList.valueOf(Color.parseColor(icon_color)));

        // A zero target shows "-" instead of "0" plus units.
        if (target == 0) {
            tv_target.setText("-");
        } else {
            String tar = target + " " + units;
            tv_target.setText(tar);
        }

        tv_date.setText(liveGoal.getTarget_date());
        tv_notes.setText(liveGoal.getNotes());
        created_content.setText(liveGoal.getDate_created());

    }

    @Override
    public void onClick(View v) {
        // Plus and minus skip the one-second debounce, but every click still stamps
        // mLastClickTime. So tapping plus at 5000 ms and the set-value card at 5600 ms drops the
        // second tap, because 600 < 1000.
        if (v == progress_plus) {
            goalViewModel.incrementProgress(goal_id);
        } else if (v == progress_minus) {
            // Minus is ignored while the last loaded progress is 0 or less.
            if (current_progress > 0) {
                goalViewModel.decrementProgress(goal_id);
            }
        } else {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (v == cv_set_value) {
            setProgressDialog();
        } else if (v == tv_task) {
            newTask();
        }
    }

    public void newTask() {

        TaskDialog dialog = new TaskDialog(this);

        TextView save_task = (TextView) dialog.getDialogView().findViewById(R.id.save_task);
        save_task.setOnClickListener(v -> {
            Task mTask = dialog.getNewTask();
            // A blank or whitespace-only description discards the task. The dialog closes either
            // way.
            if (!mTask.getDescription().trim().isEmpty()) {
                mTask.setGoalId(goal_id);
                taskViewModel.insert(mTask);
                // The alarm is not set here. It waits for the list observer, which schedules it
                // from the task as read back from the list.
                if (mTask.getTime() != null) new_reminder = true;
            }

            dialog.dismissDialog();
        });

    }

    public void editTask(Task task) {

        TaskDialog dialog = new TaskDialog(this, task);

        TextView save_task = (TextView) dialog.getDialogView().findViewById(R.id.save_task);
        save_task.setOnClickListener(v -> {
            Task mTask = dialog.getUpdatedTask();

            // Same blank-description rule as newTask: nothing is saved, but the dialog still
            // closes.
            if (!mTask.getDescription().trim().isEmpty()) {

                taskViewModel.update(mTask);

                // Compares the time before and after editing. A time set now means schedule from
                // the edited task, a time cleared now cancels the old alarm by id, and no time in
                // either leaves alarms untouched.
                if (task.getTime() == null) {
                    if (mTask.getTime() != null) {
                        scheduleReminder(mTask);
                    }
                } else {
                    if (mTask.getTime() != null) {
                        scheduleReminder(mTask);
                    } else {
                        TaskReminder.cancelAlarm(this, task.getId());
                    }
                }

            }

            dialog.dismissDialog();
        });

    }

    void scheduleReminder(Task task) {
        //Parse LocalDate and LocalTime
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        // getDate holds an eight-digit yyyyMMdd number, parsed back from its text. getTime holds
        // seconds since midnight, so 52200 becomes 14:30.
        LocalDate localDate = LocalDate.parse(String.valueOf(task.getDate()), formatter);
        LocalTime localTime = LocalTime.ofSecondOfDay(task.getTime().intValue());

        //Create Calendar object and set values from LocalDate and LocalTime
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus one.
        cal.set(localDate.getYear(), localDate.getMonthValue() - 1, localDate.getDayOfMonth());
        cal.set(Calendar.HOUR_OF_DAY, localTime.getHour());
        cal.set(Calendar.MINUTE, localTime.getMinute());
        // Seconds are zeroed so the alarm lands on the minute.
        cal.set(Calendar.SECOND, 0);

        // Log for debugging
        Log.i("ADetailed", "Reminder set at: " + cal.getTime());

        // Add alarm
        TaskReminder.setAlarm(this, cal, task.getId(), task.getDescription());
    }

    public void setProgressDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(DetailedGoalActivity.this, R.style.CustomAlertDialog);
        View mView = getLayoutInflater().inflate(R.layout.set_value_dialog, null);
        mBuilder.setView(mView);

        mBuilder.setCancelable(true);
        AlertDialog dialog = mBuilder.create();
        Window window = dialog.getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Anchors the dialog to the bottom of the window.
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        dialog.show();

        // Toggles the soft keyboard again when the dialog goes away, pairing with the forced show
        // below.
        dialog.setOnDismissListener(dialog1 -> {
            InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        });

        EditText et_value = mView.findViewById(R.id.et_value);
        // The field is prefilled with the current progress and focused so the keyboard types into
        // it.
        et_value.setText(String.valueOf(current_progress));
        et_value.requestFocus();

        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        TextView save_value = mView.findViewById(R.id.save_value);

        save_value.setOnClickListener(v -> {

            if (!TextUtils.isEmpty(et_value.getText())) {
                BigInteger bigval = BigInteger.valueOf(2147483647L);
                // Comparing as BigInteger first keeps Integer.parseInt from seeing a value above
                // its range, such as 3000000000.
                BigInteger val = new BigInteger(et_value.getText().toString());

                // Values above Integer.MAX_VALUE fall back to 0
                int value = (val.compareTo(bigval) <= 0) ? Integer.parseInt(et_value.getText().toString()) : 0;

                TaskParam param = new TaskParam(goal_id, value);
                goalViewModel.setProgress(param);

            } else {
                // An empty field sets progress to 0.
                TaskParam param = new TaskParam(goal_id, 0);
                goalViewModel.setProgress(param);
            }

            dialog.dismiss();

        });
    }
}

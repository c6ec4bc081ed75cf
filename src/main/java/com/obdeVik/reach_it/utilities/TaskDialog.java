/*
 * Shows a bottom-anchored, full-width dialog for entering a task's description plus an optional
 * date and an optional reminder time, either blank for a new task or filled from an existing one.
 * The date and time rows open pickers that write into two fields, taskDate (0 for none) and
 * secondOfDay (null for none), and update the labels, divider lines and remove buttons to match. A
 * time can be picked only once a date exists, and removing the date also clears the time. Callers
 * read the result with getNewTask for a fresh task or getUpdatedTask for the edited one, then
 * close the dialog with dismissDialog.
 */
package com.obdeVik.reach_it.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.model.Task;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;

public class TaskDialog {
    /**
     * Views from the task_dialog layout, looked up once in the constructor; the date and time rows
     * each have a label, an icon, a divider line and a remove button whose visibility follows
     * whether a value is set.
     */
    EditText et_task;
    RelativeLayout rl_task_date;
    TextView tv_task_date;
    ImageView iv_task_date;
    View date_line;
    RelativeLayout rl_remove_date;

    RelativeLayout rl_task_time;
    TextView tv_task_time;
    ImageView iv_task_time;
    View time_line;
    RelativeLayout rl_remove_time;

    /**
     * Selected date in the long encoding from CustomDateFormat.localDateToLong; 0 means no date,
     * which getNewTask and pickTime both test for.
     */
    private long taskDate = 0;
    /**
     * Reminder time as seconds since midnight, for example 14:30 is 52200; null means no reminder.
     */
    private Integer secondOfDay;
    /**
     * The task passed to initTask; getUpdatedTask writes the edited values back into this same
     * object, so it stays null with the one-argument constructor.
     */
    private Task updatedTask;

    private final View dialogView;
    private final AlertDialog dialog;

    /**
     * Builds and immediately shows an empty dialog for creating a task, so callers need no
     * separate show call.
     */
    public TaskDialog(Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.FullWidthDialog);
        LayoutInflater inflater = context.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.task_dialog, null);

        builder.setView(dialogView);
        builder.setCancelable(true);

        dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowAttributes = window.getAttributes();

        windowAttributes.gravity = Gravity.BOTTOM;
        window.setAttributes(windowAttributes);
        // Together with the focus request on et_task below, this opens the keyboard as soon as the
        // dialog appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        dialog.show();
        // The width is set after show() so that it applies to the window as shown.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        et_task = dialogView.findViewById(R.id.et_task);
        et_task.requestFocus();

        rl_task_date = dialogView.findViewById(R.id.rl_task_date);
        tv_task_date = dialogView.findViewById(R.id.tv_task_date);
        iv_task_date = dialogView.findViewById(R.id.iv_task_date);
        date_line = dialogView.findViewById(R.id.date_line);
        rl_remove_date = dialogView.findViewById(R.id.rl_remove_date);

        rl_task_time = dialogView.findViewById(R.id.rl_task_time);
        tv_task_time = dialogView.findViewById(R.id.tv_task_time);
        iv_task_time = dialogView.findViewById(R.id.iv_task_time);
        time_line = dialogView.findViewById(R.id.time_line);
        rl_remove_time = dialogView.findViewById(R.id.rl_remove_time);

        rl_task_date.setOnClickListener(view -> {
            pickDate(context);
        });

        rl_remove_date.setOnClickListener(view -> {
            removeDate(context);
        });

        rl_task_time.setOnClickListener(view -> {
            pickTime(context);
        });

        rl_remove_time.setOnClickListener(view -> {
            removeTime(context);
        });
    }

    /**
     * Same setup as the creating constructor, but fills the views from an existing task through
     * initTask before the click listeners are attached.
     */
    public TaskDialog(Activity context, Task task) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.FullWidthDialog);
        LayoutInflater inflater = context.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.task_dialog, null);

        builder.setView(dialogView);
        builder.setCancelable(true);

        dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowAttributes = window.getAttributes();

        windowAttributes.gravity = Gravity.BOTTOM;
        window.setAttributes(windowAttributes);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        dialog.show();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        et_task = dialogView.findViewById(R.id.et_task);
        et_task.requestFocus();

        rl_task_date = dialogView.findViewById(R.id.rl_task_date);
        tv_task_date = dialogView.findViewById(R.id.tv_task_date);
        iv_task_date = dialogView.findViewById(R.id.iv_task_date);
        date_line = dialogView.findViewById(R.id.date_line);
        rl_remove_date = dialogView.findViewById(R.id.rl_remove_date);

        rl_task_time = dialogView.findViewById(R.id.rl_task_time);
        tv_task_time = dialogView.findViewById(R.id.tv_task_time);
        iv_task_time = dialogView.findViewById(R.id.iv_task_time);
        time_line = dialogView.findViewById(R.id.time_line);
        rl_remove_time = dialogView.findViewById(R.id.rl_remove_time);
        initTask(task, context);

        rl_task_date.setOnClickListener(view -> {
            pickDate(context);
        });

        rl_remove_date.setOnClickListener(view -> {
            removeDate(context);
        });

        rl_task_time.setOnClickListener(view -> {
            pickTime(context);
        });

        rl_remove_time.setOnClickListener(view -> {
            removeTime(context);
        });
    }

    /**
     * Loads a task into the dialog state and views and switches the title to the edit title. The
     * time row is filled only when the task also has a date; a task with date 0 still keeps its
     * stored time in secondOfDay but shows no time.
     */
    public void initTask(Task task, Context context) {
        updatedTask = task;
        taskDate = task.getDate();
        secondOfDay = task.getTime();

        TextView tv_title = dialogView.findViewById(R.id.task_title);
        tv_title.setText(context.getString(R.string.dialog_title_edit_task));
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

        et_task.setText(task.getDescription());

        if (taskDate != 0) {
            tv_task_date.setText(CustomDateFormat.longToLocaleString(taskDate));
            date_line.setVisibility(View.VISIBLE);
            rl_remove_date.setVisibility(View.VISIBLE);
            // A stored date makes the time row look active, matching the state pickDate leaves
            // behind.
            enableTime(context);

            if (secondOfDay != null) {
                // Example: 52200 seconds becomes 14:30 and is shown as 02:30 PM by the US 12-hour
                // pattern.
                LocalTime localTime = LocalTime.ofSecondOfDay(task.getTime());
                tv_task_time.setText(localTime.format(dtf));
                time_line.setVisibility(View.VISIBLE);
                rl_remove_time.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates a fresh Task from the typed text; date and time are copied only when set, so an
     * empty choice leaves the Task's own defaults.
     */
    public Task getNewTask() {
        Task newTask = new Task(et_task.getText().toString());
        if (taskDate != 0) {
            newTask.setDate(taskDate);
        }

        if (secondOfDay != null) {
            newTask.setTime(secondOfDay);
        }
        return newTask;
    }

    public View getDialogView() {
        return dialogView;
    }

    /**
     * Copies description, date and time onto the task given to initTask, including 0 and null, so
     * a date or time removed in the dialog is cleared on the task as well. Must only be called
     * after initTask.
     */
    public Task getUpdatedTask() {
        updatedTask.setDescription(et_task.getText().toString());
        updatedTask.setDate(taskDate);
        updatedTask.setTime(secondOfDay);
        return updatedTask;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Opens a date picker at today's date; a chosen date is stored, shown in the locale format,
     * and makes the time row active.
     */
    private void pickDate(Activity context) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                (view, year, monthOfYear, dayOfMonth) -> {

                    // The picker's month is zero-based, so 0 (January) becomes month 1 for
                    // LocalDate.
                    LocalDate date = LocalDate.of(year, (monthOfYear + 1), dayOfMonth);
                    String selectedDate = CustomDateFormat.dateToLocaleString(date);
                    tv_task_date.setText(selectedDate);
                    taskDate = CustomDateFormat.localDateToLong(date);
                    date_line.setVisibility(View.VISIBLE);
                    rl_remove_date.setVisibility(View.VISIBLE);
                    enableTime(context);
                }, mYear, mMonth, mDay);

        // The minimum is one second before now, which keeps today selectable while blocking
        // earlier days.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
        // Buttons are recolored after show() because the dialog's buttons exist only once it has
        // been shown.
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.defaultTheme));
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.defaultTheme));
    }

    /**
     * Sets the date to the current day and labels it with the today text instead of a formatted
     * date.
     */
    public void setDateAsToday(Context context) {
        taskDate = CustomDateFormat.localDateToLong(LocalDate.now());
        tv_task_date.setText(context.getString(R.string.today));
        date_line.setVisibility(View.VISIBLE);
        rl_remove_date.setVisibility(View.VISIBLE);
        enableTime(context);
    }

    /**
     * Clearing the date also clears and greys out the reminder time, since a time is only accepted
     * together with a date.
     */
    private void removeDate(Context context) {
        taskDate = 0;
        tv_task_date.setText(context.getString(R.string.set_date));
        date_line.setVisibility(View.GONE);
        rl_remove_date.setVisibility(View.GONE);
        removeTime(context);
        disableTime(context);
    }

    /**
     * Guards the time picker: without a date a short toast is shown, and on Android 13 or later
     * without the notification permission a long toast explains that reminders need it.
     */
    private void pickTime(Activity context) {
        if (taskDate != 0) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Toast.makeText(context, context.getString(R.string.reminder_permission_denied_info), Toast.LENGTH_LONG).show();
            } else {
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                // Opens in 12-hour mode at the current hour and minute.
                TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                        (view, hourOfDay, minute) -> {

                            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            c.set(Calendar.MINUTE, minute);
                            // Seconds and milliseconds are zeroed so the stored value falls on a
                            // whole minute.
                            c.set(Calendar.SECOND, 0);
                            c.set(Calendar.MILLISECOND, 0);

                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
                            String selectedTime = sdf.format(c.getTime());
                            tv_task_time.setText(selectedTime);

                            // The calendar time is reformatted as 24-hour text and parsed back to
                            // get seconds since midnight, for example 14:30:00 gives 52200; the
                            // calendar's date part plays no role.
                            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss", Locale.US);
                            String time2 = sdf2.format(c.getTime());
                            LocalTime localTime = LocalTime.parse(time2);
                            secondOfDay = localTime.toSecondOfDay();

                            time_line.setVisibility(View.VISIBLE);
                            rl_remove_time.setVisibility(View.VISIBLE);
                        }, mHour, mMinute, false);

                timePickerDialog.show();
                timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.defaultTheme));
                timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.defaultTheme));
            }

        } else {
            Toast.makeText(context, R.string.toast_task_reminder_no_date, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets the reminder to none; called from its own remove button and from removeDate.
     */
    private void removeTime(Context context) {
        secondOfDay = null;
        tv_task_time.setText(context.getString(R.string.set_reminder));
        time_line.setVisibility(View.GONE);
        rl_remove_time.setVisibility(View.GONE);
    }

    /**
     * enableTime and disableTime only recolor the time label and icon; the click listener on the
     * time row stays attached either way, and pickTime does its own date check.
     */
    private void enableTime(Context context) {
        tv_task_time.setTextColor(ContextCompat.getColor(context, R.color.mediumText));
        iv_task_time.setColorFilter(ContextCompat.getColor(context, R.color.mediumText));
    }

    private void disableTime(Context context) {
        tv_task_time.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
        iv_task_time.setColorFilter(ContextCompat.getColor(context, R.color.darkGray));
    }

    private void setReminder() {
    }
}

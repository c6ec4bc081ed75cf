/*
 * Builds and shows a bottom-aligned dialog where the user types a task description, may attach a
 * date and then a time, and gets the result back as a Task. The date is held in taskDate as a
 * yyyyMMdd number, with 0 meaning none. The time is held in secondOfDay as seconds since midnight,
 * with null meaning none. A time can only be picked while a date is set, and clearing the date
 * clears the time too. One constructor starts empty for getNewTask, and the other preloads an
 * existing task through initTask so that getUpdatedTask can write the edits back into that same
 * object.
 */
package com.obdeVik.reach_it.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.database.Task;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;

public class TaskDialog {
    // This class will handle the UI/UX for the dialog used to insert tasks
    private final View dialogView;
    private final AlertDialog dialog;
    /**
     * Set only by initTask, and getUpdatedTask needs it non-null, so it is usable only after the
     * editing constructor or an explicit initTask call.
     */
    private Task updatedTask;

    // fields from XML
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

    // date and time (0 means no date set)
    private long taskDate = 0L;
    /**
     * Seconds since midnight of the chosen time, from 0 to 86399; null means no time is set.
     */
    private Integer secondOfDay;

    /**
     * Creates the dialog for a new, empty task. The view lookups go through the inflated
     * dialogView, so they work even though the dialog is shown before they run.
     */
    public TaskDialog(Activity activity) {
        // create dialog builder
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.FullWidthDialog);

        // inflate dialog
        dialogView = activity.getLayoutInflater().inflate(R.layout.task_dialog, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        // align dialog to bottom
        dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        // show dialog and open IME
        dialog.show();

        // set dialog dismiss listener to close the IME
        dialog.setOnDismissListener(dialog -> {
            // toggleSoftInput flips the keyboard's current state, so on dismiss it hides the
            // keyboard that was forced open during construction.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        });

        // open keyboard for edit text
        et_task = dialogView.findViewById(R.id.et_task);
        // The text field takes focus before the keyboard is toggled, so typed text goes straight
        // into it.
        et_task.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED brings the keyboard up without waiting for the user to tap the field; the
        // dismiss listener above toggles it back.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // find all XML fields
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

        // set all listeners
        rl_task_date.setOnClickListener(view -> pickDate(activity));
        rl_remove_date.setOnClickListener(view -> removeDate(activity));
        rl_task_time.setOnClickListener(view -> pickTime(activity));
        rl_remove_time.setOnClickListener(view -> removeTime(activity));
    }

    /**
     * Creates the dialog pre-filled from an existing task. initTask runs only after every view
     * field has been found, because it writes into those views.
     */
    public TaskDialog(Activity activity, Task task) {
        // create dialog builder
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.FullWidthDialog);

        // inflate dialog
        dialogView = activity.getLayoutInflater().inflate(R.layout.task_dialog, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        // align dialog to bottom
        dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        // show dialog and open IME
        dialog.show();

        // set dialog dismiss listener to close the IME
        dialog.setOnDismissListener(dialog -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        });

        // open keyboard for edit text
        et_task = dialogView.findViewById(R.id.et_task);
        et_task.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // find all XML fields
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

        // set text fields data
        initTask(task, activity);

        // set all listeners
        rl_task_date.setOnClickListener(view -> pickDate(activity));
        rl_remove_date.setOnClickListener(view -> removeDate(activity));
        rl_task_time.setOnClickListener(view -> pickTime(activity));
        rl_remove_time.setOnClickListener(view -> removeTime(activity));
    }

    /**
     * Copies the task's date and time into the fields and its description, date and time into the
     * views, and keeps the task itself for getUpdatedTask. A stored date is turned back into text
     * by parsing its digits with the yyyyMMdd pattern and reformatting them as month abbreviation,
     * day and year. The time is shown only when a date exists, converted from seconds of day to a
     * 12-hour clock, e.g. 52200 becomes 02:30 PM.
     */
    public void initTask(Task task, Context context) {
        updatedTask = task;
        taskDate = task.getDate();
        secondOfDay = task.getTime();
        TextView tv_title = dialogView.findViewById(R.id.task_title);
        tv_title.setText("Edit task");

        DateTimeFormatter dbDateFormatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        DateTimeFormatter tvDateFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US);
        DateTimeFormatter tvTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

        et_task.setText(task.getDescription());
        if (taskDate != 0L) {

            // The stored number must read as eight digits in yyyyMMdd order, otherwise parse
            // throws DateTimeParseException.
            LocalDate date = LocalDate.parse(String.valueOf(task.getDate()), dbDateFormatter);
            tv_task_date.setText(date.format(tvDateFormatter));
            date_line.setVisibility(View.VISIBLE);
            rl_remove_date.setVisibility(View.VISIBLE);
            // The time controls take their active colour whenever a date is present.
            enableTime(context);
            if (secondOfDay != null) {
                LocalTime time = LocalTime.ofSecondOfDay(task.getTime());
                tv_task_time.setText(time.format(tvTimeFormatter));
                time_line.setVisibility(View.VISIBLE);
                rl_remove_time.setVisibility(View.VISIBLE);
            }
        }
    }

    public View getDialogView() {
        return dialogView;
    }

    /**
     * Builds a fresh Task from the current inputs. Date and time are applied only when set, so an
     * unset one keeps whatever value the Task constructor gives it.
     */
    public Task getNewTask() {
        Task task = new Task(et_task.getText().toString(), 0);
        if (taskDate != 0L) {
            task.setDate(taskDate);
        }
        if (secondOfDay != null) {
            task.setTime(secondOfDay);
        }
        return task;
    }

    /**
     * Writes description, date and time into the task given to initTask and returns that same
     * object. Values of 0 and null are written too, so clearing a date or time in the dialog
     * clears it on the task. Throws NullPointerException if initTask never ran.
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

    private void setReminder() {

    }

    /**
     * Opens a date picker that starts at today's date. The chosen date is stored in taskDate,
     * shown on the label, and unlocks the time controls. The picker's minimum is one second before
     * now, so today stays selectable and earlier days are blocked.
     */
    private void pickDate(Activity activity) {
        // get the current time
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // create a date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, (view, year1, month1, dayOfMonth) -> {
            LocalDate date = LocalDate.of(year1, month1 + 1, dayOfMonth); // month1 +1 because DatePickerDialog has 0 index month
            DateTimeFormatter dbFormatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
            // The yyyyMMdd text becomes a number whose digit order follows the date order, so
            // later dates compare as larger numbers.
            taskDate = Long.parseLong(date.format(dbFormatter));

            DateTimeFormatter tvFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US);
            tv_task_date.setText(date.format(tvFormatter));
            date_line.setVisibility(View.VISIBLE);
            rl_remove_date.setVisibility(View.VISIBLE);
            enableTime(activity);
        }, year, month, day);
        // set date picker minimum at today's date
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        datePickerDialog.show();
    }

    /**
     * Sets the date to today without opening the picker and shows the word Today instead of a
     * formatted date. Unlike pickDate, it leaves the visibility of the date line and the remove
     * control unchanged.
     */
    public void setDateAsToday(Context context) {
        DateTimeFormatter dbFormatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        taskDate = Long.parseLong(LocalDate.now().format(dbFormatter));
        tv_task_date.setText("Today");
        enableTime(context);
    }

    /**
     * Clearing the date also clears the time and greys out the time controls, keeping the rule
     * that a time needs a date.
     */
    private void removeDate(Context context) {
        taskDate = 0L;
        tv_task_date.setText("Set date");
        date_line.setVisibility(View.GONE);
        rl_remove_date.setVisibility(View.GONE);
        removeTime(context);
        disableTime(context);
    }

    /**
     * With no date set, only a toast appears and no picker opens. Otherwise the picker starts at
     * the current hour and minute and shows a 12-hour clock.
     */
    private void pickTime(Activity activity) {
        if (taskDate != 0L) {
            // Get the current time
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Create a new TimePickerDialog and set the initial time to the current time
            TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                    (view, hourOfDay, minute1) -> {
                        // Set the time on the calendar object
                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        // The calendar still carries today's date; only its hour and minute matter
                        // from here on.
                        c.set(Calendar.MINUTE, minute1);
                        c.set(Calendar.SECOND, 0);
                        // Seconds and milliseconds are zeroed, so the stored value always falls on
                        // a whole minute.
                        c.set(Calendar.MILLISECOND, 0);

                        // format the time in 12 hour
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                        String formattedTime = simpleDateFormat.format(c.getTime());
                        tv_task_time.setText(formattedTime);

                        // get second of day
                        SimpleDateFormat simpleDataFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
                        // The 24-hour text parses into a LocalTime whose toSecondOfDay is the
                        // stored value, e.g. 2:30 PM becomes 14:30:00 and then 14*3600 + 30*60 =
                        // 52200.
                        formattedTime = simpleDataFormat.format(c.getTime());
                        LocalTime time = LocalTime.parse(formattedTime);
                        secondOfDay = time.toSecondOfDay();

                        // set visible the ui views
                        time_line.setVisibility(View.VISIBLE);
                        rl_remove_time.setVisibility(View.VISIBLE);

                    }, hour, minute, false);

            timePickerDialog.show();
        } else {
            Toast.makeText(activity, "Set the date first!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears only the time and keeps the time controls' colour, so the user can pick a time again
     * while a date is set.
     */
    private void removeTime(Context context) {
        secondOfDay = null;
        tv_task_time.setText("Set time");
        time_line.setVisibility(View.GONE);
        rl_remove_time.setVisibility(View.GONE);
    }

    /**
     * Changes only colours; whether a time may be picked is decided by the taskDate check in
     * pickTime.
     */
    private void enableTime(Context context) {
        tv_task_time.setTextColor(ContextCompat.getColor(context, R.color.mediumText));
        iv_task_time.setColorFilter(ContextCompat.getColor(context, R.color.mediumText));
    }

    private void disableTime(Context context) {
        tv_task_time.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
        iv_task_time.setColorFilter(ContextCompat.getColor(context, R.color.darkGray));
    }
}

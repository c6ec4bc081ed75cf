/*
 * Lists one habit's reminder times, lets the user add, edit and delete them, and sets or cancels
 * the matching alarms through ReminderScheduler. onCreate reads the habit's id, name, frequency
 * type, active days, interval and start date from intent extras, then observes the habit's
 * reminders from ReminderViewModel and feeds each emission to a ReminderAdapter. Adding a reminder
 * goes through setReminder, which inserts a row and raises the added flag; the observer schedules
 * the new alarm once the list grows. Editing saves the new time and reschedules at once, and
 * deleting cancels the alarm before removing the row.
 */
package com.obdeVik.reach_it.Activities;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Adapter.ReminderAdapter;
import com.obdeVik.reach_it.Interfaces.ClickCheckListener;
import com.obdeVik.reach_it.PurchaseActivity;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ReminderScheduler;
import com.obdeVik.reach_it.ViewModel.ReminderViewModel;
import com.obdeVik.reach_it.database.Reminder;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class ReminderActivity extends AppCompatActivity {
    /**
     * frequencyType 0 selects daily/weekly scheduling with activeDays; any other value selects
     * interval scheduling, which repeats every interval days counted from ldStartDate.
     */
    private int habitId, frequencyType, interval;
    private String habitName;
    private boolean[] activeDays;
    private LocalDate ldStartDate;
    private ReminderAdapter reminderAdapter;
    private ReminderViewModel reminderViewModel;
    /**
     * Once a save sets added, it stays true for the rest of the activity's life. premium is read
     * once in onCreate and caps non-premium users at three reminders.
     */
    private boolean added = false, premium = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        Window window = this.getWindow();
        View decor = window.getDecorView();
        //set icons white or dark when mode changes
        int Mode = getResources().getConfiguration().uiMode;
        // In night mode the light-status-bar flag is cleared so status icons draw light; otherwise
        // the flag is set so they draw dark on the light bar.
        if ((Mode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        window.setStatusBarColor(ContextCompat.getColor(this, R.color.detailedThemeBackground));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // requireNonNull throws if the intent carries no extras at all; a missing HABIT_ID still
        // reads as 0.
        habitId = Objects.requireNonNull(getIntent().getExtras()).getInt("HABIT_ID");
        habitName = getIntent().getStringExtra("HABIT_NAME");
        frequencyType = getIntent().getIntExtra("FREQUENCY_TYPE", 0);
        activeDays = getIntent().getBooleanArrayExtra("ACTIVE_DAYS");
        interval = getIntent().getIntExtra("INTERVAL", 1);

        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);

        // Today's date as an eight-digit yyyyMMdd number, the same encoding START_DATE is expected
        // to use, so it can serve as the default.
        Long currentDate = Long.parseLong(LocalDate.now().format(dateTimeFormatter));
        String sDateFormat = String.valueOf(getIntent().getLongExtra("START_DATE", currentDate));

        // Parsing throws DateTimeParseException if the START_DATE number does not spell a valid
        // yyyyMMdd date.
        ldStartDate = LocalDate.parse(sDateFormat, dateTimeFormatter);

        SharedPreferences preferences = getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", MODE_PRIVATE);
        premium = preferences.getBoolean("premium_flag", false);

        RecyclerView recyclerView = findViewById(R.id.rv_reminder);
        CardView cardViewAdd = findViewById(R.id.cv_add_reminder);
        cardViewAdd.setOnClickListener(saveReminder -> {
            if (reminderAdapter != null) {
                // The cap counts the rows the adapter holds right now: with three or more and no
                // premium, the premium dialog opens instead of the add dialog.
                if (reminderAdapter.getItemCount() >= 3 && !premium) {
                    showPremiumDialog();
                } else {
                    setReminder();
                }
            }
        });

        // Calling the factory's create directly builds a fresh ReminderViewModel on each onCreate
        // instead of fetching one kept by a ViewModelProvider.
        reminderViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication()).create(ReminderViewModel.class);
        reminderAdapter = new ReminderAdapter(new ClickCheckListener() {
            @Override
            public void onClick(View v, int position) {
                // Tapping a row opens the time picker for that reminder; checking a row asks
                // whether to delete it.
                updateReminder(reminderAdapter.getReminderList().get(position));
            }

            @Override
            public void onCheck(View v, int position) {
                Reminder reminder = reminderAdapter.getReminderList().get(position);
                removeReminder(reminder);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each emission replaces the adapter's list. When a save has happened and the new list is
        // longer than the one shown, the last element is treated as the newly inserted row and
        // scheduled. Scheduling waits for this point because the alarm needs the row's id, which
        // comes from the stored row.
        reminderViewModel.loadReminder(habitId).observe(this, reminders -> {
            if (added) {
                if (reminderAdapter.getItemCount() < reminders.size()) {
                    scheduleReminder(reminders.get(reminders.size() - 1));
                }
            }
            reminderAdapter.setReminderList(reminders);
            recyclerView.setAdapter(reminderAdapter);
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public void setReminder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View customLayout = getLayoutInflater().inflate(R.layout.reminder_dialog, null);
        builder.setView(customLayout);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();

        dialog.show();

        TextView textReminder = customLayout.findViewById(R.id.text_reminder);
        RelativeLayout layoutReminder = customLayout.findViewById(R.id.layout_reminder);
        Calendar[] reminder = new Calendar[1];
        reminder[0] = Calendar.getInstance();
        reminder[0].set(Calendar.HOUR_OF_DAY, 10);
        reminder[0].set(Calendar.MINUTE, 0);
        reminder[0].set(Calendar.SECOND, 0);
        reminder[0].set(Calendar.MILLISECOND, 0);
        int[] reminderTime = new int[1];
        // Seconds since midnight, the unit Reminder stores: 10 * 3600 = 36000 for 10:00.
        reminderTime[0] = 10 * 60 * 60;
        layoutReminder.setOnClickListener(selectTime -> {

            int hour = reminder[0].get(Calendar.HOUR_OF_DAY);
            int minute = reminder[0].get(Calendar.MINUTE);

            // The picker opens at the currently chosen hour and minute, and false puts it in
            // 12-hour mode.
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute1) -> {
                reminder[0].set(Calendar.HOUR_OF_DAY, hourOfDay);
                reminder[0].set(Calendar.MINUTE, minute1);
                reminder[0].set(Calendar.SECOND, 0);
                reminder[0].set(Calendar.MILLISECOND, 0);
                // The 12-hour text is only for display; the stored value is derived next by
                // formatting as 24-hour time and parsing it, e.g. 2:30 PM becomes 14:30:00 and
                // then 14 * 3600 + 30 * 60 = 52200 seconds.
                String r = new SimpleDateFormat("hh:mm a", Locale.US).format(reminder[0].getTime());
                textReminder.setText(r);
                String timeString = new SimpleDateFormat("HH:mm:ss", Locale.US).format(reminder[0].getTime());
                LocalTime localTime = LocalTime.parse(timeString);
                reminderTime[0] = localTime.toSecondOfDay();
            }, hour, minute, false);

            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        });

        TextView saveReminder = customLayout.findViewById(R.id.save_reminder);
        saveReminder.setOnClickListener(save -> {
            Reminder reminder1 = new Reminder(reminderTime[0], habitId);
            // added must be raised before the insert so that the observer emission caused by the
            // insert schedules the new row.
            added = true;
            reminderViewModel.insertReminder(reminder1);
            dialog.dismiss();
        });

        TextView cancelReminder = customLayout.findViewById(R.id.cancel_reminder);
        cancelReminder.setOnClickListener(cancel -> dialog.dismiss());
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    void scheduleReminder(Reminder reminder) {
        LocalTime localTime = LocalTime.ofSecondOfDay(reminder.getTime());
        Calendar calendar = Calendar.getInstance();
        Calendar reminderCalendar = Calendar.getInstance();
        reminderCalendar.set(Calendar.HOUR_OF_DAY, localTime.getHour());
        reminderCalendar.set(Calendar.MINUTE, localTime.getMinute());
        reminderCalendar.set(Calendar.SECOND, 0);

        if (frequencyType == 0) {//daily/weekly reminder
            // For daily/weekly reminders, a time at or before now moves to tomorrow, e.g. a 09:00
            // reminder added at 11:00 first fires the next day.
            if (reminderCalendar.compareTo(calendar) <= 0) {
                reminderCalendar.add(Calendar.DATE, 1);
            }
            ReminderScheduler.setAlarm(this, reminderCalendar, habitId, reminder.getId(), habitName, activeDays);
        } else {//interval reminder
            LocalDate currentDate = LocalDate.now();

            // Days from the start date to today; floorMod keeps the remainder in 0..interval-1
            // even when the start date lies in the future and diff is negative. interval defaults
            // to 1, and a value of 0 makes floorMod throw ArithmeticException.
            int diff = (int) ChronoUnit.DAYS.between(ldStartDate, currentDate);

            int current = Math.floorMod(diff, interval);

            // A nonzero remainder means today is not a due day, so the next due day is interval -
            // current days ahead: with interval 3 and diff 4, current is 1 and the alarm moves 2
            // days, to day 6 of the cycle. On a due day whose time has already passed, it moves a
            // full interval.
            if (current != 0) {
                reminderCalendar.add(Calendar.DATE, interval - current);
            } else if (reminderCalendar.compareTo(calendar) <= 0) {
                reminderCalendar.add(Calendar.DATE, interval);
            }
            ReminderScheduler.setIntervalAlarm(this, reminderCalendar, habitId, reminder.getId(), habitName, interval);
        }
    }

    /**
     * Opens a time picker preset to the stored time; choosing a time writes the new seconds-of-day
     * value to the row, saves it and reschedules the alarm under the same reminder id with the
     * same date rules as scheduleReminder.
     */
    void updateReminder(Reminder reminder) {
        int[] time = new int[1];
        time[0] = reminder.getTime();
        LocalTime localTime = LocalTime.ofSecondOfDay(time[0]);

        Calendar[] reminderCalendar = new Calendar[1];
        // The calendar starts at the current instant, so only its time fields are replaced and the
        // date stays today before any forward shift.
        reminderCalendar[0] = Calendar.getInstance();

        int hour = localTime.getHour();
        int minute = localTime.getMinute();

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute1) -> {
            reminderCalendar[0].set(Calendar.HOUR_OF_DAY, hourOfDay);
            reminderCalendar[0].set(Calendar.MINUTE, minute1);
            reminderCalendar[0].set(Calendar.SECOND, 0);
            String timeString = new SimpleDateFormat("HH:mm:ss", Locale.US).format(reminderCalendar[0].getTime());
            LocalTime localTime1 = LocalTime.parse(timeString);
            time[0] = localTime1.toSecondOfDay();
            reminder.setTime(time[0]);//set new time
            reminderViewModel.updateReminder(reminder);

            if (frequencyType == 0) {//daily/weekly reminder
                if (reminderCalendar[0].compareTo(Calendar.getInstance()) <= 0) {
                    reminderCalendar[0].add(Calendar.DATE, 1);
                }
                ReminderScheduler.setAlarm(this, reminderCalendar[0], habitId, reminder.getId(), habitName, activeDays);
            } else {//interval reminder
                LocalDate currentDate = LocalDate.now();

                int diff = (int) ChronoUnit.DAYS.between(ldStartDate, currentDate);

                int current = Math.floorMod(diff, interval);

                if (current != 0) {
                    reminderCalendar[0].add(Calendar.DATE, interval - current);
                } else if (reminderCalendar[0].compareTo(Calendar.getInstance()) <= 0) {
                    reminderCalendar[0].add(Calendar.DATE, interval);
                }
                ReminderScheduler.setIntervalAlarm(this, reminderCalendar[0], habitId, reminder.getId(), habitName, interval);
            }
        }, hour, minute, false);

        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    /**
     * Asks for confirmation; on Yes the alarm is cancelled by the reminder's id before the row is
     * deleted, and No only closes the dialog.
     */
    void removeReminder(Reminder reminder) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        alert.setCancelable(true);
        alert.setTitle("Delete");
        alert.setMessage("Are you sure you want to delete this reminder?");

        alert.setNegativeButton("No", (dialog, which) -> {
        });

        alert.setPositiveButton("Yes", (dialog, which) -> {
            ReminderScheduler.cancelAlarm(this, reminder.getId());
            reminderViewModel.deleteReminder(reminder);
            dialog.dismiss();
        });
        final AlertDialog deleteDialog = alert.create();
        deleteDialog.show();
    }

    @SuppressLint("SetTextI18n")
    void showPremiumDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);

        View customLayout = getLayoutInflater().inflate(R.layout.premium_dialog, null);
        alertDialogBuilder.setView(customLayout);
        alertDialogBuilder.setCancelable(true);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

        TextView mTextView = customLayout.findViewById(R.id.dialog_text);
        mTextView.setText("Only Premium users can have more than 3 reminders for each habit. You can get Premium and support our development by purchasing a membership.");

        Typeface mainTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "Fonts/Roboto/Roboto-Medium.ttf");

        TextView button = customLayout.findViewById(R.id.dialog_button);
        button.setTypeface(mainTypeface);
        button.setOnClickListener(restore -> {
            alertDialog.dismiss();
            Intent intent = new Intent(getApplicationContext(), PurchaseActivity.class);
            startActivity(intent);
        });
    }
}

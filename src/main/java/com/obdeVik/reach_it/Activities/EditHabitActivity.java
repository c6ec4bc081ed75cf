/*
 * Lets the user edit one existing habit, whose id arrives in the "HABIT_ID" intent extra.
 * Observers on the view model deliver the habit, its reminders and the active goals. Each habit
 * delivery refills the form and snapshots the fields that alarms depend on. The goal, frequency,
 * target, date and icon dialogs change the in-memory habit directly, and save compares it with the
 * snapshot to decide whether to reschedule reminder alarms through ReminderScheduler before
 * handing the habit to the view model. Archive and delete cancel each reminder's alarm before
 * finishing, and every view click goes through onClick, which debounces most targets for one
 * second.
 */
package com.obdeVik.reach_it.Activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ReminderScheduler;
import com.obdeVik.reach_it.Util.CustomEditTextB;
import com.obdeVik.reach_it.ViewModel.AddEditHabitViewModel;
import com.obdeVik.reach_it.database.Goal;
import com.obdeVik.reach_it.database.Habit;
import com.obdeVik.reach_it.database.Reminder;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Registers itself as the click listener of every interactive view, so all taps are routed through
 * onClick and its one-second debounce.
 */
public class EditHabitActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * SystemClock.elapsedRealtime() value of the last click that got past the debounce in onClick;
     * clicks within 1000 ms of it are dropped.
     */
    private long mLastClickTime = 0;
    private boolean premium = false;

    TextView tv_title;
    ImageView iv_back, iv_archive, iv_delete;
    CustomEditTextB et_habit;

    FrameLayout icon_frame;
    ImageView iv_icon;
    MaterialCardView cv_type_yes, cv_type_target;
    TextView tv_linked_goal, tv_type_yes, tv_type_target, tv_date, tv_frequency;

    CardView cv_frequency, cv_date, cv_linked_goal;
    Button btn_save;
    /**
     * Index chosen in the goal picker; it equals the goal count when the trailing "No linked goal"
     * entry is chosen.
     */
    private int position;
    /**
     * Stays null until the reminder observer delivers a non-null list; rescheduling, archiving and
     * deleting skip all alarm work while it is null.
     */
    private List<Reminder> reminderList;


    /**
     * Habit object from the latest observer emission. Every dialog mutates it in place, and the
     * changes are only handed to the view model on save, archive or delete. A new emission
     * replaces it and refills the form through loadHabit.
     */
    private Habit liveHabit;
    private AddEditHabitViewModel addEditHabitViewModel;
    /**
     * Starts empty so the goal picker can still open, showing only "No linked goal", before the
     * active goals have been delivered.
     */
    private List<Goal> goalList;

    //Previous values
    private boolean[] prevActiveDays;
    /**
     * Snapshot taken by loadHabit and compared in updateHabit to decide whether the alarms must be
     * re-armed.
     */
    private int prevFrequency, prevInterval;
    private long prevStartDate;
    private String prevName;

    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which the AndroidX result API requires. The icon picker returns the icon name and color as
     * extras.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled result or one without data leaves the current icon untouched.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            liveHabit.setIconName(data.getStringExtra("iconName"));
                            liveHabit.setIconColor(data.getStringExtra("iconColor"));
                            // The returned name is looked up as a drawable resource in this
                            // package, and the color string is parsed by Color.parseColor to tint
                            // it.
                            iv_icon.setImageResource(getResources().getIdentifier(liveHabit.getIconName(), "drawable", getPackageName()));
                            iv_icon.setColorFilter(Color.parseColor(liveHabit.getIconColor()), PorterDuff.Mode.SRC_IN);

                        }


                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title, the visible archive and delete icons and the "Save" label are set in code for
        // editing.
        setContentView(R.layout.activity_add_edit_habit);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Edit habit");

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        iv_archive = findViewById(R.id.iv_archive);
        iv_archive.setVisibility(View.VISIBLE);
        iv_archive.setOnClickListener(this);

        iv_delete = findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);
        iv_delete.setOnClickListener(this);

        et_habit = findViewById(R.id.et_habit);
        et_habit.setFocusableInTouchMode(true);
        // Enter or the Done action only drops focus from the name field. Returning false leaves
        // the event unconsumed, so default editor handling still runs.
        et_habit.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                et_habit.clearFocus();
            }
            return false;
        });

        //viewModel
        addEditHabitViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
                .create(AddEditHabitViewModel.class);

        //icon
        icon_frame = findViewById(R.id.icon_frame);
        icon_frame.setOnClickListener(this);
        iv_icon = findViewById(R.id.iv_icon);

        //Related Goal
        goalList = new ArrayList<>();
        // Each emission replaces the whole list, so the goal picker always reads the latest active
        // goals when it opens.
        addEditHabitViewModel.getActiveGoals().observe(this, goalList -> this.goalList = goalList);
        cv_linked_goal = findViewById(R.id.cv_linked_goal);
        tv_linked_goal = findViewById(R.id.tv_linked_goal);
        cv_linked_goal.setOnClickListener(this);

        //Frequency
        cv_frequency = findViewById(R.id.cv_frequency);
        cv_frequency.setOnClickListener(this);
        tv_frequency = findViewById(R.id.tv_frequency);

        //Start date
        cv_date = findViewById(R.id.cv_date);
        cv_date.setOnClickListener(this);
        tv_date = findViewById(R.id.tv_date);

        //Yes or No or target
        cv_type_yes = findViewById(R.id.cv_type_yes);
        tv_type_yes = findViewById(R.id.tv_type_yes);
        cv_type_target = findViewById(R.id.cv_type_target);
        tv_type_target = findViewById(R.id.tv_type_target);
        cv_type_yes.setOnClickListener(this);
        cv_type_target.setOnClickListener(this);


        //Save button
        btn_save = findViewById(R.id.btn_save);
        btn_save.setText("Save");
        btn_save.setOnClickListener(this);


        // Throws if the intent carries no extras at all; getInt gives 0 when the key is absent.
        int habitId = Objects.requireNonNull(getIntent().getExtras()).getInt("HABIT_ID");

        // liveHabit is null until this first fires, and the click handlers dereference it, so the
        // form is only usable after the habit loads. Later emissions reload the form and reset the
        // snapshot.
        addEditHabitViewModel.getHabit(habitId).observe(this, liveHabit -> {
            this.liveHabit = liveHabit;
            loadHabit();
        });

        // Null emissions are ignored, so a previously delivered list is kept.
        addEditHabitViewModel.loadReminder(habitId).observe(this, reminderList -> {
            if (reminderList != null) {
                this.reminderList = reminderList;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home/up item closes the screen without saving.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills every form field from liveHabit and then records the schedule-related snapshot; it
     * does nothing while the habit is still null.
     */
    void loadHabit() {
        if (liveHabit != null) {
            et_habit.setText(liveHabit.getName());

            // An empty stored icon name falls back to the water drawable tinted #2177FA.
            String iconName = getResources().getResourceEntryName(R.drawable.ic_habit_water);
            String iconColor = "#2177FA";
            if (!liveHabit.getIconName().isEmpty()) {
                iconName = liveHabit.getIconName();
                iconColor = liveHabit.getIconColor();
            }
            iv_icon.setImageResource(getResources().getIdentifier(iconName, "drawable", getPackageName()));
            iv_icon.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN);

            tv_linked_goal.setText(liveHabit.getRelatedGoal());
            // The start date is stored as a long whose decimal digits are year, month and day
            // (yyyyMMdd). It is turned into a string, parsed back to a LocalDate and shown as a
            // short month name, day and year.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
            LocalDate date = LocalDate.parse(String.valueOf(liveHabit.getStartDate()), formatter);
            String startDate = date.format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));
            tv_date.setText(startDate);

            // Type 0 highlights the yes/no card and type 1 highlights the target card and shows
            // its target. Any other value leaves both cards as the layout drew them.
            if (liveHabit.getType() == 0) {
                cv_type_yes.setStrokeColor(ContextCompat.getColor(this, R.color.cardStroke));
                cv_type_yes.invalidate();
                tv_type_yes.setTextColor(ContextCompat.getColor(this, R.color.cardStroke));
                cv_type_target.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
                cv_type_target.invalidate();
                tv_type_target.setTextColor(ContextCompat.getColor(this, R.color.regularText));
            } else if (liveHabit.getType() == 1) {
                cv_type_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardStroke));
                cv_type_target.invalidate();
                tv_type_target.setTextColor(ContextCompat.getColor(this, R.color.cardStroke));
                tv_type_target.setText("Target: " + liveHabit.getTarget());
                cv_type_yes.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
                cv_type_yes.invalidate();
                tv_type_yes.setTextColor(ContextCompat.getColor(this, R.color.regularText));
            }


            // Index 0 is Monday through index 5 Saturday and index 6 Sunday, but the text lists
            // Sunday first. For example, {true, false, true, false, false, false, true} gives
            // "Active days: Sun Mon Wed ".
            boolean[] activeDays = liveHabit.getActiveDays();
            // Frequency type 0 means a set of weekdays; any other value is shown as an
            // every-N-days interval.
            if (liveHabit.getFrequencyType() == 0) {
                String activeDaysString = "Active days: ";
                if (activeDays[6])
                    activeDaysString += "Sun ";
                if (activeDays[0])
                    activeDaysString += "Mon ";
                if (activeDays[1])
                    activeDaysString += "Tue ";
                if (activeDays[2])
                    activeDaysString += "Wed ";
                if (activeDays[3])
                    activeDaysString += "Thu ";
                if (activeDays[4])
                    activeDaysString += "Fri ";
                if (activeDays[5])
                    activeDaysString += "Sat";
                tv_frequency.setText(activeDaysString);
            } else
                tv_frequency.setText("Every " + liveHabit.getInterval() + " days");

            // The snapshot is taken after the form is filled, so only edits made after the latest
            // load count as changes.
            prevName = liveHabit.getName();
            prevActiveDays = liveHabit.getActiveDays();
            prevFrequency = liveHabit.getFrequencyType();
            prevInterval = liveHabit.getInterval();
            prevStartDate = liveHabit.getStartDate();
        }
    }

    /**
     * Saves the form. With an empty name it only shows an error and keeps the screen open.
     * Otherwise it copies the typed name into liveHabit, re-arms alarms if needed, hands the habit
     * to the view model and finishes.
     */
    public void updateHabit() {
        if (TextUtils.isEmpty(et_habit.getText())) {
            et_habit.setError("Habit is required");
        } else {
            String name = et_habit.getText().toString();
            liveHabit.setName(name);

            // Alarms are re-armed only when a value they are built from changes: the name shown in
            // the alarm, the active days, the frequency type, the interval or the start date that
            // the interval counts from. Any other edit is saved without touching them.
            if (!liveHabit.getName().equals(prevName) || !Arrays.equals(liveHabit.getActiveDays(), prevActiveDays) ||
                    liveHabit.getFrequencyType() != prevFrequency || liveHabit.getInterval() != prevInterval ||
                    liveHabit.getStartDate() != prevStartDate) {
                rescheduleAlarm();
            }

            // Runs after rescheduling, so the alarms already use the new name and schedule when
            // the habit is handed over.
            addEditHabitViewModel.updateHabit(liveHabit);
            finish();
        }
    }

    /**
     * Computes the next fire time of every reminder from its time of day and the habit's
     * frequency, and passes it to ReminderScheduler. It does nothing if the reminders have not
     * loaded yet.
     */
    void rescheduleAlarm() {
        if (reminderList != null) {
            // One Calendar is reused for every reminder; calendarNow stays fixed as the reference
            // "now" for the whole loop.
            Calendar alarmTime = Calendar.getInstance();
            Calendar calendarNow = Calendar.getInstance();
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);

            for (Reminder reminder : reminderList) {
                // Start each reminder from today so added days don't carry over
                alarmTime.setTimeInMillis(calendarNow.getTimeInMillis());
                // Reminder time is seconds since midnight. For example, 27000 becomes 07:30.
                // LocalTime.ofSecondOfDay throws for values outside 0 to 86399.
                LocalTime localTime = LocalTime.ofSecondOfDay(reminder.getTime());
                alarmTime.set(Calendar.HOUR_OF_DAY, localTime.getHour());
                alarmTime.set(Calendar.MINUTE, localTime.getMinute());
                alarmTime.set(Calendar.SECOND, 0);

                // Weekday mode fires today if the time is still ahead, otherwise tomorrow. For
                // example, at 08:00 a 07:30 reminder moves to tomorrow and a 09:00 one stays
                // today. The active days are passed along to setAlarm.
                if (liveHabit.getFrequencyType() == 0) {
                    if (alarmTime.compareTo(calendarNow) <= 0) {
                        alarmTime.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    ReminderScheduler.setAlarm(getApplicationContext(), alarmTime, reminder.getHabitId(),
                            reminder.getId(), liveHabit.getName(), liveHabit.getActiveDays());
                } else {
                    // Interval mode counts whole days from the start date to today. A nonzero
                    // remainder moves the alarm to the next due day. For example, start 10 days
                    // ago and interval 3 give remainder 1, so 2 days are added. On a due day the
                    // alarm stays today unless its time has passed, in which case one full
                    // interval is added.
                    LocalDate date = LocalDate.parse(String.valueOf(liveHabit.getStartDate()), formatter);
                    int interval = liveHabit.getInterval();
                    long daysBetween = ChronoUnit.DAYS.between(date, LocalDate.now());
                    // The cast applies to daysBetween before the %. The frequency dialog only
                    // produces intervals from 1 to 7, and an interval of 0 would make % throw
                    // ArithmeticException.
                    int mod = (int) daysBetween % interval;

                    if (mod != 0) {
                        alarmTime.add(Calendar.DAY_OF_MONTH, interval - mod);
                    } else if (alarmTime.compareTo(Calendar.getInstance()) <= 0) {
                        alarmTime.add(Calendar.DAY_OF_MONTH, interval);
                    }
                    ReminderScheduler.setIntervalAlarm(getApplicationContext(), alarmTime, reminder.getHabitId(),
                            reminder.getId(), liveHabit.getName(), liveHabit.getInterval());

                }
            }
        }
    }

    /**
     * Type-card taps are handled before the debounce check and are never dropped. They still
     * update mLastClickTime, so another view tapped within a second of a type card is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == cv_type_yes) {
            setTypeYes();
        } else if (v == cv_type_target) {
            setTarget();
        } else if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // Type cards match none of these branches, so after setTypeYes or setTarget nothing more
        // happens.
        if (v == icon_frame) {
            Intent intent = new Intent(this, HabitIconActivity.class);
            String iconName = getResources().getResourceEntryName(R.drawable.ic_habit_water);
            String iconColor = "2177FA";
            if (!liveHabit.getIconName().isEmpty()) {
                iconName = liveHabit.getIconName();
                iconColor = liveHabit.getIconColor();
            }
            // The current icon name and color are passed so the picker can start from them; its
            // answer comes back through resultLauncher.
            intent.putExtra("iconName", iconName);
            intent.putExtra("iconColor", iconColor);
            resultLauncher.launch(intent);
        } else if (v == cv_linked_goal) {
            relatedGoal();
        } else if (v == cv_frequency) {
            frequencyDialog();
        } else if (v == cv_date) {
            startDate();
        } else if (v == btn_save) {
            updateHabit();
        } else if (v == iv_back) {
            finish();
        } else if (v == iv_archive) {
            archiveDialog();
        } else if (v == iv_delete) {
            deleteDialog();
        }
    }

    /**
     * Shows a wheel of the active goal names known when the dialog opens, plus a final "No linked
     * goal" entry. OK writes the choice into liveHabit only.
     */
    void relatedGoal() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View view = getLayoutInflater().inflate(R.layout.category_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        //Create String[] for picker
        int numberOfGoals = goalList.size();
        // For two goals A and B the array is {A, B, "No linked goal"} and the picker range is 0 to
        // 2; picking 2 clears the link and sets goal id 0.
        String[] stringGoals = new String[numberOfGoals + 1];
        for (int i = 0; i < numberOfGoals; i++)
            stringGoals[i] = goalList.get(i).getName();
        stringGoals[numberOfGoals] = "No linked goal";

        TextView tv_title = view.findViewById(R.id.picker_title);
        tv_title.setText("Select your goal");

        TextView tv_ok = view.findViewById(R.id.ok_category);
        TextView tv_cancel = view.findViewById(R.id.cancel_category);
        NumberPicker picker = view.findViewById(R.id.category_picker);
        picker.setMinValue(0);
        picker.setMaxValue(stringGoals.length - 1);
        picker.setDisplayedValues(stringGoals);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are chosen by scrolling, not typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Without wrapping, the wheel stops at the first goal and at "No linked goal" instead of
        // cycling.
        picker.setWrapSelectorWheel(false);

        tv_ok.setOnClickListener(v -> {
            position = picker.getValue();
            if (position == numberOfGoals) {
                liveHabit.setRelatedGoal("No linked goal");
                liveHabit.setGoalId(0);
            } else {
                liveHabit.setRelatedGoal(goalList.get(position).getName());
                liveHabit.setGoalId(goalList.get(position).getId());
            }
            tv_linked_goal.setText(liveHabit.getRelatedGoal());
            alertDialog.dismiss();
        });
        tv_cancel.setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * Lets the user switch between weekday and interval frequency and edit each. Nothing reaches
     * liveHabit until the set button is tapped; cancel or dismissing discards the choices.
     */
    void frequencyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View view = getLayoutInflater().inflate(R.layout.frequency_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView tvDaily = view.findViewById(R.id.tv_active_days);
        TextView tvInterval = view.findViewById(R.id.tv_interval);

        LinearLayout layoutActiveDates = view.findViewById(R.id.layout_active_days);
        RadioGroup rgInterval = view.findViewById(R.id.layout_interval);

        if (liveHabit.getFrequencyType() == 0) {
            tvDaily.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.itemBackground));
            tvInterval.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regularText));
            tvDaily.setBackgroundResource(R.drawable.blue_rounded16dp);
            tvInterval.setBackgroundResource(0);

            layoutActiveDates.setVisibility(View.VISIBLE);
            rgInterval.setVisibility(View.INVISIBLE);
        } else {
            tvInterval.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.itemBackground));
            tvDaily.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regularText));
            tvInterval.setBackgroundResource(R.drawable.blue_rounded16dp);
            tvDaily.setBackgroundResource(0);

            layoutActiveDates.setVisibility(View.INVISIBLE);
            rgInterval.setVisibility(View.VISIBLE);
        }

        // 0: daily, 1: days interval
        int[] frequency = {liveHabit.getFrequencyType()};

        // Each tab only restyles and swaps the visible panel when switching from the other mode;
        // tapping the active tab does nothing.
        tvDaily.setOnClickListener(v -> {
            if (frequency[0] != 0) {
                tvDaily.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.itemBackground));
                tvInterval.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regularText));

                tvDaily.setBackgroundResource(R.drawable.blue_rounded16dp);
                tvInterval.setBackgroundResource(0);

                layoutActiveDates.setVisibility(View.VISIBLE);
                rgInterval.setVisibility(View.INVISIBLE);
                frequency[0] = 0;
            }
        });
        tvInterval.setOnClickListener(v -> {
            if (frequency[0] != 1) {
                tvInterval.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.itemBackground));
                tvDaily.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regularText));

                tvInterval.setBackgroundResource(R.drawable.blue_rounded16dp);
                tvDaily.setBackgroundResource(0);

                layoutActiveDates.setVisibility(View.INVISIBLE);
                rgInterval.setVisibility(View.VISIBLE);
                frequency[0] = 1;
            }
        });

        CheckBox cbSunday = view.findViewById(R.id.cb_sunday);
        CheckBox cbMonday = view.findViewById(R.id.cb_monday);
        CheckBox cbTuesday = view.findViewById(R.id.cb_tuesday);
        CheckBox cbWednesday = view.findViewById(R.id.cb_wednesday);
        CheckBox cbThursday = view.findViewById(R.id.cb_thursday);
        CheckBox cbFriday = view.findViewById(R.id.cb_friday);
        CheckBox cbSaturday = view.findViewById(R.id.cb_saturday);

        TextView setRepeat = view.findViewById(R.id.set_repeat);
        TextView cancelRepeat = view.findViewById(R.id.cancel_repeat);

        // Checkboxes are filled with the same index mapping as loadHabit: Sunday reads index 6,
        // Monday index 0.
        boolean[] activeDays = liveHabit.getActiveDays();
        cbSunday.setChecked(activeDays[6]);
        cbMonday.setChecked(activeDays[0]);
        cbTuesday.setChecked(activeDays[1]);
        cbWednesday.setChecked(activeDays[2]);
        cbThursday.setChecked(activeDays[3]);
        cbFriday.setChecked(activeDays[4]);
        cbSaturday.setChecked(activeDays[5]);

        // Any stored interval other than 3 to 7, including 1 and 2, preselects the two-day option.
        switch (liveHabit.getInterval()) {
            case 3:
                rgInterval.check(R.id.threeDays);
                break;
            case 4:
                rgInterval.check(R.id.fourDays);
                break;
            case 5:
                rgInterval.check(R.id.fiveDays);
                break;
            case 6:
                rgInterval.check(R.id.sixDays);
                break;
            case 7:
                rgInterval.check(R.id.sevenDays);
                break;
            default:
                rgInterval.check(R.id.twoDays);
        }

        // A fresh all-false array each time the dialog opens; only checked days are set true. If
        // no box is checked, the habit gets no active days and the text is just "Active days: ".
        final boolean[] selected = new boolean[7];
        setRepeat.setOnClickListener(v -> {
            String activeDateText;

            if (frequency[0] == 0) {
                activeDateText = "Active days: ";
                if (cbSunday.isChecked()) {
                    selected[6] = true;
                    activeDateText += "Sun ";
                }
                if (cbMonday.isChecked()) {
                    selected[0] = true;
                    activeDateText += "Mon ";
                }
                if (cbTuesday.isChecked()) {
                    selected[1] = true;
                    activeDateText += "Tue ";
                }
                if (cbWednesday.isChecked()) {
                    selected[2] = true;
                    activeDateText += "Wed ";
                }
                if (cbThursday.isChecked()) {
                    selected[3] = true;
                    activeDateText += "Thu ";
                }
                if (cbFriday.isChecked()) {
                    selected[4] = true;
                    activeDateText += "Fri ";
                }
                if (cbSaturday.isChecked()) {
                    selected[5] = true;
                    activeDateText += "Sat";
                }
                liveHabit.setActiveDays(selected);
                tv_frequency.setText(activeDateText);

            } else {
                // Stays 1 if no radio button is checked.
                int interval = 1;

                int checkedId = rgInterval.getCheckedRadioButtonId();
                if (checkedId == R.id.twoDays) {
                    interval = 2;
                } else if (checkedId == R.id.threeDays) {
                    interval = 3;
                } else if (checkedId == R.id.fourDays) {
                    interval = 4;
                } else if (checkedId == R.id.fiveDays) {
                    interval = 5;
                } else if (checkedId == R.id.sixDays) {
                    interval = 6;
                } else if (checkedId == R.id.sevenDays) {
                    interval = 7;
                }
                liveHabit.setInterval(interval);
                tv_frequency.setText("Every " + interval + " days");
            }
            // Applied after either branch. Weekday mode leaves the stored interval as it was, and
            // interval mode leaves the active days as they were.
            liveHabit.setFrequencyType(frequency[0]);
            alertDialog.dismiss();
        });
        cancelRepeat.setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * Highlights the yes/no card and sets type 0 in memory; the stored target value is kept.
     */
    void setTypeYes() {
        cv_type_yes.setStrokeColor(ContextCompat.getColor(this, R.color.cardStroke));
        cv_type_yes.invalidate();
        tv_type_yes.setTextColor(ContextCompat.getColor(this, R.color.cardStroke));
        cv_type_target.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        cv_type_target.invalidate();
        tv_type_target.setTextColor(ContextCompat.getColor(this, R.color.regularText));
        liveHabit.setType(0);
    }

    /**
     * Opens a bottom-anchored dialog, using the framework AlertDialog rather than the AppCompat
     * one, to enter a numeric target. Saving also switches the habit to type 1.
     */
    void setTarget() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View view = getLayoutInflater().inflate(R.layout.set_value_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);

        android.app.AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The gravity is applied before show so the dialog appears at the bottom from the start.
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        alertDialog.show();
        // The keyboard is toggled open when the dialog appears, so it is toggled again when the
        // dialog is dismissed in any way.
        alertDialog.setOnDismissListener(dialog -> {
            //Toggle keyboard on dismiss
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        });

        TextView tv_header = view.findViewById(R.id.tv_title);
        tv_header.setText("Set target");

        //Input layout
        EditText et_value = view.findViewById(R.id.et_value);
        // Prefilled with the current target so saving unchanged input keeps it.
        et_value.setText(String.valueOf(liveHabit.getTarget()));
        et_value.requestFocus();
        //Open keyboard
        ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        TextView save_value = view.findViewById(R.id.save_value);
        save_value.setOnClickListener(v -> {
            //Get habit target from input
            int target = 1;
            // Empty input gives target 1 and writes "1" back into the field. Input above
            // Integer.MAX_VALUE also keeps target 1; for example, "3000000000" exceeds 2147483647
            // and is not parsed.
            if (!TextUtils.isEmpty(et_value.getText())) {

                //If number <= Integer.MAX_VALUE -> set target
                BigInteger limit = BigInteger.valueOf(Integer.MAX_VALUE);
                if ((new BigInteger(et_value.getText().toString())).compareTo(limit) <= 0)
                    target = Integer.parseInt(et_value.getText().toString());

            } else
                et_value.setText("1");

            // Entering a target implies the target type, so the cards are restyled and type 1 is
            // set together with the value.
            liveHabit.setTarget(target);

            //Set card type
            cv_type_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardStroke));
            cv_type_target.invalidate();
            tv_type_target.setTextColor(ContextCompat.getColor(this, R.color.cardStroke));
            tv_type_target.setText("Target: " + target);

            cv_type_yes.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
            cv_type_yes.invalidate();
            tv_type_yes.setTextColor(ContextCompat.getColor(this, R.color.regularText));
            liveHabit.setType(1);
            alertDialog.dismiss();
        });
    }

    /**
     * Opens a date picker preset to today, not to the habit's stored start date. The chosen day is
     * shown and stored in yyyyMMdd form.
     */
    void startDate() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year1, month1, dayOfMonth) -> {
            // DatePicker months are zero-based, hence the +1. For example, day 5 with month index
            // 2 builds "5-3-" plus the year, which parses under dd-MM-yyyy and is stored as the
            // year digits followed by 0305.
            String dateString = dayOfMonth + "-" + (month1 + 1) + "-" + year1;

            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = null;
            try {
                date = format.parse(dateString);

                //Display date
                format = new SimpleDateFormat("MMM dd, yyy", Locale.US);
                tv_date.setText(format.format(date));

                //Set habit date
                format = new SimpleDateFormat("yyyyMMdd", Locale.US);
                String result = format.format(date);
                liveHabit.setStartDate(Long.parseLong(result));
            } catch (ParseException e) {
                e.printStackTrace();
            }


        }, year, month, day);
        // Capping at now plus one second keeps future days unselectable, so the interval count in
        // rescheduleAlarm starts from a day no later than when it was picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000);

        datePickerDialog.show();
    }

    /**
     * Asks for confirmation before archiving. On yes it marks the habit archived and hands it to
     * the view model together with any dialog edits already applied to liveHabit (the typed name
     * is only copied on save). It then cancels and deletes every reminder and finishes.
     */
    void archiveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Archive");

        builder.setMessage("Are you sure you want to archive this habit?\n(" + "All reminders for this habit will be deleted)");

        // An empty listener still closes the dialog, because AlertDialog buttons dismiss it after
        // their callback.
        builder.setNegativeButton("No", (dialog, which) -> {
        });

        builder.setPositiveButton("Yes", (dialog, which) -> {
            liveHabit.setArchived(true);
            addEditHabitViewModel.updateHabit(liveHabit);
            if (reminderList != null) {
                for (Reminder reminder : reminderList) {
                    ReminderScheduler.cancelAlarm(EditHabitActivity.this, reminder.getId());
                    addEditHabitViewModel.deleteReminder(reminder);
                }
            }
            dialog.dismiss();
            finish();
        });

        builder.setCancelable(true);

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Asks for confirmation and, on yes, cancels the alarm of every loaded reminder, asks the view
     * model to delete the habit and closes the screen.
     */
    public void deleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete");

        builder.setMessage("Are you sure you want to delete this habit?\n(" + "All reminders for this habit will be deleted)");

        builder.setNegativeButton("No", (dialog, which) -> {
        });

        builder.setPositiveButton("Yes", (dialog, which) -> {
            if (reminderList != null) {
                for (Reminder reminder : reminderList) {
                    ReminderScheduler.cancelAlarm(EditHabitActivity.this, reminder.getId());
                }
            }
            addEditHabitViewModel.deleteHabit(liveHabit);
            finish();
        });

        builder.setCancelable(true);

        AlertDialog alert = builder.create();
        alert.show();
    }
}

/*
 * Builds the settings screen: it loads saved preferences into a daily-reminder time and switch, a
 * dark-mode switch, and a set of links to other screens, support email and the store page. The
 * reminder time is stored as a second-of-day int in the M_REMINDER preferences and shown as "hh:mm
 * a" text. Turning the daily switch on parses that displayed text back, so the label and the
 * stored value must stay in step. Picking a new time in the picker saves it and, if the daily
 * switch is on, reschedules through NotificationScheduler. Dark mode changes only for premium
 * users; everyone else gets a bottom dialog that leads to the purchase screen.
 */
package com.obdeVik.reach_it.Fragments;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.obdeVik.reach_it.Activities.BackupActivity;
import com.obdeVik.reach_it.Activities.CompletedActivity;
import com.obdeVik.reach_it.NotificationScheduler;
import com.obdeVik.reach_it.PurchaseActivity;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.Util.ContactHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    private TextView daily_time;
    private TextView completed_goal, completed_habit, backup;
    /**
     * Time of the last accepted click, in elapsed-realtime milliseconds; onClick ignores any click
     * that comes within 1000 ms of it.
     */
    private long mLastClickTime = 0;
    private TextView support_help, support_feedback;
    private TextView misc_review, get_premium;
    /**
     * Reminder time as seconds since midnight, e.g. 25200 for 7:00 AM; read from preferences when
     * the view is created and replaced by the picker.
     */
    private int secondOfDay;
    private SwitchCompat morning_switch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // In night mode only the fragment view drops the light-status-bar flag; in day mode the
        // flag is set on both the decor view and the fragment view.
        Window window = requireActivity().getWindow();
        // Set status bar color and text color based on theme
        if ((requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
            view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        else {
            // Setting the decor view's visibility this way replaces all of its flags with just the
            // light-status-bar flag, so the status bar icons draw dark.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        window.setStatusBarColor(getActivity().getColor(R.color.background));

        // Mode 0 is private mode; the premium_flag stored here decides whether the dark-mode
        // switch may change the theme.
        SharedPreferences prefs_card = getActivity().getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", 0);

        //Create the Roboto Medium typeface
        Typeface roboto_medium = Typeface.createFromAsset(requireContext().getAssets(), "Fonts/Roboto/Roboto-Medium.ttf");

        // Initialize views for daily reminders
        TextView daily_title = view.findViewById(R.id.daily_title);
        daily_title.setTypeface(roboto_medium);
        daily_time = view.findViewById(R.id.daily_time);
        //GETTING SHARED PREFERENCES TO UDPATE TEXT VIEW
        SharedPreferences m_reminder_pref = getActivity().getSharedPreferences("M_REMINDER", 0);
        // 25200 seconds is 7 × 3600, so with nothing saved the label reads 07:00 AM.
        int default_time = 25200; // 7 AM FORMAT

        secondOfDay = m_reminder_pref.getInt("m_reminder", default_time);
        LocalTime alarm_time = LocalTime.ofSecondOfDay(secondOfDay);
        DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
        // Example: a stored 23400 becomes LocalTime 06:30 and shows as "06:30 AM"; the morning
        // switch later parses this exact pattern back.
        daily_time.setText(alarm_time.format(timeFormatter));
        daily_time.setOnClickListener(v -> showTimePicker());

        morning_switch = view.findViewById(R.id.morning_switch);
        SharedPreferences daily_pref = getActivity().getSharedPreferences("DAILY", 0);
        // The flag lives in its own DAILY preferences file, separate from the reminder time.
        boolean morning_switch_status = daily_pref.getBoolean("daily", true); // TURNED ON BY DEFAULT
        morning_switch.setChecked(morning_switch_status);
        // The switch state is saved before the alarm is changed, so the preference matches the
        // switch even if scheduling fails.
        morning_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences.Editor daily_editor = getActivity().getSharedPreferences("DAILY", 0).edit();
            if (isChecked) {
                daily_editor.putBoolean("daily", true).apply();
                SimpleDateFormat parser = new SimpleDateFormat("hh:mm a", Locale.US);
                Date daily_reminder_date = null;
                try {
                    // Parsing "hh:mm a" yields only hour and minute on the formatter's base day,
                    // with seconds at zero; the next lines move that time onto today.
                    daily_reminder_date = parser.parse(daily_time.getText().toString()); //returning the date object so you can apply it as a calendar
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar current_day_c = Calendar.getInstance();
                Calendar daily_reminder_c = Calendar.getInstance();
                daily_reminder_c.setTime(daily_reminder_date);
                // Only year, month and day are overwritten, so the parsed hour and minute are
                // kept.
                daily_reminder_c.set(current_day_c.get(Calendar.YEAR), current_day_c.get(Calendar.MONTH), current_day_c.get(Calendar.DAY_OF_MONTH));
                //ADD ONE DAY IF DAILY REMINDER HAS PASSED
                if (daily_reminder_c.compareTo(current_day_c) <= 0) {
                    daily_reminder_c.add(Calendar.DATE, 1);
                }
                NotificationScheduler.setAlarm(getContext(), daily_reminder_c);
            } else {
                daily_editor.putBoolean("daily", false).apply();
                // Turning the switch off cancels the scheduled daily alarm; the saved time is left
                // as it is.
                NotificationScheduler.cancelAlarm(getContext());
            }
        });

        // Set up dark mode switch
        SwitchCompat dark_switch = view.findViewById(R.id.dark_switch);
        SharedPreferences dark_pref = getActivity().getSharedPreferences("DARK_MODE", 0);
        dark_switch.setChecked(dark_pref.getBoolean("dark_mode", false));
        dark_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The premium flag is read at click time through prefs_card, so a purchase made while
            // this screen is open takes effect on the next toggle.
            if (prefs_card.getBoolean("premium_flag", false)) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("DARK_MODE", 0).edit();
                if (isChecked)//to make dark mode the default theme moving forward
                {
                    editor.putBoolean("dark_mode", true).apply();
                    // Both the saved flag and the app-wide night mode change together, so the
                    // chosen theme is kept as the default from now on.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    editor.putBoolean("dark_mode", false).apply();
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

                }
            } else {
                // Non-premium users get the switch flipped back, so the stored dark_mode value and
                // the visible state stay unchanged, and are then offered the purchase.
                dark_switch.setChecked(!dark_switch.isChecked());
                showPremiumDialog();
            }
        });


        // Initialize views for archive, support, and miscellaneous sections
        TextView archive_title = view.findViewById(R.id.archive);
        archive_title.setTypeface(roboto_medium);
        completed_goal = view.findViewById(R.id.completed_goal);
        completed_habit = view.findViewById(R.id.completed_habit);
        backup = view.findViewById(R.id.backup);

        // All archive, support and misc rows share the fragment's onClick, which tells them apart
        // by view identity.
        completed_goal.setOnClickListener(this);
        completed_habit.setOnClickListener(this);
        backup.setOnClickListener(this);


        TextView support_title = view.findViewById(R.id.support_title);
        support_title.setTypeface(roboto_medium);
        support_help = view.findViewById(R.id.support_help);
        support_feedback = view.findViewById(R.id.support_feedback);

        support_help.setOnClickListener(this);
        support_feedback.setOnClickListener(this);


        TextView misc_title = view.findViewById(R.id.misc_title);
        misc_title.setTypeface(roboto_medium);
        misc_review = view.findViewById(R.id.misc_review);
        get_premium = view.findViewById(R.id.get_premium);
        misc_review.setOnClickListener(this);
        get_premium.setOnClickListener(this);

        return view;
    }

    /**
     * Opens the picker on the current hour and minute in 12-hour mode; the chosen time arrives in
     * onTimeSetListener.
     */
    private void showTimePicker() { //modal
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(getContext(), onTimeSetListener,//listener you are going to call when you click OK button
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        dialog.setTitle("Set alarm");
        dialog.show();
    }

    /**
     * Starts from a copy of now and replaces the hour and minute, so the result is the next time
     * the clock reaches that hour and minute.
     */
    private TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            Calendar current_c = Calendar.getInstance();
            Calendar c = (Calendar) current_c.clone(); // Create a copy of the current calendar

            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
            c.set(Calendar.MINUTE, minute);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);

            // Check if the set time is before the current time, and adjust the date if needed
            if (c.compareTo(current_c) <= 0) {
                c.add(Calendar.DATE, 1); // Add one day to the date if the time is before the current time
            }

            SimpleDateFormat time_format = new SimpleDateFormat("hh:mm a", Locale.US);
            // The label is updated first because the daily switch parses this text when it is
            // turned on.
            daily_time.setText(time_format.format(c.getTime()));

            String displayFormat = "HH:mm:ss"; //24H:mm:ss
            SimpleDateFormat formatter = new SimpleDateFormat(displayFormat, Locale.US);
            String timeString = formatter.format(c.getTime());
            // The round trip through HH:mm:ss drops the date, leaving only the time: 06:30 gives
            // secondOfDay 6 × 3600 + 30 × 60 = 23400.
            LocalTime lt = LocalTime.parse(timeString);//isolating just the time

            secondOfDay = lt.toSecondOfDay();
            SharedPreferences m_time = getContext().getSharedPreferences("M_REMINDER", 0);
            m_time.edit().putInt("m_reminder", secondOfDay).apply();
            // The new time is saved and shown either way, but the alarm is rescheduled only while
            // the daily switch is on.
            if (morning_switch.isChecked())
                NotificationScheduler.setAlarm(getContext().getApplicationContext(), c);
        }
    };

    @Override
    public void onClick(View v) {
        // Debounce: any second click within one second of an accepted click is dropped.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }

        if (v == completed_goal) {
            Intent intent = new Intent(v.getContext(), CompletedActivity.class);
            // The "completed" extra tells CompletedActivity what to list: 0 is sent for completed
            // goals, 2 for completed habits.
            intent.putExtra("completed", 0);
            startActivity(intent);
        } else if (v == completed_habit) {
            Intent intent = new Intent(v.getContext(), CompletedActivity.class);
            intent.putExtra("completed", 2);
            startActivity(intent);
        } else if (v == backup) {
            startActivity(new Intent(v.getContext(), BackupActivity.class));
        } else if (v == support_help) {
            // Help and feedback both open an email draft through ContactHelper, differing only by
            // the subject word passed in.
            ContactHelper.composeEmail("Help", requireContext());
        } else if (v == support_feedback) {
            ContactHelper.composeEmail("Feedback", requireContext());
        } else if (v == misc_review) {
            // Opens the app's Play Store page with a view intent handled by whatever app resolves
            // the URL.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obdeVik.reach_it"));
            startActivity(browserIntent);
        } else if (v == get_premium) {
            Intent intent = new Intent(v.getContext(), PurchaseActivity.class);
            startActivity(intent);
        }
        // The timestamp is refreshed after every click that passes the debounce, even one that
        // matches none of the rows.
        mLastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Shows the premium offer as a cancelable dialog pinned to the bottom of the screen; its
     * button closes it and opens PurchaseActivity.
     */
    void showPremiumDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.dark_mode_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Bottom gravity is applied through the window's layout attributes before the dialog is
        // shown.
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        dialog.show();

        Typeface roboto_medium = Typeface.createFromAsset(requireActivity().getApplicationContext().getAssets(), "Fonts/Roboto/Roboto-Medium.ttf");
        TextView dialogButton = dialogView.findViewById(R.id.dialog_button);

        dialogButton.setTypeface(roboto_medium);
        // The dialog is dismissed before the purchase screen starts, so returning from that screen
        // does not show it again.
        dialogButton.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(getContext(), PurchaseActivity.class);
            startActivity(intent);
        });
    }
}

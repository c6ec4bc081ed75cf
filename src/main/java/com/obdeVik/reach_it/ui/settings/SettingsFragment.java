/*
 * Builds the settings screen, binding each row either to state kept in SharedPreferences or to a
 * navigation action. The daily reminder time is stored in seconds of the day under
 * "M_REMINDER"/"m_reminder" and shown as "hh:mm a" text, and its on/off flag is stored under
 * "DAILY"/"daily". The time picker and the switch both work out the next occurrence of that time
 * and pass it to NotificationScheduler; the switch does this by parsing daily_time's text back, so
 * that text's format is state the two share. The dark-mode switch saves "dark_mode" only when
 * "premium_flag" is set, and otherwise reverts and shows an upsell dialog. The plain text rows all
 * go through onClick, which ignores repeat clicks within one second.
 */
package com.obdeVik.reach_it.ui.settings;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.notifications.NotificationScheduler;
import com.obdeVik.reach_it.ui.PurchaseActivity;
import com.obdeVik.reach_it.ui.auth.LoginActivity;
import com.obdeVik.reach_it.ui.common.CompletedActivity;
import com.obdeVik.reach_it.utilities.Constants;
import com.obdeVik.reach_it.utilities.ContactHelper;
import com.obdeVik.reach_it.utilities.StatusBarUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    // Default daily reminder time (07:00) in seconds of the day
    private static final int STARTING_TIME_IN_SECONDS = 25200;

    /**
     * onClick matches views against these fields by identity, so each must be assigned in
     * onCreateView before any click arrives.
     */
    private TextView daily_time, completed_goal, all_habits, completed_habit, backup, support_help,
            support_feedback, misc_review, get_premium, misc_language;
    private MaterialSwitch morning_switch;
    /**
     * Reminder time in seconds since midnight, e.g. 07:30 is 27000; onTimeSet overwrites it.
     */
    private int secondOfDay;
    /**
     * elapsedRealtime of the last handled click; starting at 0 lets the first click through once
     * the device has been up for over a second.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings, container, false);

        StatusBarUtil.Companion
                .updateStatusBar(requireActivity(), R.color.background);

        // The premium flag is read inside the dark-mode listener at each toggle, so a purchase
        // made while this screen exists is seen on the next toggle.
        SharedPreferences purchase_prf = getActivity()
                .getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION",
                Context.MODE_PRIVATE);

        // DAILY REMINDER
        TextView daily_title = v.findViewById(R.id.daily_title);

        daily_time = v.findViewById(R.id.daily_time);
        SharedPreferences time_settings = getActivity()
                .getSharedPreferences("M_REMINDER", Context.MODE_PRIVATE);

        secondOfDay = time_settings.getInt("m_reminder", STARTING_TIME_IN_SECONDS);

        // ofSecondOfDay accepts only 0 to 86399; the default 25200 gives 07:00, shown as "07:00
        // AM".
        LocalTime time = LocalTime.ofSecondOfDay(secondOfDay);

        // Locale.US keeps the AM/PM markers in English so the switch listener, which parses this
        // text with the same US pattern, can read it back.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

        daily_time.setText(time.format(formatter));

        daily_time.setOnClickListener(view -> showTimePicker());

        morning_switch = v.findViewById(R.id.morning_switch);
        SharedPreferences prefs = getActivity()
                .getSharedPreferences("DAILY", Context.MODE_PRIVATE);
        boolean switchState = prefs.getBoolean("daily", false);

        // The saved state is applied before the listener is attached, so restoring it neither
        // schedules nor cancels an alarm.
        morning_switch.setChecked(switchState);

        morning_switch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // The SDK test limits the block to API 33 and up, where POST_NOTIFICATIONS exists;
            // there, without the grant, the switch is put back and no preference or alarm changes.
            if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Toast.makeText(requireContext(),
                                getString(R.string.reminder_permission_denied_info), Toast.LENGTH_LONG)
                        .show();
                morning_switch.setChecked(!morning_switch.isChecked());
                return;
            }
            SharedPreferences.Editor editor = getActivity()
                    .getSharedPreferences("DAILY",
                    Context.MODE_PRIVATE).edit();
            if (isChecked) {
                editor.putBoolean("daily", true).apply();

                // Parses the shown text, e.g. "07:00 AM", with the same pattern and locale used to
                // display it.
                SimpleDateFormat df = new SimpleDateFormat("hh:mm a", Locale.US);
                Date mDate = null;
                try {
                    mDate = df.parse(daily_time.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // get instance of current date
                Calendar todaysDate = Calendar.getInstance();

                // instance of selected date
                Calendar currentDate = Calendar.getInstance();
                // The parsed Date has only a time on the epoch day, with zero seconds; setting
                // year, month and day then moves that time onto today.
                currentDate.setTime(mDate);
                currentDate.set(todaysDate.get(Calendar.YEAR),
                        todaysDate.get(Calendar.MONTH), todaysDate.get(Calendar.DAY_OF_MONTH));

                // A time already passed today moves to tomorrow: at 09:15 a 07:00 reminder first
                // fires tomorrow at 07:00.
                if (currentDate.compareTo(todaysDate) <= 0) {
                    currentDate.add(Calendar.DAY_OF_MONTH, 1);
                }

                NotificationScheduler.setAlarm(getContext(), currentDate);
            } else {
                editor.putBoolean("daily", false).apply();
                NotificationScheduler.cancelAlarm(getContext());
            }
        });

        // APPEARANCE
        MaterialSwitch ms = v.findViewById(R.id.dark_switch);
        SharedPreferences user_state = getActivity()
                .getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
        // Set before the listener is attached, so restoring the saved value runs no premium check.
        ms.setChecked(user_state.getBoolean("dark_mode", false));

        ms.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (purchase_prf.getBoolean("premium_flag", false)) {
                SharedPreferences.Editor editor = user_state.edit();
                if (isChecked) {
                    editor.putBoolean("dark_mode", true).apply();
                    // setDefaultNightMode applies the mode across the app's AppCompat activities,
                    // and the saved flag records the choice.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    editor.putBoolean("dark_mode", false).apply();
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
            } else {
                // Without premium the toggle is undone, "dark_mode" stays unchanged, and the
                // upsell dialog explains why.
                ms.setChecked(!ms.isChecked());
                showPremiumDialog();
            }
        });

        // HABITS
        TextView habits_title = v.findViewById(R.id.archive);
        completed_goal = v.findViewById(R.id.completed_goal);
        all_habits = v.findViewById(R.id.all_habits);
        completed_habit = v.findViewById(R.id.completed_habit);
        backup = v.findViewById(R.id.backup);

        // These rows share this fragment as their listener and are told apart in onClick.
        completed_goal.setOnClickListener(this);
        all_habits.setOnClickListener(this);
        completed_habit.setOnClickListener(this);
        backup.setOnClickListener(this);

        // Support
        TextView support_title = v.findViewById(R.id.support_title);
        support_help = v.findViewById(R.id.support_help);
        support_feedback = v.findViewById(R.id.support_feedback);

        support_help.setOnClickListener(this);
        support_feedback.setOnClickListener(this);

        //MISCELLANEOUS
        TextView misc_title = v.findViewById(R.id.misc_title);
        misc_review = v.findViewById(R.id.misc_review);

        misc_review.setOnClickListener(this);

        get_premium = v.findViewById(R.id.get_premium);

        get_premium.setOnClickListener(this);

        misc_language = v.findViewById(R.id.misc_language);
        misc_language.setOnClickListener(this);

        return v;
    }

    private void showTimePicker() {
        final Calendar c = Calendar.getInstance();
        // The picker opens at the current clock time, not the saved reminder time, and in 12-hour
        // mode because is24HourView is false.
        TimePickerDialog mTimePicker = new TimePickerDialog(getContext(),
                onTimeSetListener, c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE),false);

        // The button text colours are set after show() because an AlertDialog creates its buttons
        // only when shown.
        mTimePicker.show();
        mTimePicker.getButton(TimePickerDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(),R.color.defaultTheme));
        mTimePicker.getButton(TimePickerDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireContext(),R.color.defaultTheme));
    }

    private TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

            Calendar now = Calendar.getInstance();

            // Cloned so that now keeps the real current moment for the comparison below.
            Calendar setDate = (Calendar) now.clone();
            setDate.set(Calendar.HOUR_OF_DAY, selectedHour);
            setDate.set(Calendar.MINUTE, selectedMinute);
            setDate.set(Calendar.SECOND, 0);
            setDate.set(Calendar.MILLISECOND, 0);

            // Only the alarm uses the date part; the text and secondOfDay below depend only on the
            // hour and minute.
            if(setDate.compareTo(now) <= 0){
                // Today Set time passed, count to tomorrow
                setDate.add(Calendar.DATE, 1);
            }

            // Format time
            DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
            daily_time.setText(formatter.format(setDate.getTime()));

            // Receive time as Int value
            SimpleDateFormat f24Hours = new SimpleDateFormat("HH:mm:ss", Locale.US);
            // Round trip to LocalTime: 19:45 formats as "19:45:00" and gives 19×3600 + 45×60 =
            // 71100 seconds.
            LocalTime selectedTime = LocalTime.parse(f24Hours.format(setDate.getTime()));

            secondOfDay = selectedTime.toSecondOfDay();

            // Save time to shared preferences
            SharedPreferences sharedPreferences = getContext()
                    .getSharedPreferences("M_REMINDER", Context.MODE_PRIVATE);
            // Persisted so that the next onCreateView shows this time.
            sharedPreferences.edit().putInt("m_reminder", secondOfDay).apply();

            // When the switch is off, the time is only saved; turning the switch on later
            // schedules it by parsing daily_time's text.
            if(morning_switch.isChecked()) {
                NotificationScheduler.setAlarm(getContext().getApplicationContext(), setDate);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // A click within 1000 ms of the last handled click is ignored; mLastClickTime is updated
        // at the end even when no branch matched.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        if (v == completed_goal) {
            Intent intent = new Intent(v.getContext(), CompletedActivity.class);
            // CompletedActivity serves all three lists, and the ITEM_LIST_FLAG extra picks which
            // one it shows.
            intent.putExtra(Constants.ITEM_LIST_FLAG, Constants.COMPLETED_GOALS);
            startActivity(intent);
        } else if (v == all_habits) {
            Intent intent = new Intent(v.getContext(), CompletedActivity.class);
            intent.putExtra(Constants.ITEM_LIST_FLAG, Constants.ACTIVE_HABITS);
            startActivity(intent);
        } else if (v == completed_habit) {
            Intent intent = new Intent(v.getContext(), CompletedActivity.class);
            intent.putExtra(Constants.ITEM_LIST_FLAG, Constants.ARCHIVED_HABITS);
            startActivity(intent);
        } else if (v == backup) {
            startActivity(new Intent(v.getContext(), LoginActivity.class));
        } else if (v == support_help){
            ContactHelper.composeEmail("Help", requireContext());
        } else if (v == support_feedback) {
            ContactHelper.composeEmail("Feedback", requireContext());
        } else if (v == misc_review) {
            // Opens the app's store listing through a generic ACTION_VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.obdeVik.reach_it")));
        } else if (v == misc_language) {
            LanguagePickerDialog languagePickerDialog = new LanguagePickerDialog();
            // The child fragment manager ties the dialog to this fragment's lifecycle.
            languagePickerDialog.show(getChildFragmentManager(), "SettingsLanguagePicker");
        } else if(v == get_premium) {
            startActivity(new Intent(v.getContext(), PurchaseActivity.class));
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Bottom-anchored upsell dialog; its own button closes it and opens PurchaseActivity.
     */
    void showPremiumDialog() {
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(getActivity()
                , R.style.ThemeOverlayAppMaterialAlertDialog);

        View dialogView = this.getLayoutInflater().inflate(R.layout.dark_mode_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(true);

        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // The window comes from create(), before show(), so the gravity is in place when the
        // dialog first appears.
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(),R.color.defaultTheme));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(),R.color.defaultTheme));

        TextView get_pmf = dialogView.findViewById(R.id.dialog_button);
        get_pmf.setOnClickListener(v -> {
            // Dismissing first keeps the dialog from staying open behind PurchaseActivity.
            dialog.dismiss();
            startActivity(new Intent(getContext(), PurchaseActivity.class));
        });
    }
}

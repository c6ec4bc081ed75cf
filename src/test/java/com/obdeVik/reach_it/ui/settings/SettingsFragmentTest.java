/*
 * Opens MainActivity straight onto the Settings tab and checks what its rows do. The rows cover
 * the reminder switch and time, dark mode gated on premium, the language picker, mail intents, and
 * the rows that start other screens. Night mode and app locales are held by AppCompat across
 * activities. So each test keeps only its own activity registered and resets both modes
 * afterwards. Settings drops taps within a second of the last one, so time is moved on before and
 * between clicks.
 */
package com.obdeVik.reach_it.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.notifications.AlarmReceiver;
import com.obdeVik.reach_it.ui.PurchaseActivity;
import com.obdeVik.reach_it.ui.auth.LoginActivity;
import com.obdeVik.reach_it.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Collection;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @After
    public void resetAppWideModes() {
        // AppCompat keeps every live activity to apply night mode and locales to; end this one.
        controller.pause().stop().destroy();
        // Night mode and app locales are process-wide, so they are returned to their defaults for
        // the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // MainActivity reopens on the Settings tab when that was the last one shown.
    private MainActivity openSettings() {
        app.getSharedPreferences("FIRST_TIME", Context.MODE_PRIVATE).edit().putBoolean("f", true).commit();
        // Storing tab 4 makes the activity open on Settings.
        app.getSharedPreferences("user_preferences", Context.MODE_PRIVATE).edit().putInt("bottom_nav_state", 4).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        forgetOtherTestsActivities(controller.get());
        // Settings ignores taps within a second of the last one, counted from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return controller.get();
    }

    // Night mode and app locales recreate every activity AppCompat knows of, and activities other tests
    // left open stay known (some hold dialogs that cannot be recreated): keep only this test's.
    @SuppressWarnings("unchecked")
    private static void forgetOtherTestsActivities(MainActivity activity) {
        try {
            // Works on AppCompat's private static list of weak delegate references. removeIf keeps
            // only the entry for this activity, and cleared references go too, since their null
            // never matches.
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<WeakReference<AppCompatDelegate>>) delegates.get(null)).removeIf(ref -> ref.get() != activity.getDelegate());
        } catch (ReflectiveOperationException e) {
            // If the field cannot be read, the test fails here rather than carrying on with stale
            // activities.
            throw new AssertionError(e);
        }
    }

    /**
     * Picks the scheduled alarm whose PendingIntent targets AlarmReceiver. It returns null when
     * there is none, which the switch-off check relies on.
     */
    private ScheduledAlarm dailyAlarm() {
        for (ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent sent = shadowOf(alarm.operation).getSavedIntent();
            if (AlarmReceiver.class.getName().equals(sent.getComponent().getClassName())) return alarm;
        }
        return null;
    }

    private static LocalTime timeOf(ScheduledAlarm alarm) {
        // The trigger time is converted to local wall-clock time with seconds and nanos dropped,
        // so 20:15:00.123 compares equal to 20:15.
        return Instant.ofEpochMilli(alarm.getTriggerAtMs()).atZone(ZoneId.systemDefault()).toLocalTime().withSecond(0).withNano(0);
    }

    @Test
    public void dailyReminderSwitchAndTimeScheduleAndCancelTheAlarm() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = openSettings();
        MaterialSwitch daily = activity.findViewById(R.id.morning_switch);

        daily.performClick();
        idle();
        assertTrue(app.getSharedPreferences("DAILY", Context.MODE_PRIVATE).getBoolean("daily", false));
        // Switching the reminder on with no saved time schedules it for 07:00.
        assertEquals(LocalTime.of(7, 0), timeOf(dailyAlarm()));

        activity.findViewById(R.id.daily_time).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Picking 20:15 shows as "08:15 PM" and is saved as 20 × 3600 + 15 × 60 = 73500 seconds,
        // and the alarm moves with it.
        picker.updateTime(20, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("08:15 PM", ((TextView) activity.findViewById(R.id.daily_time)).getText().toString());
        assertEquals(20 * 3600 + 15 * 60, app.getSharedPreferences("M_REMINDER", Context.MODE_PRIVATE).getInt("m_reminder", 0));
        assertEquals(LocalTime.of(20, 15), timeOf(dailyAlarm()));

        daily.performClick();
        idle();
        // The default here is true, so the check passes only if false was actually written.
        assertFalse(app.getSharedPreferences("DAILY", Context.MODE_PRIVATE).getBoolean("daily", true));
        assertEquals(null, dailyAlarm());
    }

    @Test
    public void darkModeIsRefusedOnTheFreeVersionAndAppliedWithPremium() {
        MainActivity activity = openSettings();
        MaterialSwitch dark = activity.findViewById(R.id.dark_switch);

        // On the free version, the switch springs back and night mode is left alone; a dialog
        // offers the purchase screen.
        dark.performClick();
        idle();
        assertFalse(dark.isChecked());
        assertEquals(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED, AppCompatDelegate.getDefaultNightMode());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // apply updates the in-memory preferences at once, so the next click already sees premium.
        app.getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE).edit().putBoolean("premium_flag", true).apply();
        dark.performClick();
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(app.getSharedPreferences("user_preferences", Context.MODE_PRIVATE).getBoolean("dark_mode", false));

        // On the next start (a new process follows the system, light here) the app opens dark again.
        controller.pause().stop().destroy();
        // Destroying the activity and setting follow-system imitates a new process in a light
        // system. openSettings must then bring dark mode back from the saved dark_mode flag.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        activity = openSettings();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The configuration's night bits confirm the recreated screen really runs dark, not just
        // that the mode was set.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(((MaterialSwitch) activity.findViewById(R.id.dark_switch)).isChecked());
    }

    @Test
    public void languagePickerChangesTheAppLocaleAndTheStringsFollow() {
        MainActivity activity = openSettings();
        assertEquals("Language", ((TextView) activity.findViewById(R.id.misc_language)).getText().toString());

        activity.findViewById(R.id.misc_language).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Choosing Spanish sets the app locales to "es" and closes the picker.
        picker.findViewById(R.id.rb_spanish).performClick();
        idle();
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertFalse(picker.isShowing());

        // What the system then does with the app's locale: new configuration, screens recreated.
        RuntimeEnvironment.setQualifiers("+" + AppCompatDelegate.getApplicationLocales().toLanguageTags());
        controller.recreate();
        idle();
        assertEquals("Idioma", ((TextView) controller.get().findViewById(R.id.misc_language)).getText().toString());
    }

    @Test
    public void helpAndFeedbackStartAMailWithTheirSubject() {
        MainActivity activity = openSettings();

        activity.findViewById(R.id.support_help).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        // openSettings has already passed two seconds before the help click, and this second pause
        // lets the feedback click past the tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.support_feedback).performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_SENDTO, help.getAction());
        // The mail is opened with an empty recipient, leaving the address to the user.
        assertEquals("mailto:", help.getDataString());
        assertEquals("Help", help.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Feedback", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void backupPremiumAndRateRowsOpenTheirScreens() {
        MainActivity activity = openSettings();
        int[] rows = {R.id.backup, R.id.get_premium, R.id.misc_review};
        Intent[] started = new Intent[rows.length];
        // Each row's started intent is taken right after its click, then two seconds pass so the
        // next click is not dropped.
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            started[i] = shadowOf(activity).getNextStartedActivity();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(PurchaseActivity.class.getName(), started[1].getComponent().getClassName());
        // The rate row opens the store's web listing for the app's package.
        assertEquals("https://play.google.com/store/apps/details?id=com.obdeVik.reach_it", started[2].getDataString());
    }
}

/*
 * Checks MainActivity's start-up behaviour across two cold starts in one app. The bottom
 * navigation swaps the fragment in goal_frame and remembers the last tab in shared preferences for
 * the next start. Without the first-time flag, a permissions dialog appears first; after it, the
 * daily reminder is scheduled for seven o'clock.
 */
package com.obdeVik.reach_it.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.goals.list.GoalFragment;
import com.obdeVik.reach_it.ui.settings.SettingsFragment;
import com.obdeVik.reach_it.ui.statistics.StatisticsFragment;
import com.obdeVik.reach_it.ui.tasks.all.AllTasksFragment;
import com.obdeVik.reach_it.ui.todos.TodoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a fresh activity in the same application, so a second call acts as the next
     * launch and reads preferences the first one wrote.
     */
    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private Fragment shownTab(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.goal_frame);
    }

    @Test
    public void tabsSwitchAndTheLastOneOpensOnTheNextStart() {
        // Setting this flag skips the first-run permissions dialog, which the second test relies
        // on appearing.
        app.getSharedPreferences("FIRST_TIME", Context.MODE_PRIVATE).edit().putBoolean("f", true).commit();
        MainActivity activity = start();
        // With nothing saved, the app opens on the goals tab.
        assertTrue(shownTab(activity) instanceof GoalFragment);

        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        // items and fragments run in parallel: selecting items[i] must show fragments[i]. The list
        // ends on the tasks tab, making it the last one chosen.
        int[] items = {R.id.bottom_nav_today, R.id.bottom_nav_tasks, R.id.bottom_nav_statistics,
                R.id.bottom_nav_settings, R.id.bottom_nav_goal, R.id.bottom_nav_tasks};
        Class<?>[] fragments = {TodoFragment.class, AllTasksFragment.class, StatisticsFragment.class,
                SettingsFragment.class, GoalFragment.class, AllTasksFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[i], shownTab(activity).getClass());
        }
        // The tasks tab is stored as 2. SettingsFragmentTest stores 4 to reopen on Settings.
        assertEquals(2, app.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
                .getInt("bottom_nav_state", -1));

        MainActivity next = start();
        assertTrue(shownTab(next) instanceof AllTasksFragment);
        assertEquals(R.id.bottom_nav_tasks, ((BottomNavigationView) next.findViewById(R.id.bottom_nav)).getSelectedItemId());
    }

    @Test
    public void firstRunAsksForPermissionsThenSchedulesTheSevenOClockReminder() {
        // No first-time flag is set, so start-up shows the tagged permissions dialog.
        MainActivity activity = start();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ReminderPermissionsDialog");
        assertNotNull(dialog);
        // Dismissing the dialog leads on to the system screen for exact alarm permission.
        dialog.getDialog().findViewById(R.id.dismissButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                shadowOf(activity).getNextStartedActivity().getAction());
        // The grant is recorded on the shadow and then reported through the activity's callback
        // with request code 101, as the system would.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Calendar at = Calendar.getInstance();
        // The alarm must fall at 07:00 and in the future. For example, at 09:30 now it is set for
        // 07:00 tomorrow.
        at.setTimeInMillis(alarms.getNextScheduledAlarm().triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());
        assertTrue(app.getSharedPreferences("DAILY", Context.MODE_PRIVATE).getBoolean("daily", false));
    }
}

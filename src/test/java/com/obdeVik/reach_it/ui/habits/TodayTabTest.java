/*
 * Seeds three habits and two tasks straight into the database, then opens MainActivity on the
 * Today tab. The tests wait for the habit and task lists to match. They tap rows, date chips,
 * dialogs and the undo snackbar, and check the results in date_table, task_table, the header texts
 * and the scheduled alarms. Each test ends by destroying the database instance so the next one
 * starts empty.
 */
package com.obdeVik.reach_it.ui.habits;

import static com.obdeVik.reach_it.ui.ScreenWait.shown;
import static com.obdeVik.reach_it.ui.ScreenWait.sql;
import static com.obdeVik.reach_it.ui.ScreenWait.until;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.dialog;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.item;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.row;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.ui.habits.addedit.AddEditHabitActivity;
import com.obdeVik.reach_it.ui.main.MainActivity;
import com.obdeVik.reach_it.utilities.CustomDateFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

/** The Today tab as MainActivity opens it: habits and tasks due on the chosen date, and marking habits. */
@RunWith(RobolectricTestRunner.class)
public class TodayTabTest {
    private MainActivity main;
    private RecyclerView habits;

    /**
     * Converts today plus an offset into the app's long date form, as stored in the startDate and
     * date columns. For example, day(-7) is a week ago.
     */
    private static long day(int offset) {
        return CustomDateFormat.localDateToLong(LocalDate.now().plusDays(offset));
    }

    @Before
    public void openToday() {
        // Every weekday is switched on and archived is 0. The placeholders bind, in order: id,
        // name, type, target, startDate, priority, frequencyType and interval.
        String habit = "INSERT INTO habit_table (id, name, type, target, startDate, monday, tuesday, wednesday, thursday, "
                + "friday, saturday, sunday, archived, priority, frequencyType, interval, iconName, iconColor) "
                + "VALUES (?, ?, ?, ?, ?, 1, 1, 1, 1, 1, 1, 1, 0, ?, ?, ?, 'ic_habit_water', '#2177FA')";
        sql(habit, 1, "Walk", 0, 1, day(-7), 0, 0, 1);
        // Water has a target of 3; it is the habit whose count the tests raise and lower with plus
        // and minus.
        sql(habit, 2, "Water", 1, 3, day(-7), 1, 0, 1);
        sql(habit, 3, "Gym", 0, 1, day(0), 2, 1, 2); // every two days from today; listed first (highest priority)
        // One task falls today and one tomorrow, so changing the date swaps which task is listed.
        sql("INSERT INTO task_table (description, date) VALUES ('Buy milk', ?), ('Call mum', ?)", day(0), day(1));

        // Without this flag, MainActivity shows the reminder permissions dialog on start, as
        // MainActivityTest shows.
        RuntimeEnvironment.getApplication().getSharedPreferences("FIRST_TIME", Context.MODE_PRIVATE)
                .edit().putBoolean("f", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.bottom_nav_today);
        shadowOf(Looper.getMainLooper()).idle();
        habits = main.findViewById(R.id.rv_habits);
    }

    @After
    public void tearDown() {
        AppDatabase.destroyInstance();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the habit has no date_table row for that date; the locked-date check
     * relies on this.
     */
    private static String status(int habitId, long date) {
        return row("SELECT status FROM date_table WHERE habitId = ? AND date = ?", habitId, date);
    }

    private String count(int position) {
        return ((TextView) item(habits, position, R.id.progress_text)).getText().toString();
    }

    @Test
    public void listsTheHabitsAndTasksDueOnAChosenDate() {
        RecyclerView tasks = main.findViewById(R.id.rv_tasks);
        // The order Gym, Water, Walk follows the priorities 2, 1 and 0 given in the inserts.
        until(() -> shown(habits, R.id.tv_item).equals(List.of("Gym", "Water", "Walk"))
                && shown(tasks, R.id.tv1).equals(List.of("Buy milk")));
        assertEquals(main.getString(R.string.current_todo, 3, 1), text(R.id.tv_today_todos));
        // The denominator 4 is the three habits plus one task due today, none of them done yet.
        assertEquals("0/4", text(R.id.progress_percent));
        assertEquals(main.getString(R.string.today), text(R.id.tv_current_date));

        // The strip runs from a week ago to a week ahead; tomorrow is the ninth date. Gym is not due then.
        RecyclerView dates = main.findViewById(R.id.rv_date);
        // Zero-based, the strip holds seven past days at 0 to 6, today at 7, and tomorrow at 8.
        tap(item(dates, 8, R.id.cv_date));
        until(() -> shown(habits, R.id.tv_item).equals(List.of("Water", "Walk"))
                && shown(tasks, R.id.tv1).equals(List.of("Call mum")));
        assertEquals(main.getString(R.string.tomorrow), text(R.id.tv_current_date));
        assertEquals(main.getString(R.string.current_todo, 2, 1), text(R.id.tv_today_todos));

        // The habits of a date still to come are locked.
        tap(item(habits, 1, R.id.check_habit));
        // Nothing should change here, so there is no condition to wait for. The counter lets ten
        // polls pass first, giving a wrongly accepted tap time to write before the check.
        int[] settle = {0};
        until(() -> ++settle[0] > 10);
        // Position 1 on tomorrow's list is Walk, id 1, so no row means the tap was refused.
        assertNull(status(1, day(1)));
    }

    @Test
    public void marksAHabitDoneCountsUpAndDownAndSetsAStatus() {
        // The wait covers both the item count and position 2 being laid out, since item() needs a
        // bound row.
        until(() -> habits.getAdapter().getItemCount() == 3 && habits.findViewHolderForAdapterPosition(2) != null);

        // Position 2 is Walk, so ticking it writes status 1 for habit 1 today.
        tap(item(habits, 2, R.id.check_habit));
        until(() -> "1".equals(status(1, day(0))));

        // Position 1 is Water. Plus, plus, minus takes its count through 1, 2 and back to 1, and
        // its status then reads 1.
        tap(item(habits, 1, R.id.iv_plus));
        until(() -> "1".equals(count(1)));
        tap(item(habits, 1, R.id.iv_plus));
        until(() -> "2".equals(count(1)));
        tap(item(habits, 1, R.id.iv_minus));
        until(() -> "1".equals(count(1)) && "1".equals(status(2, day(0))));

        // A long click does not go through tap, so the clock is moved by hand to get past the
        // one-second double-tap guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        item(habits, 0, R.id.cv_habit).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog().findViewById(R.id.layout_status_skip).performClick();
        // Position 0 is Gym, id 3, and the skip option stores status -2.
        until(() -> "-2".equals(status(3, day(0))));
        // Walk done and Gym skipped are two of the four things due today.
        until(() -> "2/4".equals(text(R.id.progress_percent)));
    }

    @Test
    public void aTaskDeletedThenRestoredByUndoHasItsReminderUnderItsNewId() {
        // The time is stored as seconds after midnight: 8 × 3600 + 15 × 60 = 29700, which is 08:15
        // tomorrow, so the reminder lies in the future.
        sql("UPDATE task_table SET time = ? WHERE description = 'Call mum'", 8 * 3600 + 15 * 60);
        ShadowAlarmManager alarms = shadowOf(main.getSystemService(AlarmManager.class));
        RecyclerView tasks = main.findViewById(R.id.rv_tasks);
        until(() -> shown(tasks, R.id.tv1).equals(List.of("Buy milk")));
        tap(item(main.findViewById(R.id.rv_date), 8, R.id.cv_date));
        until("tomorrow's task shown", () -> shown(tasks, R.id.tv1).equals(List.of("Call mum")));

        tap(item(tasks, 0, R.id.cv1));
        Dialog form = dialog();
        until("the task's form", () -> form.findViewById(R.id.rl_task_delete).getVisibility() == View.VISIBLE);
        tap(form.findViewById(R.id.rl_task_delete));
        // The undo is only tapped once the row has left task_table and the snackbar's action view
        // exists.
        until("the undo offered", () -> row("SELECT COUNT(*) FROM task_table WHERE description = 'Call mum'").equals("0")
                && main.findViewById(R.id.snackbar_action) != null);
        tap(main.findViewById(R.id.snackbar_action));
        until("the task restored and shown", () -> shown(tasks, R.id.tv1).equals(List.of("Call mum"))
                && !alarms.getScheduledAlarms().isEmpty());
        // The reminder's request code is 1000 plus the task's id. The id is read after the
        // restore, so a task reinserted as id 5 must carry 1005.
        assertEquals(1000 + Integer.parseInt(row("SELECT id FROM task_table WHERE description = 'Call mum'")),
                shadowOf(alarms.peekNextScheduledAlarm().operation).getRequestCode());

        tap(item(tasks, 0, R.id.iv_check));
        until("the reminder cancelled by the tick", () -> alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void addButtonOpensTheHabitAndTaskForms() {
        // The Today fragment is looked up before tapping, because the task form is added to its
        // child fragment manager under a tag.
        Fragment today = main.getSupportFragmentManager().findFragmentById(R.id.goal_frame);
        tap(main.findViewById(R.id.fb_habit_task));
        tap(dialog().findViewById(R.id.cv_option_habit));
        // The habit option starts an activity, while the task option (checked below) shows a
        // dialog fragment instead.
        assertEquals(AddEditHabitActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(main.findViewById(R.id.fb_habit_task));
        tap(dialog().findViewById(R.id.cv_option_task));
        assertNotNull(today.getChildFragmentManager().findFragmentByTag("TaskDialogFragment"));
    }
}

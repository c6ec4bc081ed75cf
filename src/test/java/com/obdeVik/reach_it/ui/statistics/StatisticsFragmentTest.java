/*
 * Tests the statistics screen by seeding goals, tasks, habits and daily habit statuses with raw
 * SQL around the current Sunday-to-Saturday week. It then hosts the fragment, waits for the
 * counters and per-day habit progress to render, and switches the period to last week and back
 * through the picker dialog. A second test checks the week-boundary helpers directly against fixed
 * dates.
 */
package com.obdeVik.reach_it.ui.statistics;

import static com.obdeVik.reach_it.ui.ScreenWait.host;
import static com.obdeVik.reach_it.ui.ScreenWait.sql;
import static com.obdeVik.reach_it.ui.ScreenWait.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.utilities.CustomDateFormat;
import com.obdeVik.reach_it.utilities.PeriodUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {
    private View root;

    @After
    public void tearDown() {
        // Runs after each test; the expected counts such as "1/3 goals" assume the database holds
        // only the rows that the test seeded.
        AppDatabase.destroyInstance();
    }

    @Test
    public void showsGoalsTasksAndHabitsDoneForThisWeekAndLastWeek() {
        // Element 0 of the week array is that week's Sunday. For a Saturday such as 2024-03-09 it
        // is 2024-03-03, as the second test shows.
        LocalDate sunday = CustomDateFormat.longToLocalDate(PeriodUtil.getWeekDatesFromADate(LocalDate.now())[0]);
        // Offsets are days from this week's Sunday. -1 is the Saturday that ends last week, so it
        // tests the boundary from the old side.
        long sun = day(sunday, 0), mon = day(sunday, 1), tue = day(sunday, 2), lastSat = day(sunday, -1);
        long lastSun = day(sunday, -7), lastMon = day(sunday, -6), lastWed = day(sunday, -4);

        // One of the three goals is completed, which gives "1/3 goals".
        sql("INSERT INTO goal_table (name, goal_target, current_progress, category, completed, priority) VALUES "
                + "('Run', 1, 1, 0, 1, 0), ('Read', 1, 0, 0, 0, 1), ('Save', 1, 0, 0, 0, 2)");
        // Tasks a and b are ticked this week and d and e last week, so each week shows 2. Task c
        // is open and counts in neither week.
        sql("INSERT INTO task_table (description, `check`, completedDate) VALUES "
                + "('a', 1, ?), ('b', 1, ?), ('c', 0, 0), ('d', 1, ?), ('e', 1, ?)", mon, tue, lastWed, lastSat);
        // Habit 1 is done at status 1; habit 2 counts up to a target of 3. Both are due every day.
        sql("INSERT INTO habit_table (id, name, type, target, startDate, monday, tuesday, wednesday, thursday, "
                + "friday, saturday, sunday, archived, priority) VALUES (1, 'Walk', 0, 1, ?, 1, 1, 1, 1, 1, 1, 1, 0, 0), "
                + "(2, 'Water', 1, 3, ?, 1, 1, 1, 1, 1, 1, 1, 0, 1)", day(sunday, -14), day(sunday, -14));
        // Each week's Sunday, its first day, counts too.
        sql("INSERT INTO date_table (date, habitId, status) VALUES (?, 1, 1), (?, 1, 1), (?, 1, 1), (?, 2, 3), (?, 2, 2), "
                + "(?, 1, 1), (?, 1, 0), (?, 1, 1), (?, 2, 5)", sun, mon, tue, mon, tue, lastSun, lastMon, lastWed, lastWed);

        // Views are looked up from the root view, so text() can read any of the screen's labels.
        root = host(new StatisticsFragment()).findViewById(R.id.tv_tasks_completed).getRootView();
        // Loading is asynchronous, so the test waits for two values before reading the rest.
        until(() -> "4".equals(text(R.id.tv_habits_done)) && "2/2".equals(text(R.id.tv_progress_monday)));
        assertEquals("1/2", text(R.id.tv_progress_sunday));
        assertEquals("1/3 goals", text(R.id.tv_goal_progress));
        assertEquals("2", text(R.id.tv_tasks_completed));
        assertEquals("1/2", text(R.id.tv_progress_tuesday));

        // Switches the period to last week.
        pickPeriod(R.id.rb_last_week);
        until(() -> "3".equals(text(R.id.tv_habits_done)) && "2/2".equals(text(R.id.tv_progress_wednesday)));
        assertEquals("1/2", text(R.id.tv_progress_sunday));
        assertEquals("Last week", text(R.id.tv_period));
        assertEquals("2", text(R.id.tv_tasks_completed));
        assertEquals("0/2", text(R.id.tv_progress_monday));

        // Switching back checks that the change of period is undone and not kept from the earlier
        // choice.
        pickPeriod(R.id.rb_this_week);
        until(() -> "4".equals(text(R.id.tv_habits_done)));
        assertEquals("This week", text(R.id.tv_period));
        assertEquals("2/2", text(R.id.tv_progress_monday));
    }

    @Test
    public void weeksRunFromSundayToSaturday() {
        // 2024-03-10 is a Sunday, 2024-03-16 the Saturday after it.
        for (String date : new String[] {"2024-03-10", "2024-03-13", "2024-03-16"}) {
            // Dates come back as yyyyMMdd numbers, so 20240310 is 2024-03-10.
            long[] week = PeriodUtil.getStartAndEndDateOfTheWeekFromDate(LocalDate.parse(date));
            assertEquals(20240310L, week[0]);
            assertEquals(20240316L, week[1]);
        }
        // A Saturday belongs to the week that started on the Sunday before it, not the one after.
        long[] days = PeriodUtil.getWeekDatesFromADate(LocalDate.parse("2024-03-09"));
        assertEquals(20240303L, days[0]);
        assertEquals(20240309L, days[6]);
    }

    private void pickPeriod(int optionId) {
        // The picker ignores a tap within a second of the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        root.findViewById(R.id.cv_week_picker).performClick();
        // Lets the click show the picker dialog before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(optionId).performClick();
        // Lets the chosen option apply before the caller waits on the labels.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the app's long date for the day that lies the given number of days from the given
     * Sunday.
     */
    private static long day(LocalDate sunday, int offset) {
        return CustomDateFormat.localDateToLong(sunday.plusDays(offset));
    }
}

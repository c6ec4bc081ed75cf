/*
 * Checks the habit details screen and the all-habits list against rows written straight into the
 * database. A yes/no habit with a few days of statuses is checked for its counts, rate, streaks,
 * 14-day bars, month calendar and month paging, and tapping today's cell is checked too. Two
 * smaller tests cover a rate with no counted days and a bar for a counted target. Statuses 1, -1
 * and -2 are used for done, failed and skipped days.
 */
package com.obdeVik.reach_it.ui.habits;

import static com.obdeVik.reach_it.ui.ScreenWait.sql;
import static com.obdeVik.reach_it.ui.ScreenWait.until;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.click;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.item;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.pick;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.row;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.ui.common.CompletedActivity;
import com.obdeVik.reach_it.ui.habits.details.DateStatusUiState;
import com.obdeVik.reach_it.ui.habits.details.HabitDetailsActivity;
import com.obdeVik.reach_it.utilities.CustomDateFormat;
import com.obdeVik.reach_it.utilities.DateCompletionState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.YearMonth;

@RunWith(RobolectricTestRunner.class)
public class HabitDetailsActivityTest {
    /**
     * The parameters are id, name, start date, archived flag and priority; every day of the week
     * is on.
     */
    private static final String HABIT = "INSERT INTO habit_table (id, name, type, target, startDate, monday, tuesday, "
            + "wednesday, thursday, friday, saturday, sunday, archived, priority, iconName, iconColor) "
            + "VALUES (?, ?, 0, 0, ?, 1, 1, 1, 1, 1, 1, 1, ?, ?, 'ic_habit_water', '#2177FA')";

    @After
    public void tearDown() {
        AppDatabase.destroyInstance();
    }

    /**
     * Today plus `offset` days, stored in the form the app uses for dates.
     */
    private static long day(int offset) {
        return CustomDateFormat.localDateToLong(LocalDate.now().plusDays(offset));
    }

    private static HabitDetailsActivity open(int habitId) {
        Bundle extras = new Bundle();
        extras.putInt("habitId", habitId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HabitDetailsActivity.class).putExtras(extras);
        return Robolectric.buildActivity(HabitDetailsActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void allHabitsListOpensTheTappedHabitsDetails() {
        // Read is archived, so the active list shows two habits.
        sql(HABIT, 1, "Walk", day(0), 0, 0);
        sql(HABIT, 2, "Read", day(0), 1, 1);
        sql(HABIT, 3, "Swim", day(0), 0, 2);

        CompletedActivity list = AddEditHabitActivityTest.openList(2);
        assertEquals(list.getString(R.string.all_active_habits), ((Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        RecyclerView habits = list.findViewById(R.id.rv1);
        assertEquals(2, habits.getAdapter().getItemCount());
        // Swim, with priority 2, is expected first, ahead of Walk with priority 0.
        assertEquals("Swim", ((TextView) item(habits, 0, R.id.habit_name)).getText().toString());

        tap(item(habits, 0, R.id.cv_habit));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(HabitDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("habitId", 0));
    }

    @Test
    public void showsTheMonthCalendarRateStreaksAndRecentDaysOfAHabit() {
        sql(HABIT, 1, "Read", day(-4), 0, 0);
        // From today back to 4 days ago: done, done, failed, skipped, and the start day with no
        // row at all.
        sql("INSERT INTO date_table (date, habitId, status) VALUES (?, 1, 1), (?, 1, 1), (?, 1, -1), (?, 1, -2)",
                day(0), day(-1), day(-2), day(-3));
        HabitDetailsActivity details = open(1);

        // Five days due, one skipped: two done of four, both in the current streak.
        until(() -> "50%".equals(text(details, R.id.tv_habit_rate)));
        assertEquals("Read", text(details, R.id.habit_title));
        assertEquals("2 2 1 2 2", text(details, R.id.tv_success_value) + " " + text(details, R.id.tv_failed_value) + " "
                + text(details, R.id.tv_skipped_value) + " " + text(details, R.id.tv_curr_streak) + " "
                + text(details, R.id.tv_best_streak));

        RecyclerView recent = details.findViewById(R.id.rv_rate);
        // Item 0 is today, which is done, so its bar is full; item 2 is the failed day, so its bar
        // is empty.
        assertEquals(14, recent.getAdapter().getItemCount());
        ProgressBar todayBar = (ProgressBar) item(recent, 0, R.id.pb_rate);
        assertEquals(todayBar.getMax(), todayBar.getProgress());
        assertEquals(0, ((ProgressBar) item(recent, 2, R.id.pb_rate)).getProgress());

        String thisMonth = CustomDateFormat.yearMonthToLocaleYearMonthString(YearMonth.now());
        assertEquals(thisMonth, text(details, R.id.calendar_month_year));
        GridView calendar = details.findViewById(R.id.calendar_grid);
        // 42 cells give six weeks of seven days each.
        assertEquals(42, calendar.getCount());
        int todayCell = 0;
        while (!((DateStatusUiState) calendar.getItemAtPosition(todayCell)).getDate().equals(LocalDate.now())) todayCell++;
        DateStatusUiState today = (DateStatusUiState) calendar.getItemAtPosition(todayCell);
        assertEquals(DateCompletionState.COMPLETED, today.getCompletionState());
        assertTrue(today.isEditable());
        // Today can be edited, but the day after it cannot.
        assertFalse(((DateStatusUiState) calendar.getItemAtPosition(todayCell + 1)).isEditable());

        click(details, R.id.calendar_prev_button);
        until(() -> CustomDateFormat.yearMonthToLocaleYearMonthString(YearMonth.now().minusMonths(1))
                .equals(text(details, R.id.calendar_month_year)));
        click(details, R.id.calendar_next_button);
        until(() -> thisMonth.equals(text(details, R.id.calendar_month_year)));

        // Tapping today's cell of a yes/no habit takes the tick off again.
        pick(calendar, todayCell);
        // Tapping a done day stores status 0.
        until(() -> "0".equals(row("SELECT status FROM date_table WHERE habitId = 1 AND date = ?", day(0))));
    }

    @Test
    public void aHabitWithNoDayCountedYetShowsARateOfZero() {
        sql(HABIT, 1, "Read", day(0), 0, 0);
        // Status -2 marks the day skipped.
        sql("INSERT INTO date_table (date, habitId, status) VALUES (?, 1, -2)", day(0));
        HabitDetailsActivity details = open(1);

        // Started today and skipped today: no day is counted, so the rate is 0, not 0 / 0.
        until(() -> "1".equals(text(details, R.id.tv_skipped_value)));
        assertEquals("0%", text(details, R.id.tv_habit_rate));
    }

    @Test
    public void aCountedDaysBarShowsItsCountAgainstTheTarget() {
        // The replace makes this a counted habit, of type 1 with a target of 200.
        sql(HABIT.replace("VALUES (?, ?, 0, 0,", "VALUES (?, ?, 1, 200,"), 1, "Water", day(0), 0, 0);
        sql("INSERT INTO date_table (date, habitId, status) VALUES (?, 1, 150)", day(0));
        HabitDetailsActivity details = open(1);

        RecyclerView recent = details.findViewById(R.id.rv_rate);
        until("today's bar out of 200", () -> recent.findViewHolderForAdapterPosition(0) != null && ((ProgressBar) item(recent, 0, R.id.pb_rate)).getMax() == 200);
        // The stored 150 is shown against the bar's maximum of 200.
        assertEquals(150, ((ProgressBar) item(recent, 0, R.id.pb_rate)).getProgress());
    }
}

package com.obdeVik.reach_it.ui.habits;

import static com.obdeVik.reach_it.ui.ScreenWait.sql;
import static com.obdeVik.reach_it.ui.ScreenWait.until;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.click;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.dialog;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.openAddEdit;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.pick;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.row;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.save;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.ui.PurchaseActivity;
import com.obdeVik.reach_it.ui.habits.addedit.AddEditHabitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddEditHabitActivityTest {
    private static final String HABIT = "SELECT name, type, target, targetUnit, frequencyType, monday || tuesday || wednesday "
            + "|| thursday || friday || saturday || sunday, interval, periodDays, periodUnit, specificDays FROM habit_table WHERE id = ?";

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        AppDatabase.destroyInstance();
    }

    private static void addReminder(AddEditHabitActivity activity, int hour, int minute) {
        click(activity, R.id.cv_reminder);
        TimePickerDialog picker = (TimePickerDialog) dialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createsAHabitOfEachFrequencyKindWithAReminderAndALinkedGoal() {
        sql("INSERT INTO goal_table (id, name, goal_target, current_progress, category, completed, priority) "
                + "VALUES (1, 'Marathon', 1, 0, 0, 0, 0)");

        // Daily with a target of 8 glasses on Monday, Wednesday and Friday, a 07:30 reminder and the goal linked.
        AddEditHabitActivity daily = openAddEdit(0);
        type(daily, R.id.et_habit, "Water");
        click(daily, R.id.daily_target_switch);
        type(daily, R.id.et_target_value, "8");
        for (int day : new int[]{R.id.cv_tuesday, R.id.cv_thursday, R.id.cv_saturday, R.id.cv_sunday}) click(daily, day);
        click(daily, R.id.layout_more_options);
        addReminder(daily, 7, 30);
        until(() -> !daily.addEditHabitViewModel.getUnlinkedGoals().isEmpty());
        click(daily, R.id.cv_linked_goal);
        dialog().findViewById(R.id.ok_category).performClick();
        save(daily, R.id.btn_save);
        String unit = daily.getResources().getStringArray(R.array.unit_array)[0];
        assertEquals("Water|1|8|" + unit + "|0|1010100|1|1|0|", row(HABIT, 1));
        assertEquals("27000|1", row("SELECT time, habitId FROM reminder_table"));
        assertEquals("1|1|0", row("SELECT goalId, habitId, linkType FROM goal_habit_link_table"));

        AddEditHabitActivity interval = openAddEdit(0);
        type(interval, R.id.et_habit, "Stretch");
        click(interval, R.id.cv_frequency_interval);
        type(interval, R.id.et_interval_value, "3");
        save(interval, R.id.btn_save);
        assertEquals("Stretch|0|0||1|1111111|3|1|0|", row(HABIT, 2));

        AddEditHabitActivity perMonth = openAddEdit(0);
        type(perMonth, R.id.et_habit, "Call home");
        click(perMonth, R.id.cv_days_per_period);
        type(perMonth, R.id.et_days_per_period_value, "2");
        ((Spinner) perMonth.findViewById(R.id.spinner_period_unit)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        save(perMonth, R.id.btn_save);
        assertEquals("Call home|0|0||3|1111111|1|2|1|", row(HABIT, 3));

        AddEditHabitActivity monthDays = openAddEdit(0);
        type(monthDays, R.id.et_habit, "Pay bills");
        click(monthDays, R.id.cv_specific_days);
        pick((GridView) monthDays.findViewById(R.id.gv_date), 0);
        pick((GridView) monthDays.findViewById(R.id.gv_date), 14);
        save(monthDays, R.id.btn_save);
        assertEquals("Pay bills|0|0||2|1111111|1|1|0|1, 15", row(HABIT, 4));
    }

    @Test
    public void freeVersionStopsAtSevenHabitsAndThreeReminders() {
        for (int i = 1; i <= 7; i++) {
            sql("INSERT INTO habit_table (name, type, target, startDate, monday, tuesday, wednesday, thursday, friday, "
                    + "saturday, sunday, archived, priority) VALUES (?, 0, 0, 20240101, 1, 1, 1, 1, 1, 1, 1, 0, ?)", "h" + i, i);
        }
        AddEditHabitActivity eighth = openAddEdit(0);
        until(() -> eighth.addEditHabitViewModel.getHabitCount() == 7);
        type(eighth, R.id.et_habit, "Eighth");
        click(eighth, R.id.layout_more_options);
        for (int i = 0; i < 3; i++) addReminder(eighth, 8 + i, 0);
        click(eighth, R.id.cv_reminder);
        TextView prompt = dialog().findViewById(R.id.dialog_text);
        assertEquals(eighth.getString(R.string.reminder_limit_popup), prompt.getText().toString());

        click(eighth, R.id.btn_save);
        prompt = dialog().findViewById(R.id.dialog_text);
        assertEquals(eighth.getString(R.string.habit_limit_popup), prompt.getText().toString());
        dialog().findViewById(R.id.dialog_button).performClick();
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(eighth).getNextStartedActivity().getComponent().getClassName());
        assertFalse(eighth.isFinishing());
        assertEquals("7", row("SELECT COUNT(*) FROM habit_table"));

        // With premium bought, the eighth habit and its fourth reminder are saved.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE)
                .edit().putBoolean("premium_flag", true).commit();
        AddEditHabitActivity premium = openAddEdit(0);
        type(premium, R.id.et_habit, "Eighth");
        click(premium, R.id.layout_more_options);
        for (int i = 0; i < 4; i++) addReminder(premium, 8 + i, 0);
        save(premium, R.id.btn_save);
        assertEquals("8|4", row("SELECT (SELECT COUNT(*) FROM habit_table), (SELECT COUNT(*) FROM reminder_table)"));
    }
}

/*
 * Drives the add/edit habit screen and the archived list with the app's database, writing fixtures
 * straight into its tables. The first test saves one habit of each frequency kind and decodes the
 * saved row column by column. The second test checks the free limits of seven active habits and
 * three reminders, then sets the premium flag and saves past them. The third test edits, archives,
 * restores and deletes one habit.
 */
package com.obdeVik.reach_it.ui.habits;

import static com.obdeVik.reach_it.ui.ScreenWait.sql;
import static com.obdeVik.reach_it.ui.ScreenWait.until;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.click;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.item;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.tap;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.yes;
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
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.ui.PurchaseActivity;
import com.obdeVik.reach_it.ui.common.CompletedActivity;
import com.obdeVik.reach_it.ui.habits.addedit.AddEditHabitActivity;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddEditHabitActivityTest {
    /**
     * The expected strings join these columns with '|'; the seven day flags are joined into one
     * string that starts with Monday, such as "1010100" for Monday, Wednesday and Friday.
     */
    private static final String HABIT = "SELECT name, type, target, targetUnit, frequencyType, monday || tuesday || wednesday "
            + "|| thursday || friday || saturday || sunday, interval, periodDays, periodUnit, specificDays FROM habit_table WHERE id = ?";

    @Before
    public void setUp() {
        // Each test adds reminders, so the notification permission is granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        // Drops the database singleton so that the next test opens a new instance.
        AppDatabase.destroyInstance();
    }

    /**
     * Opens the time picker, sets the time, confirms it, then runs the looper so the reminder
     * appears on the screen before the next step.
     */
    private static void addReminder(AddEditHabitActivity activity, int hour, int minute) {
        click(activity, R.id.cv_reminder);
        TimePickerDialog picker = (TimePickerDialog) dialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createsAHabitOfEachFrequencyKindWithAReminderAndALinkedGoal() {
        // Goal 1 exists before the screen opens, so the habit can be linked to it.
        sql("INSERT INTO goal_table (id, name, goal_target, current_progress, category, completed, priority) "
                + "VALUES (1, 'Marathon', 1, 0, 0, 0, 0)");

        // Daily with a target of 8 glasses on Monday, Wednesday and Friday, a 07:30 reminder and the goal linked.
        AddEditHabitActivity daily = openAddEdit(0);
        type(daily, R.id.et_habit, "Water");
        click(daily, R.id.daily_target_switch);
        type(daily, R.id.et_target_value, "8");
        // Turns off Tuesday, Thursday, Saturday and Sunday, which leaves Monday, Wednesday and
        // Friday.
        for (int day : new int[]{R.id.cv_tuesday, R.id.cv_thursday, R.id.cv_saturday, R.id.cv_sunday}) click(daily, day);
        click(daily, R.id.layout_more_options);
        addReminder(daily, 7, 30);
        // The linked-goal dialog lists only goals that have already loaded, so the test waits for
        // them.
        until(() -> !daily.addEditHabitViewModel.getUnlinkedGoals().isEmpty());
        click(daily, R.id.cv_linked_goal);
        dialog().findViewById(R.id.ok_category).performClick();
        save(daily, R.id.btn_save);
        String unit = daily.getResources().getStringArray(R.array.unit_array)[0];
        // Type 1 comes from the target switch; then target 8, the first unit, frequency 0, the
        // three days, interval 1, period 1 in unit 0 and no specific days.
        assertEquals("Water|1|8|" + unit + "|0|1010100|1|1|0|", row(HABIT, 1));
        // 7 × 3600 + 30 × 60 = 27000, so the reminder's time is stored in seconds of the day.
        assertEquals("27000|1", row("SELECT time, habitId FROM reminder_table"));
        assertEquals("1|1|0", row("SELECT goalId, habitId, linkType FROM goal_habit_link_table"));

        AddEditHabitActivity interval = openAddEdit(0);
        type(interval, R.id.et_habit, "Stretch");
        click(interval, R.id.cv_frequency_interval);
        type(interval, R.id.et_interval_value, "3");
        save(interval, R.id.btn_save);
        // The interval kind saves frequency 1 with interval 3 and no unit, and it keeps every day
        // on.
        assertEquals("Stretch|0|0||1|1111111|3|1|0|", row(HABIT, 2));

        AddEditHabitActivity perMonth = openAddEdit(0);
        type(perMonth, R.id.et_habit, "Call home");
        click(perMonth, R.id.cv_days_per_period);
        type(perMonth, R.id.et_days_per_period_value, "2");
        ((Spinner) perMonth.findViewById(R.id.spinner_period_unit)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        save(perMonth, R.id.btn_save);
        // Days per period saves frequency 3, with 2 days in period unit 1, the spinner's second
        // entry.
        assertEquals("Call home|0|0||3|1111111|1|2|1|", row(HABIT, 3));

        AddEditHabitActivity monthDays = openAddEdit(0);
        type(monthDays, R.id.et_habit, "Pay bills");
        click(monthDays, R.id.cv_specific_days);
        pick((GridView) monthDays.findViewById(R.id.gv_date), 0);
        // Grid cells 0 and 14 are days 1 and 15 of the month, which are saved as "1, 15" with
        // frequency 2.
        pick((GridView) monthDays.findViewById(R.id.gv_date), 14);
        save(monthDays, R.id.btn_save);
        assertEquals("Pay bills|0|0||2|1111111|1|1|0|1, 15", row(HABIT, 4));
    }

    @Test
    public void freeVersionStopsAtSevenHabitsThreeRemindersAndRestoringAnEighth() {
        // `i / 8` is 0 for habits 1 to 7 and 1 for habit 8, so seven habits are active and only
        // the eighth is archived.
        for (int i = 1; i <= 8; i++) {
            sql("INSERT INTO habit_table (name, type, target, startDate, monday, tuesday, wednesday, thursday, friday, "
                    + "saturday, sunday, archived, priority) VALUES (?, 0, 0, 20240101, 1, 1, 1, 1, 1, 1, 1, ?, ?)", "h" + i, i / 8, i);
        }
        CompletedActivity archive = openList(4);
        restoreFirst(archive);
        assertEquals(archive.getString(R.string.habit_limit_popup),
                ((TextView) dialog().findViewById(R.id.dialog_text)).getText().toString());
        // The restore was refused, so habit 8 is still archived.
        assertEquals("1", row("SELECT archived FROM habit_table WHERE id = 8"));

        AddEditHabitActivity eighth = openAddEdit(0);
        // Waits for the active count of 7, since the habit limit check reads it.
        until(() -> eighth.addEditHabitViewModel.getHabitCount() == 7);
        type(eighth, R.id.et_habit, "Eighth");
        click(eighth, R.id.layout_more_options);
        // Three reminders, at 8:00, 9:00 and 10:00, reach the free limit, so a fourth tap shows
        // the reminder prompt instead of a picker.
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
        // The screen stays open after the prompt, and the count of 8 shows that nothing was saved.
        assertFalse(eighth.isFinishing());
        assertEquals("8", row("SELECT COUNT(*) FROM habit_table"));

        // Editing a habit that has three reminders keeps the limit too.
        sql("INSERT INTO reminder_table (time, habitId) VALUES (3600, 1), (7200, 1), (10800, 1)");
        AddEditHabitActivity editing = openAddEdit(1);
        // Waits until the reminders already stored have loaded, since the limit counts them.
        until(() -> editing.addEditHabitViewModel.getPreUpdateReminderIds().size() == 3);
        click(editing, R.id.layout_more_options);
        click(editing, R.id.cv_reminder);
        assertEquals(editing.getString(R.string.reminder_limit_popup),
                ((TextView) dialog().findViewById(R.id.dialog_text)).getText().toString());

        // With premium bought, the eighth habit and its fourth reminder are saved.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE)
                .edit().putBoolean("premium_flag", true).commit();
        AddEditHabitActivity premium = openAddEdit(0);
        type(premium, R.id.et_habit, "Eighth");
        click(premium, R.id.layout_more_options);
        for (int i = 0; i < 4; i++) addReminder(premium, 8 + i, 0);
        save(premium, R.id.btn_save);
        // 9 habits in all; the 3 reminders written by hand plus the 4 saved here make 7.
        assertEquals("9|7", row("SELECT (SELECT COUNT(*) FROM habit_table), (SELECT COUNT(*) FROM reminder_table)"));
    }

    /**
     * Opens the list screen in the given mode and waits until the first row has a view holder, so
     * it can be tapped at once.
     */
    static CompletedActivity openList(int itemList) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompletedActivity.class).putExtra("item_list", itemList);
        CompletedActivity activity = Robolectric.buildActivity(CompletedActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv1);
        until(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    /** Taps the first archived habit until the restore question shows (the active count loads first), then answers yes. */
    private static void restoreFirst(CompletedActivity archive) {
        RecyclerView list = archive.findViewById(R.id.rv1);
        until(() -> {
            // Each poll taps again, because a tap made before the count has loaded does not show
            // the question.
            tap(item(list, 0, R.id.cv_habit));
            return dialog() instanceof android.app.AlertDialog && dialog().isShowing();
        });
        yes();
    }

    @Test
    public void editsArchivesRestoresAndDeletesAHabit() {
        sql("INSERT INTO habit_table (id, name, type, target, startDate, monday, tuesday, wednesday, thursday, friday, "
                + "saturday, sunday, archived, priority, iconName, iconColor) VALUES (5, 'Read', 0, 0, 20240101, 1, 1, 1, 1, 1, 1, 1, 0, 0, "
                + "'ic_habit_water', '#2177FA')");
        sql("INSERT INTO reminder_table (id, time, habitId) VALUES (1, 3600, 5)");

        AddEditHabitActivity edit = openAddEdit(5);
        until(() -> "Read".equals(((TextView) edit.findViewById(R.id.et_habit)).getText().toString()));
        type(edit, R.id.et_habit, "Read more");
        save(edit, R.id.btn_save);
        // The join shows that renaming the habit kept its existing reminder.
        assertEquals("Read more|3600", row("SELECT name, time FROM habit_table JOIN reminder_table ON habitId = habit_table.id"));

        AddEditHabitActivity archiving = openAddEdit(5);
        // Waits for the stored reminder ids, so that archiving can find them.
        until(() -> archiving.addEditHabitViewModel.getPreUpdateReminderIds().size() == 1);
        click(archiving, R.id.iv_archive);
        yes();
        // Archiving sets the flag and also deletes the habit's reminder, so the count of reminders
        // drops to 0.
        until(() -> "1|0".equals(row("SELECT archived, (SELECT COUNT(*) FROM reminder_table) FROM habit_table WHERE id = 5")));

        CompletedActivity archive = openList(4);
        assertEquals(archive.getString(R.string.archived_habits), ((Toolbar) archive.findViewById(R.id.toolbar)).getTitle());
        restoreFirst(archive);
        until(() -> "0".equals(row("SELECT archived FROM habit_table WHERE id = 5")));

        AddEditHabitActivity deleting = openAddEdit(5);
        // Waits until the habit has loaded into the screen's state before the delete is tapped.
        until(() -> "Read more".equals(deleting.addEditHabitViewModel.getUiState().getValue().getName()));
        click(deleting, R.id.iv_delete);
        yes();
        until(() -> "0".equals(row("SELECT COUNT(*) FROM habit_table")));
    }
}

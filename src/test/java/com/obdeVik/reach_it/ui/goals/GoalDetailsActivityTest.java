/*
 * Drives GoalDetailsActivity for goals built through GoalTestSupport. It checks that the screen
 * lists the goal's tasks and linked habits, and that the plus, minus and set-value controls change
 * the stored progress. It also covers linking and unlinking a habit, laying out every row on a
 * scrolling page, and arming, clearing and restoring a task's reminder alarm. Each test opens the
 * activity by GOAL_ID and then polls the views, the database and Robolectric's alarm manager until
 * the expected state appears.
 */
package com.obdeVik.reach_it.ui.goals;

import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.click;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.goal;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.habit;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.item;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.query;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.settle;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.waitUntil;
import static com.obdeVik.reach_it.ui.ScreenWait.sql;
import static com.obdeVik.reach_it.ui.ScreenWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.goals.details.GoalDetailsActivity;
import com.obdeVik.reach_it.utilities.CustomDateFormat;
import com.obdeVik.reach_it.utilities.GoalTargetType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GoalDetailsActivityTest {
    @After
    public void tearDown() {
        GoalTestSupport.reset();
    }

    /**
     * Builds and starts the activity without waiting. Every caller waits for its own data to
     * appear.
     */
    private static GoalDetailsActivity open(int goalId) {
        Intent intent = new Intent(GoalTestSupport.app(), GoalDetailsActivity.class).putExtra("GOAL_ID", goalId);
        return Robolectric.buildActivity(GoalDetailsActivity.class, intent).setup().get();
    }

    private static String text(GoalDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTasksHabitsAndProgressThatPlusMinusAndSetChange() throws Exception {
        int habitId = habit("Run", 1);
        // A goal with target 10 and progress 2, one task, and the Run habit linked.
        int goalId = goal("Run 10 km", GoalTargetType.SPECIFIC_TARGET, 10, 2, Collections.singletonList("Buy shoes"), habitId);
        GoalDetailsActivity activity = open(goalId);
        RecyclerView tasks = activity.findViewById(R.id.rv_tasks);
        RecyclerView habits = activity.findViewById(R.id.rv_habits);
        // Lists and progress load separately, so all three are waited for together. The progress
        // text is matched by prefix because only its start is fixed by the test.
        waitUntil(() -> tasks.getAdapter().getItemCount() == 1 && habits.getAdapter().getItemCount() == 1
                && text(activity, R.id.progress_value).startsWith("2 / 10"));
        assertEquals("Run 10 km", text(activity, R.id.tv_goal));
        assertEquals("Buy shoes", ((TextView) item(tasks, 0).findViewById(R.id.tv1)).getText().toString());
        assertEquals("Run", ((TextView) item(habits, 0).findViewById(R.id.habit_name)).getText().toString());

        click(activity.findViewById(R.id.progress_plus));
        // Plus raises the progress by one: 2 becomes 3.
        waitUntil(() -> text(activity, R.id.progress_value).startsWith("3 / 10"));
        click(activity.findViewById(R.id.progress_minus));
        click(activity.findViewById(R.id.progress_minus));
        // Two presses of minus: 3 becomes 1.
        waitUntil(() -> text(activity, R.id.progress_value).startsWith("1 / 10"));
        click(activity.findViewById(R.id.cv_set_value));
        Dialog setValue = ShadowDialog.getLatestDialog();
        ((EditText) setValue.findViewById(R.id.et_value)).setText("7");
        click(setValue.findViewById(R.id.save_value));
        waitUntil(() -> text(activity, R.id.progress_value).startsWith("7 / 10"));
        // The value typed into the dialog is stored as the goal's progress.
        assertEquals("7", query("SELECT current_progress FROM goal_table WHERE id = ?", goalId));
    }

    @Test
    public void habitsAreLinkedAndUnlinkedFromGoalDetails() throws Exception {
        int habitId = habit("Stretch", 1);
        int goalId = goal("Be flexible", GoalTargetType.NO_TARGET, 0, 0, Collections.emptyList());
        GoalDetailsActivity activity = open(goalId);
        RecyclerView habits = activity.findViewById(R.id.rv_habits);
        settle();

        click(activity.findViewById(R.id.tv_add_habit));
        // With Stretch as the only habit in the database, confirming the dialog links that habit,
        // as the link-table check below shows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_category));
        waitUntil(() -> habits.getAdapter().getItemCount() == 1);
        assertEquals(String.valueOf(habitId), query("SELECT habitId FROM goal_habit_link_table WHERE goalId = ?", goalId));

        click(item(habits, 0).findViewById(R.id.cv_habit));
        // Tapping a linked habit opens a sheet under the tag LinkedHabitDetailDialog.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LinkedHabitDetailDialog");
        click(sheet.requireView().findViewById(R.id.tv_unlink_habit));
        waitUntil(() -> habits.getAdapter().getItemCount() == 0);
        // Unlinking removes the link row, not just the list item.
        assertEquals("0", query("SELECT COUNT(*) FROM goal_habit_link_table"));
    }

    @Test
    public void everyTaskAndHabitOfAGoalHasARowOnTheSmallScreen() throws Exception {
        // Three tasks and three linked habits, so each list has exactly three rows to lay out.
        int goalId = goal("Triathlon", GoalTargetType.NO_TARGET, 0, 0, Arrays.asList("Buy a bike", "Find a pool", "Enter"),
                habit("Swim", 1), habit("Cycle", 1), habit("Run", 1));
        GoalDetailsActivity activity = open(goalId);
        RecyclerView tasks = activity.findViewById(R.id.rv_tasks);
        RecyclerView habits = activity.findViewById(R.id.rv_habits);
        // The page scrolls, not the lists: each list lays out a row for every item, down to the last.
        until("3 task rows and 3 habit rows laid out", () -> tasks.getChildCount() == 3 && habits.getChildCount() == 3);
        View page = activity.findViewById(R.id.detailed_goal_layout);
        ((ScrollView) page.getParent()).scrollTo(0, page.getHeight() - ((View) page.getParent()).getHeight());
        // getGlobalVisibleRect returns true once any part of the row is on screen.
        until("the last habit row scrolled into view", () -> habits.getChildAt(2).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void aTaskUntickedOrRestoredOnGoalDetailsHasItsReminderArmed() throws Exception {
        // A LINK_TASK goal with a single task, which can then carry a reminder.
        int goalId = goal("Move house", GoalTargetType.LINK_TASK, 0, 0, Collections.singletonList("Call movers"));
        LocalDateTime reminder = LocalDate.now().plusDays(1).atTime(9, 30);
        // The time is stored as seconds after midnight: 9 × 3600 + 1800 = 34200, which is 09:30.
        // The update has no WHERE because the goal's task is the only row.
        sql("UPDATE task_table SET date = ?, time = ?", CustomDateFormat.localDateToLong(reminder.toLocalDate()), 9 * 3600 + 1800);
        // The shadow records every alarm the app schedules, so reminders can be read without a
        // real device.
        ShadowAlarmManager alarms = shadowOf(GoalTestSupport.app().getSystemService(AlarmManager.class));
        GoalDetailsActivity activity = open(goalId);
        RecyclerView tasks = activity.findViewById(R.id.rv_tasks);
        waitUntil(() -> tasks.getAdapter().getItemCount() == 1);

        click(item(tasks, 0).findViewById(R.id.iv_check));
        // The row shows the tick (its name struck through) before it is tapped again.
        waitUntil(() -> (((TextView) item(tasks, 0).findViewById(R.id.tv1)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("1", query("SELECT `check` FROM task_table"));
        // A ticked task has no reminder alarm.
        assertNull(taskAlarm(alarms));
        click(item(tasks, 0).findViewById(R.id.iv_check));
        waitUntil(() -> "0".equals(query("SELECT `check` FROM task_table")));
        // Unticking re-arms the reminder for 09:30 tomorrow in the device's zone. The trigger time
        // is in milliseconds, so it is divided by 1000 and compared with epoch seconds.
        assertEquals(reminder.atZone(ZoneId.systemDefault()).toEpochSecond(), taskAlarm(alarms).getTriggerAtMs() / 1000);

        // Deleted from its form and brought back by Undo: the alarm is under the restored row's id.
        waitUntil(() -> (((TextView) item(tasks, 0).findViewById(R.id.tv1)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == 0);
        // Tapping the row opens the task form under the tag TaskDialogFragment.
        click(item(tasks, 0).findViewById(R.id.cv1));
        DialogFragment form = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TaskDialogFragment");
        waitUntil(() -> form.getDialog().findViewById(R.id.rl_task_delete).getVisibility() == View.VISIBLE);
        click(form.getDialog().findViewById(R.id.rl_task_delete));
        // Deletion shows a snackbar with an undo action, so the test waits for both the empty
        // table and the action.
        until("the undo offered", () -> "0".equals(query("SELECT COUNT(*) FROM task_table"))
                && activity.findViewById(R.id.snackbar_action) != null);
        click(activity.findViewById(R.id.snackbar_action));
        // After undo, the row, the list item and a new alarm must all be back.
        until("the task restored and its row shown", () -> "1".equals(query("SELECT COUNT(*) FROM task_table"))
                && tasks.getAdapter().getItemCount() == 1 && taskAlarm(alarms) != null);
        // The alarm's request code is 1000 plus the task id, so a restored row with id 2 gives
        // 1002. The id is read back from the table.
        assertEquals(1000 + Integer.parseInt(query("SELECT id FROM task_table")),
                shadowOf(taskAlarm(alarms).operation).getRequestCode());
        // Ticking the restored task cancels its alarm again.
        click(item(tasks, 0).findViewById(R.id.iv_check));
        waitUntil(() -> taskAlarm(alarms) == null);
    }

    /**
     * Returns the first scheduled alarm whose intent carries a taskId extra, or null if none does.
     * Any other alarm is skipped.
     */
    private static ScheduledAlarm taskAlarm(ShadowAlarmManager alarms) {
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().hasExtra("taskId")) return alarm;
        }
        return null;
    }
}

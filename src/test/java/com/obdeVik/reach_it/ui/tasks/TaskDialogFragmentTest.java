/*
 * Drives the task form dialog end to end under Robolectric. It creates, edits, retimes, deletes
 * and restores a task, and checks both the stored row in task_table and the alarms held by the
 * shadow AlarmManager. Saving and list updates finish asynchronously, so each step waits with
 * until before it reads or clicks. Helpers pick a time and save, find the form in the tasks tab by
 * its fragment tag, and read view text. A third test recreates the hosting activity while the form
 * is open and checks that saving still updates the same row.
 */
package com.obdeVik.reach_it.ui.tasks;

import static com.obdeVik.reach_it.ui.ScreenWait.host;
import static com.obdeVik.reach_it.ui.ScreenWait.hosting;
import static com.obdeVik.reach_it.ui.ScreenWait.rows;
import static com.obdeVik.reach_it.ui.ScreenWait.shown;
import static com.obdeVik.reach_it.ui.ScreenWait.sql;
import static com.obdeVik.reach_it.ui.ScreenWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.ui.tasks.all.AllTasksFragment;
import com.obdeVik.reach_it.ui.todos.TodoFragment;
import com.obdeVik.reach_it.utilities.CustomDateFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskDialogFragmentTest {
    /**
     * Robolectric's application, used to grant permissions, read strings and reach the
     * AlarmManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Must be hosted before taskDialog() runs, because that helper searches this fragment's child
     * fragment manager.
     */
    private AllTasksFragment tasksTab;

    @After
    public void tearDown() {
        AppDatabase.destroyInstance();
    }

    @Test
    public void createEditAndDeleteATaskWithDateAndReminderThenUndoTheDelete() {
        // The reminder tests run with the notification permission already granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The shadow exposes the alarms the app has scheduled, so tests can inspect and count
        // them.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Using tomorrow keeps 09:30 in the future whatever time the test runs.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // The alarm keeps the milliseconds of the moment it was set, so it is compared to the second.
        long nineThirty = LocalDateTime.of(tomorrow, java.time.LocalTime.of(9, 30))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        tasksTab = new AllTasksFragment();
        host(tasksTab);

        // Create: name, tomorrow's date and a 09:30 reminder.
        tasksTab.requireView().findViewById(R.id.fb_add_task).performClick();
        Dialog form = taskDialog();
        assertEquals(app.getString(R.string.dialog_title_new_task), text(form, R.id.task_title));
        ((EditText) form.findViewById(R.id.et_task)).setText("Buy milk");
        form.findViewById(R.id.rl_task_date).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, hence the -1.
        datePicker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickTimeAndSave(form, 9, 30, "09:30 AM");

        long date = CustomDateFormat.localDateToLong(tomorrow);
        // Rows come back joined by "|". Time is stored as seconds since midnight: 9 × 3600 + 30 ×
        // 60 = 34200.
        until(() -> rows("SELECT description, date, time FROM task_table").equals("Buy milk|" + date + "|34200"));
        until(() -> alarms.peekNextScheduledAlarm() != null);
        assertEquals(nineThirty / 1000, alarms.peekNextScheduledAlarm().getTriggerAtMs() / 1000);

        // Edit: the row opens the same form, now titled for editing. Removing the time removes the alarm.
        RecyclerView upcoming = tasksTab.requireView().findViewById(R.id.rv_upcoming);
        until(() -> upcoming.getChildCount() == 1);
        // Tapping the row opens the form for that task.
        upcoming.getChildAt(0).performClick();
        Dialog edit = taskDialog();
        until(() -> "Buy milk".equals(text(edit, R.id.et_task)));
        assertEquals(app.getString(R.string.dialog_title_edit_task), text(edit, R.id.task_title));
        ((EditText) edit.findViewById(R.id.et_task)).setText("Buy oat milk");
        edit.findViewById(R.id.rl_remove_time).performClick();
        edit.findViewById(R.id.save_task).performClick();
        // With the time removed, the date stays and the time column becomes null.
        until("the task saved without a time", () -> rows("SELECT description, date, time FROM task_table").equals("Buy oat milk|" + date + "|null"));
        until("its alarm removed", () -> alarms.getScheduledAlarms().isEmpty());

        // A time set again arms the reminder again.
        until("the row renamed, without a time", () -> "Buy oat milk".equals(text(upcoming.getChildAt(0), R.id.tv1))
                && upcoming.getChildAt(0).findViewById(R.id.rl_task_time).getVisibility() == View.GONE);
        // The wait above makes sure the row is bound to the renamed, untimed task before it is
        // tapped.
        upcoming.getChildAt(0).performClick();
        Dialog retime = taskDialog();
        until("the form showing the task", () -> "Buy oat milk".equals(text(retime, R.id.et_task)));
        // Setting 09:30 again should restore 34200 and schedule a new alarm.
        pickTimeAndSave(retime, 9, 30, "09:30 AM");
        until(() -> rows("SELECT description, date, time FROM task_table").equals("Buy oat milk|" + date + "|34200"));
        until("the alarm set again", () -> alarms.peekNextScheduledAlarm() != null);

        // Delete: the row and its alarm go, and Undo brings the task back with its reminder.
        until("the row showing its time again", () -> upcoming.getChildAt(0).findViewById(R.id.rl_task_time).getVisibility() == View.VISIBLE);
        upcoming.getChildAt(0).performClick();
        Dialog delete = taskDialog();
        // Waits for the delete option to become visible before tapping it.
        until(() -> delete.findViewById(R.id.rl_task_delete).getVisibility() == View.VISIBLE);
        delete.findViewById(R.id.rl_task_delete).performClick();
        until(() -> rows("SELECT COUNT(*) FROM task_table").equals("0"));
        // The alarm is gone by the time the row is gone.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        until(() -> tasksTab.requireView().findViewById(R.id.snackbar_action) != null);
        assertEquals(app.getString(R.string.deleted), text(tasksTab.requireView(), R.id.snackbar_text));
        // Tapping Undo in the snackbar should restore the row with its date and time.
        tasksTab.requireView().findViewById(R.id.snackbar_action).performClick();
        until(() -> rows("SELECT description, date, time FROM task_table").equals("Buy oat milk|" + date + "|34200"));
        until(() -> upcoming.getChildCount() == 1);
        until("the restored task's alarm", () -> alarms.peekNextScheduledAlarm() != null);
        assertEquals(nineThirty / 1000, alarms.peekNextScheduledAlarm().getTriggerAtMs() / 1000);
        // The restored row has a new id; its alarm is under that id, so ticking the task cancels it.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The alarm's request code is 1000 plus the task id. The id is read back from the restored
        // row, so the alarm must be keyed to the new id.
        assertEquals(1000 + Integer.parseInt(rows("SELECT id FROM task_table")),
                shadowOf(alarms.peekNextScheduledAlarm().operation).getRequestCode());
        // Ticking the task should both set check and cancel the alarm that the id links to it.
        upcoming.getChildAt(0).findViewById(R.id.iv_check).performClick();
        until("the restored task ticked", () -> rows("SELECT `check` FROM task_table").equals("1"));
        until("its alarm cancelled", () -> alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aReminderMovedToATimeThatHasPassedIsCancelled() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        tasksTab = new AllTasksFragment();
        host(tasksTab);

        // Today at 23:59, still ahead in all but the day's last minute, then moved back to 00:01.
        tasksTab.requireView().findViewById(R.id.fb_add_task).performClick();
        Dialog form = taskDialog();
        ((EditText) form.findViewById(R.id.et_task)).setText("Call mum");
        // The date picker is accepted unchanged; the task then lands on the today list, so the
        // accepted date is today.
        form.findViewById(R.id.rl_task_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickTimeAndSave(form, 23, 59, "11:59 PM");
        RecyclerView today = tasksTab.requireView().findViewById(R.id.rv_today);
        until("the task on today's list", () -> today.getChildCount() == 1);
        today.getChildAt(0).performClick();
        Dialog edit = taskDialog();
        until("the form showing the task", () -> "Call mum".equals(text(edit, R.id.et_task)));
        // Moving the time to 00:01 today puts it in the past, so no alarm should remain.
        pickTimeAndSave(edit, 0, 1, "12:01 AM");
        // 00:01 is stored as 60 seconds after midnight.
        until(() -> rows("SELECT time FROM task_table WHERE description = 'Call mum'").equals("60"));
        until("the 23:59 alarm cancelled", () -> alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aTaskFormOpenWhenTheScreenIsRecreatedStillEditsThatTask() {
        // Seeds a task dated today, so it appears on the Today tab.
        sql("INSERT INTO task_table (description, date) VALUES ('Water plants', ?)", CustomDateFormat.localDateToLong(LocalDate.now()));
        TodoFragment today = new TodoFragment();
        // Uses the activity controller because the test needs to recreate the screen.
        ActivityController<AppCompatActivity> screen = hosting(today);
        RecyclerView tasks = screen.get().findViewById(R.id.rv_tasks);
        until("the task on the Today tab", () -> List.of("Water plants").equals(shown(tasks, R.id.tv1)));
        tasks.getChildAt(0).performClick();
        formShowing("Water plants");

        // Destroys and rebuilds the activity; the form is then restored, not opened again.
        screen.recreate();
        Dialog form = formShowing("Water plants");
        ((EditText) form.findViewById(R.id.et_task)).setText("Water the plants");
        form.findViewById(R.id.save_task).performClick();
        // Exactly one row starting with "Water" proves the save renamed the task instead of
        // inserting a second one.
        until("the task renamed, not added", () -> rows("SELECT description FROM task_table WHERE description LIKE 'Water%'")
                .equals("Water the plants"));
    }

    private static void pickTimeAndSave(Dialog form, int hour, int minute, String shown) {
        // Opens the time picker from the form; the picker is then the latest dialog.
        form.findViewById(R.id.rl_task_time).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(hour, minute);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the form to show the picked time so the save below includes it.
        until(() -> shown.equals(text(form, R.id.tv_task_time)));
        form.findViewById(R.id.save_task).performClick();
    }

    private Dialog taskDialog() {
        // A one-element array lets the lambda store the fragment it finds, because locals captured
        // by a lambda must be effectively final.
        DialogFragment[] shown = new DialogFragment[1];
        until(() -> {
            // Looks the form up by its "TaskDialogFragment" tag and returns its dialog only once
            // that dialog is showing.
            shown[0] = (DialogFragment) tasksTab.getChildFragmentManager().findFragmentByTag("TaskDialogFragment");
            return shown[0] != null && shown[0].getDialog() != null && shown[0].getDialog().isShowing();
        });
        return shown[0].getDialog();
    }

    /** The dialog shown last, once it is showing and holds this task name. */
    private static Dialog formShowing(String name) {
        // Rechecks the latest dialog on each poll, since after recreation a new dialog replaces
        // the old one.
        until("the form showing " + name, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && name.equals(text(ShadowDialog.getLatestDialog(), R.id.et_task)));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * There are two overloads because Dialog and View each declare findViewById without sharing a
     * type.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

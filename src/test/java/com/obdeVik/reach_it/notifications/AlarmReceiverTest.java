/*
 * Schedules alarms through the app's notification schedulers under Robolectric, fires them through
 * the shadow alarm manager, then checks the notification that was posted and the alarm that was
 * armed next. Every lookup goes through appAlarms, which keeps only alarms whose saved intent
 * targets AlarmReceiver, and onlyAlarm, which insists there is exactly one. fire runs the
 * receiver's queued main-thread work before the test asserts anything. The boot test seeds rows on
 * the database's write executor, broadcasts boot, and polls for the re-armed alarms.
 * AppDatabase.destroyInstance runs after each test.
 */
package com.obdeVik.reach_it.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.data.dto.HabitDetailsForReminder;
import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.data.model.Reminder;
import com.obdeVik.reach_it.data.model.Task;
import com.obdeVik.reach_it.utilities.CustomDateFormat;
import com.obdeVik.reach_it.utilities.HabitFreqType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The alarms the app sets reach AlarmReceiver, which posts the notification and arms the next one. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow is what lists scheduled alarms and fires them, which a plain AlarmManager does
     * not offer.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /**
     * Epoch milliseconds in the system default zone, the unit that ScheduledAlarm.getTriggerAtMs
     * is compared in.
     */
    private static long at(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // The app's alarms (WorkManager keeps one of its own).
    private List<ScheduledAlarm> appAlarms() {
        List<ScheduledAlarm> mine = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Matched by the receiver's class name on the PendingIntent's saved intent, so alarms
            // aimed at other components are skipped.
            if (AlarmReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                mine.add(alarm);
            }
        }
        return mine;
    }

    private ScheduledAlarm onlyAlarm() {
        List<ScheduledAlarm> scheduled = appAlarms();
        // Fails on zero alarms, and also on two, as when a re-arm adds an alarm beside the one it
        // should replace.
        assertEquals(1, scheduled.size());
        return scheduled.get(0);
    }

    private void fire(ScheduledAlarm alarm) {
        alarms.fireAlarm(alarm);
        // fireAlarm only delivers the intent; idling the main looper runs the receiver's posted
        // work, so the notification exists before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dailyAlarmPostsTheMotivationAndRearmsForTomorrow() {
        // The daily time in seconds after midnight, 8 * 3600 = 28800 for 08:00, which the re-armed
        // alarm below is expected to keep.
        app.getSharedPreferences("M_REMINDER", Context.MODE_PRIVATE).edit().putInt("m_reminder", 8 * 3600).apply();
        LocalDateTime today8 = LocalDate.now().atTime(8, 0);
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(at(today8));
        NotificationScheduler.setAlarm(app, target);

        fire(onlyAlarm());

        // The motivation notification is looked up under id -5.
        Notification posted = shadowOf(notifications).getNotification(-5);
        assertEquals(app.getString(R.string.morning_motivation), posted.extras.getString(Notification.EXTRA_TITLE));
        // The next one keeps the current seconds, so minutes are compared.
        LocalDateTime next = LocalDateTime.now().isBefore(today8) ? today8 : today8.plusDays(1);
        // Integer division by 60000 truncates to whole minutes, so 08:00:37 and 08:00:00 give the
        // same value.
        assertEquals(at(next) / 60000, onlyAlarm().getTriggerAtMs() / 60000);
    }

    @Test
    public void habitReminderPostsAndSchedulesTheNextDay() {
        // A habit starting tomorrow is first reminded tomorrow.
        LocalDateTime time = LocalDate.now().plusDays(1).atTime(9, 30);
        boolean[] everyDay = {true, true, true, true, true, true, true};
        // Habit id 3 matches the reminder's last argument below, and its start date is tomorrow.
        HabitDetailsForReminder habit = new HabitDetailsForReminder(3, "Read", CustomDateFormat.localDateToLong(LocalDate.now().plusDays(1)),
                HabitFreqType.DAILY, everyDay, 1, null);
        // Reminder 12 at 9 * 3600 + 1800 = 34200 seconds, that is 09:30.
        ReminderScheduler.scheduleReminders(app, habit, Collections.singletonList(new Reminder(12, 9 * 3600 + 1800, 3)));
        assertEquals(at(time), onlyAlarm().getTriggerAtMs());

        fire(onlyAlarm());

        // The habit's notification is posted under the reminder's id, 12.
        Notification posted = shadowOf(notifications).getNotification(12);
        assertEquals("Read", posted.extras.getString(Notification.EXTRA_TITLE));
        // Still exactly one alarm, now a day later, so firing replaced the reminder's alarm rather
        // than adding one.
        assertEquals(at(time.plusDays(1)), onlyAlarm().getTriggerAtMs());
    }

    @Test
    public void taskReminderPostsItsNotification() {
        Calendar target = Calendar.getInstance();
        // Two hours ahead keeps the trigger in the future.
        target.add(Calendar.HOUR_OF_DAY, 2);
        TaskReminder.setAlarm(app, target, 5, "Call the bank");

        fire(onlyAlarm());

        Notification posted = shadowOf(notifications).getNotification(1005);
        assertEquals("Call the bank", posted.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void bootRearmsTaskHabitAndDailyAlarmsFromTheDatabase() throws Exception {
        AppDatabase db = AppDatabase.getInstance(app);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        Task task = new Task("Pay rent");
        task.setDate(CustomDateFormat.localDateToLong(tomorrow));
        // Saved as the task dialog saves it: a time and no reminderOn flag. On a later day a time of day
        // already past today is still re-armed.
        task.setTime(60);
        // insertAndReturn gives a future; get blocks until the row and its id exist.
        int taskId = db.taskDao().insertAndReturn(task).get().intValue();
        Habit habit = new Habit("Stretch", 0, CustomDateFormat.localDateToLong(LocalDate.now()));
        // The habit DAO's insert is a suspend function, so runBlocking drives it on the database
        // executor and returns the new row id.
        int habitId = onDb(() -> BuildersKt.<Long>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> db.habitDao().insert(habit, continuation))).intValue();
        // Reminder 40 at 23 * 3600 + 60 = 82860 seconds, 23:01, belongs to the habit just
        // inserted.
        onDb(() -> { db.reminderDao().insert(new Reminder(40, 23 * 3600 + 60, habitId)); return null; });

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 100 × 50 ms = 5 seconds, because the re-arm may still be running off the
        // main thread after the looper idles.
        for (int i = 0; i < 100 && appAlarms().size() < 3; i++) Thread.sleep(50);

        List<ScheduledAlarm> scheduled = appAlarms();
        assertEquals(3, scheduled.size());
        boolean taskAlarm = false, habitReminder = false, daily = false;
        for (ScheduledAlarm alarm : scheduled) {
            Intent sent = shadowOf(alarm.operation).getSavedIntent();
            // The task's time of 60 seconds gives tomorrow 00:01, compared in whole seconds.
            taskAlarm |= sent.getIntExtra("taskId", -1) == taskId && alarm.getTriggerAtMs() / 1000 == at(tomorrow.atTime(0, 1)) / 1000;
            habitReminder |= sent.getIntExtra("reminderId", -1) == 40 && "Stretch".equals(sent.getStringExtra("habitName"));
            // The daily alarm is recognised only by its channelName extra.
            daily |= "daily".equals(sent.getStringExtra("channelName"));
        }
        assertTrue(taskAlarm && habitReminder && daily);
    }

    @After
    public void closeDatabase() {
        AppDatabase.destroyInstance();
    }

    private static <T> T onDb(Callable<T> job) throws Exception {
        // Blocks until the job has run on the database's write executor, so the seeded rows exist
        // before the boot broadcast; a failure in the job surfaces from get.
        return AppDatabase.databaseWriteExecutor.submit(job).get();
    }
}

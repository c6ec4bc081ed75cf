/*
 * Handles the app's scheduled alarm broadcasts and the device boot broadcast. Alarms arrive with
 * no action and a channelName extra that picks one of three paths: a habit reminder, which shows a
 * notification and then arms its own next alarm; the daily motivation notification, which is shown
 * and then re-armed from shared preferences; or a one-off task reminder. On boot, a background
 * task reads the database and re-arms today's pending task reminders and each habit reminder,
 * while the daily notification is re-armed on the calling thread.
 */
package com.obdeVik.reach_it;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.obdeVik.reach_it.Activities.MainActivity;
import com.obdeVik.reach_it.Util.TaskReminder;
import com.obdeVik.reach_it.database.AppDatabase;
import com.obdeVik.reach_it.database.Habit;
import com.obdeVik.reach_it.database.Reminder;
import com.obdeVik.reach_it.database.Task;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//receiver for device boot and the scheduled reminder alarms
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * These values must match the channelName extras put on the alarm intents, since onReceive
     * compares against them to pick a path.
     */
    private static final String reminder_channel_name = "Reminder";
    private static final String daily_notification_id = "daily";
    private static final String task_channel_name = "Task Reminder";
    /**
     * Each receiver instance gets its own single-thread executor; only the boot path uses it, and
     * it is shut down right after its one task is submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();


    @Override
    public void onReceive(Context context, Intent intent) {
        // Alarm intents carry no action, so a null action means a scheduled alarm; a channelName
        // matching none of the three constants is ignored.
        if (intent.getAction() == null) {
            String channelName = intent.getStringExtra("channelName");
            if (reminder_channel_name.equals(channelName)) {
                showReminder(context, intent);
            } else if (daily_notification_id.equals(channelName)) {
                NotificationScheduler scheduler = new NotificationScheduler();
                scheduler.showNotification(context, MainActivity.class);
                // The daily alarm is a one-shot exact alarm, so each delivery must arm the next
                // one or the notification stops after one day.
                rescheduleNotification(context);
            } else if (task_channel_name.equals(channelName)) {
                showTaskReminder(context, intent);
            }
        } else if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            // The database work runs on the executor, so onReceive returns without waiting for it.
            executor.submit(() -> {
                    AppDatabase dbInstance = AppDatabase.getInstance(context);

                    LocalDateTime now = LocalDateTime.now();
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
                    // Today as a yyyyMMdd number, the same form scheduleReminder parses task dates
                    // from.
                    long today = Long.parseLong(now.format(formatter));
                    LocalTime clock = now.toLocalTime();
                    // Seconds since midnight, the unit task and reminder times are stored in, as
                    // they go through LocalTime.ofSecondOfDay.
                    int time = clock.toSecondOfDay();

                    // Reschedule today's task reminders that are still ahead
                    List<Task> tasks = dbInstance.taskDao().getTasksWithReminder(today);
                    for (Task task : tasks) {
                        // Strictly later than now: a task due at this exact second or earlier is
                        // not re-armed.
                        if(task.getTime() > time) {
                            scheduleReminder(context, task);
                        }
                    }


                    // Iterate over each habit reminder from the database
                    // and schedule its next notification time
                    Calendar today_cal = Calendar.getInstance();
                    Calendar intervalCal = Calendar.getInstance();
                    List<Reminder> reminders = dbInstance.reminderDao().allReminder();
                    for(Reminder reminder : reminders) {
                        // Reset per reminder because the previous iteration may have moved
                        // intervalCal forward by days.
                        intervalCal.setTimeInMillis(today_cal.getTimeInMillis()); // start each reminder from the current time
                        Habit habit = dbInstance.habitDao().getNonLiveHabit(reminder.getHabitId());

                        LocalDate startDateFormat = LocalDate.parse(String.valueOf(habit.getStartDate()), formatter);
                        LocalTime localTime = LocalTime.ofSecondOfDay(reminder.getTime());

                        intervalCal.set(Calendar.HOUR_OF_DAY, localTime.getHour());
                        intervalCal.set(Calendar.MINUTE, localTime.getMinute());
                        intervalCal.set(Calendar.SECOND, 0);

                        // For the day-of-week mode the alarm is armed for the next clock time
                        // regardless of weekday; activeDays travels with it and showReminder
                        // decides at fire time whether to notify.
                        if(habit.getFrequencyType() == 0) {                                   //If reminder setting == DAILY
                            if (intervalCal.compareTo(today_cal) <= 0) { //Time passed
                                intervalCal.add(Calendar.DATE, 1); //1 Day
                            }
                            //Schedule the notification
                           ReminderScheduler.setAlarm(context, intervalCal, reminder.getHabitId(), reminder.getId(), habit.getName(), habit.getActiveDays());


                        }else { //If reminder setting == INTERVAL

                            int interval = habit.getInterval();
                            long totalDays = ChronoUnit.DAYS.between(startDateFormat, LocalDate.now());
                            // Position within the current cycle. Example: interval 3, start 10
                            // days ago gives 10 % 3 = 1, so daysToAdd is 2 and the alarm lands on
                            // day 12, the next multiple of 3. An interval of 0 would throw
                            // ArithmeticException here.
                            int daysSince = (int) totalDays % interval;

                            if (daysSince != 0) {
                                // Calculate the number of days until the next scheduled day
                                int daysToAdd = interval - daysSince;
                                // Add the calculated days to the intervalCal
                                intervalCal.add(Calendar.DATE, daysToAdd);

                            } else {  //Today is the day
                                // On a scheduled day whose time has passed (or is exactly now),
                                // the next occurrence is a full interval ahead.
                                if (intervalCal.compareTo(Calendar.getInstance()) <= 0) { //Time passed

                                    intervalCal.add(Calendar.DATE, interval);
                                }
                            }

                            //Schedule the notification
                            ReminderScheduler.setIntervalAlarm(context, intervalCal, reminder.getHabitId(), reminder.getId(), habit.getName(), habit.getInterval());
                        }
                    }

            });
            executor.shutdown();
            rescheduleNotification(context);
        }
    }


    /**
     * Builds the alarm time from the task's yyyyMMdd date and seconds-of-day time, with seconds
     * cleared, and hands it to TaskReminder.
     */
    void scheduleReminder(Context context, Task task){
        // Parse the task's date
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        LocalDate date = LocalDate.parse(String.valueOf(task.getDate()), formatter);

        // Parse the task's time
        LocalTime localTime = LocalTime.ofSecondOfDay(task.getTime());

        // Create a Calendar instance for scheduling
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so the 1-12 value from LocalDate is shifted down by one.
        calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        calendar.set(Calendar.HOUR_OF_DAY, localTime.getHour());
        calendar.set(Calendar.MINUTE, localTime.getMinute());
        calendar.set(Calendar.SECOND, 0);

        Log.i("BroadcastReceiver", "Reminder set at: " + calendar.getTime());

        // Schedule the notification
        TaskReminder.setAlarm(context, calendar, task.getId(), task.getDescription());
    }

    /**
     * Shows a habit notification and re-arms the same reminder, chaining each alarm to the next.
     */
    void showReminder(Context context, Intent intent){
        ReminderScheduler notificationScheduler = new ReminderScheduler();
        int habitId = intent.getIntExtra("habitId", 0);
        int reminderId = intent.getIntExtra("reminderId", 0);
        String habitName = intent.getStringExtra("habitName");
        boolean[] activeDays = intent.getBooleanArrayExtra("activeDays");
        int interval = intent.getIntExtra("interval", 1);
        // 0 is the default when the extra is absent; such an intent neither notifies nor re-arms.
        if(reminderId == 0) return;
        long millis = intent.getLongExtra("targetCal", 0L);

        Calendar target_cal = Calendar.getInstance();
        target_cal.setTimeInMillis(millis);

        // An interval below 2, including the default 1 when the extra is absent, takes the
        // day-of-week path.
        if(interval < 2) { //IF reminder == DAILY

            // DayOfWeek values run Monday=1 to Sunday=7, so index 0 is Monday and activeDays needs
            // seven entries.
            int current = LocalDate.now().getDayOfWeek().getValue()-1;

            // Throws NullPointerException if the activeDays extra is missing.
            if (Objects.requireNonNull(activeDays)[current]) {
                notificationScheduler.showNotification(context, MainActivity.class, reminderId, habitName);

            }

            // The next alarm is built from the stored target time, not from now, so the time of
            // day stays fixed even if delivery was late; it is re-armed whether or not today was
            // active.
            target_cal.add(Calendar.DATE, 1);
            ReminderScheduler.setAlarm(context, target_cal, habitId, reminderId, habitName, activeDays);

        }else{                                  //reminder == INTERVAL

            // The interval path always notifies; there is no weekday check.
            notificationScheduler.showNotification(context, MainActivity.class, reminderId, habitName);
            target_cal.add(Calendar.DATE, interval);
            ReminderScheduler.setIntervalAlarm(context, target_cal, habitId, reminderId, habitName, interval);
        }
    }

    /**
     * Task reminders are one-shot: nothing is re-armed after showing.
     */
    void showTaskReminder(Context context, Intent intent){
        TaskReminder notificationScheduler = new TaskReminder();
        int taskId = intent.getIntExtra("taskId", 0);
        String taskName = intent.getStringExtra("taskName");
        // Display the notification
        notificationScheduler.showNotification(context, MainActivity.class, taskId, taskName);
    }

    void rescheduleNotification(Context context) {
        // Retrieve the SharedPreferences instance
        SharedPreferences sharedPreferences = context.getSharedPreferences("DAILY", Context.MODE_PRIVATE);
        // A missing preference counts as enabled.
        boolean daily = sharedPreferences.getBoolean("daily", true);
        if (daily) {

            SharedPreferences mSharedPreferences = context.getSharedPreferences("M_REMINDER", Context.MODE_PRIVATE);
            // Stored as seconds since midnight; 25200 / 3600 gives hour 7. LocalTime.ofSecondOfDay
            // throws for values outside 0 to 86399.
            int notificationTime = mSharedPreferences.getInt("m_reminder", 25200);
            LocalTime localTime = LocalTime.ofSecondOfDay(notificationTime); //Default Time 7:00 AM

            Calendar today_cal = Calendar.getInstance();
            // Cloned so today_cal keeps the current time for the comparison below.
            Calendar calendar = (Calendar) today_cal.clone();
            calendar.set(Calendar.HOUR_OF_DAY, localTime.getHour());
            calendar.set(Calendar.MINUTE, localTime.getMinute());
            // Equal counts as passed. Example: now 08:15 with a 07:00 setting gives today 07:00,
            // which is not after now, so tomorrow 07:00 is used.
            if (calendar.compareTo(today_cal) <= 0) { //Time passed
                calendar.add(Calendar.DATE, 1); //1 Day
            }
            NotificationScheduler.setAlarm(context, calendar); //Schedule new notification
        }
    }

}

/*
 * Turns alarm broadcasts into notifications and keeps each alarm chain going by arming the next
 * occurrence after it fires. A boot broadcast re-arms task and habit reminders from the database
 * on the shared executor and re-arms the daily notification directly; intents with any other
 * action are ignored. Broadcasts with no action are routed by their channelName extra to the habit
 * reminder, daily notification, task reminder or widget day-change handling, and a missing or
 * unrecognised channelName does nothing. Habit reminders advance from the previous target time, so
 * the time of day carries over from one firing to the next.
 */
package com.obdeVik.reach_it.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.data.dto.HabitDateStatuses;
import com.obdeVik.reach_it.data.dto.HabitDetailsForReminder;
import com.obdeVik.reach_it.data.dto.HabitWithReminders;
import com.obdeVik.reach_it.data.model.Task;
import com.obdeVik.reach_it.ui.main.MainActivity;
import com.obdeVik.reach_it.utilities.CustomDateFormat;
import com.obdeVik.reach_it.utilities.HabitFreqType;
import com.obdeVik.reach_it.utilities.StringListConverter;
import com.obdeVik.reach_it.widgets.WidgetUpdateManager;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Re-arms all alarms after boot and handles alarms tagged by the "channelName" extra. Database
 * work runs on one single-thread executor shared by every instance, keeping it off the receiving
 * thread.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Single-threaded, so queued jobs such as the boot rescan and the period-based habit checks
     * run one at a time, in the order they were submitted.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * onReceive compares these values with the channelName extra to pick a handler;
     * daily_notification_id is also the preference key read in rescheduleNotification.
     */
    private final static String daily_notification_id = "daily";
    private final static String reminder_channel_name = "Reminder";
    private final static String task_channel_name = "Task Reminder";
    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent.getAction() != null) {
            // Among intents that carry an action, boot completion is the only one handled.
            if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
                executor.submit(() -> {
                    AppDatabase db = AppDatabase.getInstance(context);
                    LocalDateTime now = LocalDateTime.now();
                    // Task dates are stored as yyyyMMdd numbers, so formatting now the same way
                    // and parsing the result gives a long in which a later day always compares
                    // greater; currentTime is seconds since midnight, so 14:30 becomes 52200.
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
                    long currentDate = Long.parseLong(formatter.format(now));
                    int currentTime = now.toLocalTime().toSecondOfDay();

                    //Reschedule task reminder
                    List<Task> todayTaskWithReminder = db.taskDao().getTasksWithReminder(currentDate);
                    for (Task t : todayTaskWithReminder) {
                       // Reminders on a later day, or still ahead of now today, are re-armed.
                       // Today's ones at or before now are dropped rather than fired late.
                       if (t.getDate() > currentDate || t.getTime() > currentTime){
                           scheduleReminder(context,t);
                       }
                    }

                    //Reschedule habit alarm
                    List<HabitWithReminders> habits = db.habitDao().getHabitWithReminders();
                    // Keyed by habit id, so if the query returns the same habit more than once,
                    // later rows overwrite earlier ones and each habit is scheduled only once.
                    Map<Integer,HabitWithReminders> habitsMap = new HashMap<>();
                    for (HabitWithReminders h :habits){
                        habitsMap.put(h.getHabitDetails().getId(),h);
                    }
                    for (HabitWithReminders h : habitsMap.values()) {
                        ReminderScheduler.scheduleReminders(context, h.getHabitDetails(), h.getReminders());
                    }
                });

                //Reschedule daily notification
                rescheduleNotification(context);
            }
        }
        else {
            // Intents without an action carry their kind in channelName; a null or unknown value
            // falls through every branch below.
            String channelName = intent.getStringExtra("channelName");
            if (reminder_channel_name.equals(channelName)) {
                showAndRescheduleReminder(context,intent);
            }
            else if (daily_notification_id.equals(channelName)) {
                new NotificationScheduler().showNotification(context, MainActivity.class);
                // Arming the next alarm right after showing this one keeps the daily chain going;
                // if the daily preference is off, the chain stops here.
                rescheduleNotification(context);
            }
            else if (task_channel_name.equals(channelName)) {
                showTaskReminder(context,intent);
            }
            else if ("update_widget_daily".equals(channelName)) {
                WidgetUpdateManager.sendUpdateWidgetOnDayChangedBroadcast(context);
                // Refreshes the widgets now and arms the next day-change alarm, so the refresh
                // repeats the following day.
                WidgetUpdateManager.setAlarmUpdateWidgetOnDayChanged(context);
            }
        }
    }

    //Show notification and reschedule it
    private void showAndRescheduleReminder(Context context,Intent intent){
        int id = intent.getIntExtra("habitId",0);
        int reminderId = intent.getIntExtra("reminderId",0);
        String name = intent.getStringExtra("habitName");
        int freqType = intent.getIntExtra("frequencyType",-1);
        boolean[] activeDays = intent.getBooleanArrayExtra("activeDays");
        int interval = intent.getIntExtra("interval",0);
        String specificDays = intent.getStringExtra("specificDays");
        long targetCalLong = intent.getLongExtra("targetCal",0);
        // With no target time there is nothing to advance from, so a missing or zero targetCal
        // shows nothing and arms no further alarm for this reminder.
        if (targetCalLong == 0) return;
        Instant instant = Instant.ofEpochMilli(targetCalLong);
        // Converted in the device's current zone, so the next alarm keeps the same wall-clock
        // time.
        LocalDateTime targetCal = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());

        final ReminderScheduler scheduler = new ReminderScheduler();
        LocalDate today = LocalDate.now();
        // Period-based habits need the database to decide whether today still counts, so this
        // branch runs on the executor and returns early; every other case works only from the
        // intent extras.
        if (freqType == HabitFreqType.DAYS_PER_PERIOD.value) {
            executor.submit(() -> {
                Log.d("AlarmReceiver","Start running");
                HabitDateStatuses habit = AppDatabase.getInstance(context).habitDao().getActiveHabitWithDateStatuses(id);
                // A null result ends the chain: this reminder gets no notification and no next
                // alarm.
                if (habit == null) {
                    return;
                }
                if (habit.isActive(today)){
                    Log.i("AlarmReceiver","Show notification");
                    scheduler.showNotification(context, MainActivity.class, reminderId, name);
                }
                // The next check is armed one day later whether or not today's notification was
                // shown, so the habit is evaluated again every day.
                LocalDateTime newTargetCal = targetCal.plusDays(1);
                HabitDetailsForReminder dto = new HabitDetailsForReminder(id,name,
                        CustomDateFormat.localDateToLong(today),HabitFreqType.DAYS_PER_PERIOD,null,interval,specificDays);
                scheduler.scheduleReminder(context, dto, reminderId, newTargetCal);
                Log.i("AlarmReceiver","Reminder rescheduled in: " + newTargetCal);
            });
            return;
        }

        if (activeDays != null){
            // getDayOfWeek runs from 1 for Monday to 7 for Sunday, so subtracting one maps Monday
            // to index 0 and Sunday to 6; activeDays needs at least seven entries.
            int todayIndex = today.getDayOfWeek().getValue() - 1;
            if (activeDays[todayIndex]){
                scheduler.showNotification(context,MainActivity.class,reminderId,name);
            }
        } else {
            // With no weekday mask, every firing shows the notification.
            scheduler.showNotification(context, MainActivity.class, reminderId, name);
        }

        //Reschedule reminder
        if (activeDays != null){
            // Weekday habits re-arm every day and let the mask decide on each day, so a skipped
            // day still moves the chain forward.
            LocalDateTime newTargetCal = targetCal.plusDays(1);
            HabitDetailsForReminder dto = new HabitDetailsForReminder(id,name,
                    CustomDateFormat.localDateToLong(today),HabitFreqType.DAILY,activeDays,interval,specificDays);
            scheduler.scheduleReminder(context, dto, reminderId, newTargetCal);
        } else if (interval != 0) {
            // Adds the interval to the previous target rather than to now, so a target at 08:00
            // with interval 3 re-arms three days later at 08:00.
            LocalDateTime newTargetCal = targetCal.plusDays(interval);
            HabitDetailsForReminder dto = new HabitDetailsForReminder(id,name,
                    CustomDateFormat.localDateToLong(today),HabitFreqType.INTERVAL,null,interval,specificDays);
            scheduler.scheduleReminder(context, dto, reminderId, newTargetCal);
        } else if (specificDays != null) {
            List<Integer> listSpecificDays = StringListConverter.StringToListInteger(specificDays);
            // An empty day list leaves nothing to schedule, so the chain ends here.
            if (listSpecificDays.isEmpty()) return;
            LocalTime now = LocalTime.now();
            LocalTime immediateAlarm = now.plusMinutes(1);
            // The next target comes from HabitReminderTimeResolver, which is given today twice,
            // the previous time of day in seconds since midnight, the parsed day list and a time
            // one minute from now.
            LocalDateTime newTargetCal = HabitReminderTimeResolver.getNextAlarmTimeForFrequencySpecific(
                    today, targetCal.toLocalTime().toSecondOfDay(), listSpecificDays,today,immediateAlarm);
            HabitDetailsForReminder dto = new HabitDetailsForReminder(id,name,
                    CustomDateFormat.localDateToLong(today),HabitFreqType.SPECIFIC_DAYS,null,interval,specificDays);
            scheduler.scheduleReminder(context, dto, reminderId, newTargetCal);
        }
    }

    /**
     * Converts the task's stored yyyyMMdd date and its seconds-since-midnight time into a Calendar
     * for TaskReminder.setAlarm; seconds are dropped, so a stored 52230 (14:30:30) arms at
     * 14:30:00.
     */
    void scheduleReminder(Context context, Task task) {
        DateTimeFormatter isoFormatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        LocalDate date = LocalDate.parse(String.valueOf(task.getDate()), isoFormatter);
        LocalTime ldTime = LocalTime.ofSecondOfDay(task.getTime());

        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus one; the hour and minute are set
        // separately on the following lines.
        cal.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        cal.set(Calendar.HOUR_OF_DAY, ldTime.getHour());
        cal.set(Calendar.MINUTE, ldTime.getMinute());
        cal.set(Calendar.SECOND, 0);
        Log.i("BroadcastReceiver", "Reminder set at: " + cal.getTime());

        TaskReminder.setAlarm(context, cal, task.getId(), task.getDescription());
    }

    /**
     * Shows the task notification without arming any further alarm; a missing taskId extra is
     * passed on as 0.
     */
    void showTaskReminder(Context context, Intent intent){
        TaskReminder task = new TaskReminder();
        task.showNotification(context, MainActivity.class,
                intent.getIntExtra("taskId", 0),
                intent.getStringExtra("taskName"));
    }

    /**
     * Re-arms the daily notification unless the daily flag in the DAILY preferences is false; a
     * missing flag counts as enabled.
     */
    void rescheduleNotification(Context context){
        SharedPreferences shared = context.getSharedPreferences("DAILY",Context.MODE_PRIVATE);
        boolean isChecked = shared.getBoolean(daily_notification_id, true);
        if (isChecked) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("M_REMINDER", Context.MODE_PRIVATE);

            //Use the stored time preference, or fall back to the default
            int intTime;
            // The stored value is seconds since midnight; contains is checked so that an absent
            // key takes the 7 am default rather than getInt's fallback of 0, which would mean
            // midnight.
            if (sharedPreferences.contains("m_reminder")) {
                intTime = sharedPreferences.getInt("m_reminder", 0);
            } else {
                intTime = 25200; //7 am
            }
            LocalTime time = LocalTime.ofSecondOfDay(intTime);


            Calendar targetCal = Calendar.getInstance();
            // Cloned before the hour and minute change, so both Calendars share the current date,
            // seconds and milliseconds and differ only in hour and minute.
            Calendar now = (Calendar) targetCal.clone();
            targetCal.set(Calendar.HOUR_OF_DAY, time.getHour());
            targetCal.set(Calendar.MINUTE, time.getMinute());

            //If the notification time is not later than current time, notify at the same time next day
            if (targetCal.compareTo(now) <= 0) {
                // For example, a setting of 25200 with the broadcast arriving at 09:15 gives 07:00
                // today, which has already passed, so the alarm is set for 07:00 tomorrow.
                targetCal.add(Calendar.DATE, 1);
            }

            NotificationScheduler.setAlarm(context, targetCal);
        }
    }
}

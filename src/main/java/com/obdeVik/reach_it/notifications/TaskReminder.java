/*
 * Schedules, cancels and shows one-off task reminders that broadcast to AlarmReceiver. Each task
 * maps to request code taskId plus 1000, which serves as the alarm's PendingIntent code, the
 * notification's content PendingIntent code and the notification id. Setting a task's alarm again
 * therefore replaces the earlier one. cancelAlarm also checks the legacy offset of 100000, so
 * alarms under that code can be removed too.
 */
package com.obdeVik.reach_it.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.obdeVik.reach_it.R;

import java.util.Calendar;

public class TaskReminder {
    @Deprecated
    private static final int old_reminder_baseline = 100000;
    /**
     * This offset is added to taskId for every request code and notification id here, so task 5
     * uses 1005, or 100005 under the legacy offset.
     */
    private static final int reminder_baseline = 1000;
    private static final String reminder_channel_id = "task_reminder_id";
    private static final String reminder_channel_name = "Task Reminder";
    private static final String TAG = "TaskReminder";

    /**
     * The extras carry the task's id, name, channel name and fire time; targetCal is sent as epoch
     * milliseconds read from the same Calendar as the alarm time.
     */
    public static void setAlarm(Context context, Calendar targetCal, int taskId, String taskName){
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskName", taskName);
        intent.putExtra("channelName", reminder_channel_name);
        intent.putExtra("targetCal", targetCal.getTimeInMillis());

        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                taskId + reminder_baseline,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager == null)
            return;

        Log.i(TAG, "Set task alarm. Id: " + (taskId + reminder_baseline) + ", Time: " + targetCal.getTime());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                // With exact alarms allowed, setAlarmClock fires on time even in idle modes;
                // otherwise setAndAllowWhileIdle may fire late.
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(targetCal.getTimeInMillis(), pendingIntent), pendingIntent);
            } else {
                // exact alarms are not permitted, fall back to an inexact one
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), pendingIntent);
            }
        } else {
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(targetCal.getTimeInMillis(), pendingIntent), pendingIntent);
        }
    }

    public static void cancelAlarm(Context context, int taskId)
    {
        Log.i(TAG, "cancelAlarm: " + taskId);

        Intent intent = new Intent(context, AlarmReceiver.class);

        // FLAG_NO_CREATE yields null when nothing is pending, and extras are ignored in matching,
        // so this bare intent finds the alarm set by setAlarm for the same task.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                taskId + reminder_baseline,
                intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager == null)
            return;

        if (pendingIntent != null)
            alarmManager.cancel(pendingIntent);

        // also cancel alarms scheduled with the old request code
        pendingIntent = PendingIntent.getBroadcast(
                context,
                taskId + old_reminder_baseline,
                intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        if (pendingIntent != null)
            alarmManager.cancel(pendingIntent);
    }

    public void showNotification(Context context, Class<?> cls, int taskId, String taskName){
        Intent intent = new Intent(context, cls);

        // The content intent and the notification id share the task's request code, so a repeat
        // for the same task replaces its notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, taskId + reminder_baseline, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The task name serves as both title and expanded text; no priority is set, so on Android
        // 8 and later the channel's importance governs.
        Notification notification =
                new NotificationCompat.Builder(context, reminder_channel_id)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(taskName)
                        .setColor(ContextCompat.getColor(context, R.color.defaultTheme))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(taskName))
                        .build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Task reminders use a high-importance channel, unlike the default importance of habit
        // reminders.
        NotificationChannel channel = new NotificationChannel(reminder_channel_id, reminder_channel_name, NotificationManager.IMPORTANCE_HIGH);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);

        notificationManager.notify(taskId + reminder_baseline, notification);

    }
}

/*
 * Schedules, cancels and shows task reminders. setAlarm registers an alarm-clock broadcast to
 * AlarmReceiver that carries the task's id, name, channel name and target time, and cancelAlarm
 * looks up and cancels that broadcast. showNotification posts a high-importance notification that
 * opens a given activity when tapped. All three derive the same request code from the task id,
 * which ties an alarm, its cancellation and its notification to one task.
 */
package com.obdeVik.reach_it.Util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.obdeVik.reach_it.AlarmReceiver;
import com.obdeVik.reach_it.R;

import java.util.Calendar;

public class TaskReminder {
    private static final String reminder_channel_id = "task_reminder_id";
    private static final String reminder_channel_name = "Task Reminder";
    /**
     * Offset added to every task id to form the request codes and the notification id, e.g. task 7
     * uses 100007.
     */
    private static final int reminder_baseline = 100000;

    public static void setAlarm(Context context, Calendar targetCal, int taskId, String taskName) {
        int requestCode = taskId + reminder_baseline;

        // build intent to start private broadcast receiver
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskName", taskName);
        intent.putExtra("channelName", reminder_channel_name);
        intent.putExtra("targetCal", targetCal.getTimeInMillis());
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with this request code and target
        // and replaces its extras, so scheduling the same task again moves its single alarm
        // instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // setup and show notification via AlarmClock
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // The same PendingIntent serves as the alarm clock's show intent and as the operation
            // fired at targetCal's time.
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(targetCal.getTimeInMillis(), pendingIntent), pendingIntent);
        }
    }

    public static void cancelAlarm(Context context, int taskId) {
        int requestCode = taskId + reminder_baseline;

        Intent intent = new Intent(context, AlarmReceiver.class);
        // The intent carries no extras, and PendingIntent matching ignores extras, so it still
        // finds the one setAlarm made. FLAG_NO_CREATE returns null when no alarm was scheduled for
        // this task, and no new one is created.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_NO_CREATE);

        // check and cancel the alarm
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Unlike the other two methods, this is an instance method. Tapping the notification starts
     * cls with FLAG_ACTIVITY_CLEAR_TOP, which drops any activities above an existing instance of
     * it.
     */
    public void showNotification(Context context, Class<?> cls, int taskId, String taskDescription) {
        Intent intent = new Intent(context, cls);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        int requestCode = taskId + reminder_baseline;
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flag);

        Notification notification = new NotificationCompat.Builder(context, reminder_channel_id)
                .setSmallIcon(R.drawable.notification_icon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentTitle("Reminder")
                .setColor(ContextCompat.getColor(context, R.color.defaultTheme))
                .setSmallIcon(R.drawable.notification_icon)
                .setContentText(taskDescription)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(taskDescription))
                .build();

        // dismiss the notification once it is tapped
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Since android Oreo notification channel is needed.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android O and later the channel must exist before a notification is posted to it;
        // creating it again with the same id on later calls does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(reminder_channel_id, reminder_channel_name, importance);
            notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Using the request code as the notification id means a new reminder for the same task
        // replaces the previous one on screen.
        notificationManager.notify(requestCode, notification);
    }
}

/*
 * Schedules, cancels and shows a single daily motivational notification. setAlarm arms one
 * broadcast to AlarmReceiver, and cancelAlarm rebuilds a matching PendingIntent to remove it.
 * AlarmOn and AlarmOff enable or disable the receiver component itself, and showNotification posts
 * a random motivation text on the daily channel.
 */
package com.obdeVik.reach_it.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.obdeVik.reach_it.R;

import java.util.Calendar;
import java.util.Random;

public class NotificationScheduler {
    private static final String daily_notification_id = "daily";

    /**
     * Serves as the request code for both the broadcast and activity PendingIntents and as the
     * notification id, so each setAlarm replaces the previous alarm and each notification replaces
     * the last one.
     */
    private static final int notification_id = -5;

    public static void setAlarm(Context context, Calendar targetCal){



        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("channelName", daily_notification_id);

        // FLAG_UPDATE_CURRENT keeps any existing PendingIntent under this request code and swaps
        // in the new extras, so repeated calls never stack alarms.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                notification_id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager manager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        if (manager==null) return;

        // canScheduleExactAlarms exists only from Android 12, where exact alarms need user
        // permission; earlier versions schedule exactly without the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (manager.canScheduleExactAlarms()) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), pendingIntent);
            } else {
                // exact alarms are not permitted, fall back to an inexact one
                manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), pendingIntent);
            }
        } else {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), pendingIntent);
        }
    }


    public static void cancelAlarm(Context context){
        // Intent matching ignores extras, so this bare intent with the same receiver and request
        // code finds the alarm armed by setAlarm.
        Intent intent = new Intent(context, AlarmReceiver.class);


        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                notification_id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager manager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        if (manager != null && pendingIntent != null)
            manager.cancel(pendingIntent);
    }

    /**
     * A disabled receiver component gets no broadcasts at all, including those armed by habit and
     * task reminders that also target AlarmReceiver; DONT_KILL_APP leaves the running process
     * alive.
     */
    public static void AlarmOff(Context context){
        ComponentName receiver=new ComponentName(context, AlarmReceiver.class);
        PackageManager pm=context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    public static void AlarmOn(Context context){
        ComponentName receiver=new ComponentName(context, AlarmReceiver.class);
        PackageManager pm=context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public void showNotification(Context context, Class<?> cls){
        Intent intent = new Intent(context, cls);


        PendingIntent pendingIntent = PendingIntent.getActivity(context, notification_id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String[] motivationList = context.getResources().getStringArray(R.array.motivation_list);

        // Picks an index from 0 to 14, so motivation_list needs at least 15 entries, and any
        // entries beyond those are never shown.
        String motivationText = motivationList[new Random().nextInt(15)];

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Notification notification =
                new NotificationCompat.Builder(context, daily_notification_id)
                .setSmallIcon(R.drawable.notification_icon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentTitle(context.getString(R.string.morning_motivation))
                .setColor(ContextCompat.getColor(context, R.color.defaultTheme))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentText(motivationText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(motivationText))
                .build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // The channel must exist before notify on Android 8 and later; recreating a channel with
        // an existing id does not reset its importance.
        NotificationChannel channel = new NotificationChannel(daily_notification_id, "DAILY_NOTIFICATION", NotificationManager.IMPORTANCE_DEFAULT);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);

        notificationManager.notify(notification_id, notification);

    }
}

/*
 * Arms, cancels and shows the daily motivation notification, and turns the AlarmReceiver component
 * on or off. The alarm's broadcast carries the "daily" channelName, which AlarmReceiver routes to
 * showNotification and then re-arms, so the two classes together form a once-a-day loop. The alarm
 * PendingIntent, the tap PendingIntent and the posted notification all share one fixed id.
 */
package com.obdeVik.reach_it;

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

import java.util.Calendar;
import java.util.Random;

//A notification for motivation
public class NotificationScheduler {
    /**
     * Shared request code and notify id: scheduling again replaces the previous alarm, and each
     * new notification replaces the last one shown.
     */
    private static final int notification_id = -5;
    /**
     * Used both as the channelName extra that AlarmReceiver checks and as the notification channel
     * id.
     */
    private static final String daily_notification_id = "daily";


    public static void setAlarm(Context context, Calendar targetCal) {

        Intent intent = new Intent(context, AlarmReceiver.class);   //instantiate the intent to be ran on the alarm

        intent.putExtra("channelName", daily_notification_id);              //put the extra for the intent

        // Intent matching ignores extras, so with this request code there is one daily alarm
        // PendingIntent; FLAG_UPDATE_CURRENT reuses it with the new extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notification_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);                    //Pending Intent

        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        if (am != null) {
            // Fires once at the exact wall-clock time, waking the device and running even in Doze;
            // AlarmReceiver re-arms it.
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), pendingIntent); //set the alarm manager
        }
    }

    // cancels the particular notification
    public static void cancelAlarm(Context context) {

        Intent intent = new Intent(context, AlarmReceiver.class);
        // The intent lacks the extra but still matches the scheduled one, since extras are not
        // part of PendingIntent matching.
        PendingIntent sender = PendingIntent.getBroadcast(context, notification_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (am != null && sender != null) {
            am.cancel(sender);
        }
    }

    public static void AlarmOff(Context context){
        ComponentName bootReceiver = new ComponentName(context, AlarmReceiver.class);
        PackageManager pm = context.getPackageManager();

        // Disabling the component stops every broadcast to AlarmReceiver, including alarm
        // deliveries, not only boot; DONT_KILL_APP keeps the running process alive.
        pm.setComponentEnabledSetting(bootReceiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    public static void AlarmOn(Context context){
        ComponentName bootReceiver = new ComponentName(context, AlarmReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(bootReceiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void showNotification(Context context, Class<?> cls) {

        // prepare intent which is triggered if the notification is selected
        Intent intent = new Intent(context, cls);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notification_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String[] motivationList = context.getResources().getStringArray(R.array.motivation_list);
        String message;
        // Get a random motivational string from the first three entries
        Random random = new Random();
        // nextInt(3) yields 0 to 2, so only the first three strings are ever used and the array
        // needs at least three.
        int id = random.nextInt(3);
        message = motivationList[id];

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Notification notification = new NotificationCompat.Builder(context, daily_notification_id)
                .setSmallIcon(R.drawable.notification_icon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentTitle("Morning Motivation")
                .setColor(ContextCompat.getColor(context, R.color.defaultTheme))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT) //set as default or 0
                .setSmallIcon(R.drawable.notification_icon)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;                                 // Dismiss when tapped
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels are required from Android O; creating one with an existing id does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String name = "DAILY_NOTIFICATION";
            NotificationChannel notificationChannel = new NotificationChannel(daily_notification_id, name, importance);
            notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // broadcast notification
        notificationManager.notify(notification_id, notification);
    }
}

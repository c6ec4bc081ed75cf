/*
 * Schedules, cancels and sends the widget's daily refresh. setAlarmUpdateWidgetOnDayChanged sets a
 * one-shot alarm for the coming midnight that fires AlarmReceiver with the channel name
 * "update_widget_daily", and cancelAlarmUpdateWidgetOnDayChanged removes it through the same
 * request code. sendUpdateWidgetOnDayChangedBroadcast sends an update broadcast for every placed
 * HabitWidgetProvider instance, which resets the selected day to today and redraws them.
 */
package com.obdeVik.reach_it.widgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obdeVik.reach_it.notifications.AlarmReceiver;
import com.obdeVik.reach_it.utilities.Constants;

import java.util.Calendar;

public class WidgetUpdateManager {

    public static void setAlarmUpdateWidgetOnDayChanged(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("channelName", "update_widget_daily");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Constants.DAILY_UPDATE_WIDGET_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Tomorrow at 00:00:00 local time; milliseconds are kept from now, so a call at
        // 15:42:10.250 yields a trigger at 00:00:00.250 the next day.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without an alarm service nothing is scheduled.
        if(alarmManager == null) return;
        // From Android 12, without exact-alarm permission, an inexact alarm is set that may fire
        // some time after midnight; both paths still fire during Doze and fire only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&  !alarmManager.canScheduleExactAlarms())
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        else
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    public static void cancelAlarmUpdateWidgetOnDayChanged(Context context){
        Intent intent = new Intent(context, AlarmReceiver.class);
        // No channelName extra is set here, but pending intent matching ignores extras, so the
        // same component and request code find the alarm set above.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Constants.DAILY_UPDATE_WIDGET_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if(alarmManager!=null && pendingIntent!=null)
            alarmManager.cancel(pendingIntent);
    }

    public static void sendUpdateWidgetOnDayChangedBroadcast(Context context) {
        Intent updateWidgetIntent = new Intent(context, HabitWidgetProvider.class);
        updateWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Ids of every placed instance of this widget, so one broadcast refreshes them all.
        int[] ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, HabitWidgetProvider.class));
        updateWidgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(updateWidgetIntent);
    }
}

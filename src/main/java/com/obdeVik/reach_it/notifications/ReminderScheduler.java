/*
 * Turns a habit's reminders into alarms that broadcast to AlarmReceiver, and posts the
 * notification when one arrives. scheduleReminders asks HabitReminderTimeResolver for each
 * reminder's next fire time according to the habit's frequency type. It then wraps the habit
 * details in a broadcast PendingIntent keyed by the reminder id and passes both to setAlarm.
 * scheduleReminder does the same for a time the caller already computed, and cancelAlarms removes
 * alarms under both the current and the legacy request codes.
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
import com.obdeVik.reach_it.data.dto.HabitDetailsForReminder;
import com.obdeVik.reach_it.data.model.Reminder;
import com.obdeVik.reach_it.utilities.CustomDateFormat;
import com.obdeVik.reach_it.utilities.StringListConverter;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Random;

public class ReminderScheduler {
    /**
     * Alarms held under request code id times this value are still cancelled by cancelAlarms, e.g.
     * reminder id 7 is also looked up under 700.
     */
    @Deprecated
    private static final int old_reminder_multiplier = 100;
    private static final String reminder_channel_id = "id_reminder";
    /**
     * Sent to AlarmReceiver as the channelName extra, and used as the visible channel label in
     * showNotification.
     */
    private static final String reminder_channel_name = "Reminder";
    private static final String TAG = "ReminderScheduler";

    public static void scheduleReminders(Context context, HabitDetailsForReminder habitDetails,
                                         List<Reminder> reminders)
    {
        // An empty list schedules nothing; otherwise every reminder shares the habit's frequency
        // settings.
        if (reminders.isEmpty())
            return;

        // The start date and the clock are read once, so every reminder in the list is resolved
        // against the same moment.
        LocalDate createDate = CustomDateFormat.longToLocalDate(habitDetails.getStartDate());
        LocalDate currentDate = LocalDate.now();
        LocalTime currentTime = LocalTime.now();

        LocalDateTime nextAlarmTime;
        PendingIntent pendingIntent;

        for (Reminder reminder : reminders)
        {
            // Each case pairs a resolver with a PendingIntent builder; DAILY and DAYS_PER_PERIOD
            // share a resolver but attach different extras.
            switch (habitDetails.getFrequencyType()) {
                case DAILY:
                    nextAlarmTime = HabitReminderTimeResolver.getNextAlarmTimeForFrequencyDailyOrDaysPerPeriod
                            (createDate, reminder.getTime(), currentDate, currentTime);
                    pendingIntent = getPendingIntentForFrequencyDaily(context, nextAlarmTime,
                            habitDetails, reminder.getId());
                    break;
                case INTERVAL:
                    nextAlarmTime = HabitReminderTimeResolver.getNextAlarmTimeForFrequencyInterval
                            (createDate, reminder.getTime(), habitDetails.getInterval(), currentDate, currentTime);
                    pendingIntent = getPendingIntentForFrequencyInterval(context, nextAlarmTime,
                            habitDetails, reminder.getId());
                    break;
                case SPECIFIC_DAYS: {
                    // The days are parsed from their stored string on every pass; an empty list
                    // ends the whole method, leaving this and any later reminders unscheduled, and
                    // keeps the resolver's null result from reaching setAlarm.
                    List<Integer> specificDays = StringListConverter.StringToListInteger(habitDetails.getSpecificDays());
                    if (specificDays.isEmpty())
                        return;
                    nextAlarmTime = HabitReminderTimeResolver.getNextAlarmTimeForFrequencySpecific
                            (createDate, reminder.getTime(), specificDays, currentDate, currentTime);
                    pendingIntent = getPendingIntentForFrequencySpecificDays(context, nextAlarmTime,
                            habitDetails, reminder.getId());
                    break;
                }
                case DAYS_PER_PERIOD:
                    nextAlarmTime = HabitReminderTimeResolver.getNextAlarmTimeForFrequencyDailyOrDaysPerPeriod
                            (createDate, reminder.getTime(), currentDate, currentTime);
                    pendingIntent = getPendingIntentForFrequencyDaysPerPeriod(context, nextAlarmTime,
                            habitDetails, reminder.getId());
                    break;
                default:
                    // An unrecognised type also returns rather than continuing, so no later
                    // reminder in the list is scheduled.
                    Log.e(TAG, "Unknown frequency type: " + habitDetails.getFrequencyType());
                    return;
            }

            setAlarm(context, nextAlarmTime, pendingIntent);
        }
    }

    /**
     * Each id is looked up under two request codes, the id itself and the id times 100, and
     * cancelled wherever a pending alarm exists.
     */
    public static void cancelAlarms(Context context, List<Integer> reminderIds)
    {
        if (reminderIds.isEmpty())
            return;

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager == null) {
            Log.e(TAG, "Alarm service not available");
            return;
        }

        for (Integer id : reminderIds)
        {
            Intent intent = new Intent(context, AlarmReceiver.class);
            // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so nothing is
            // created just to be cancelled; extras are ignored in matching, so this bare intent
            // matches one built with reminder extras.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context,
                    id,
                    intent,
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

            if (pendingIntent != null)
                alarmManager.cancel(pendingIntent);

            // also cancel alarms scheduled with the old request code
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    id * old_reminder_multiplier,
                    intent,
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

            if (pendingIntent != null)
                alarmManager.cancel(pendingIntent);
        }
    }

    private static void setAlarm(Context context, LocalDateTime nextAlarmTime, PendingIntent pendingIntent)
    {
        final AlarmManager manager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        if (manager == null)
            return;

        // The local date-time is fixed to an instant using the device's current time zone at
        // scheduling time.
        long timeOfReminder = nextAlarmTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (manager.canScheduleExactAlarms()) {
                // setAlarmClock fires exactly even in idle modes and is shown to the user as an
                // upcoming alarm; the same broadcast PendingIntent also serves as its show intent.
                manager.setAlarmClock(new AlarmManager.AlarmClockInfo(timeOfReminder, pendingIntent), pendingIntent);
            } else {
                // exact alarms are not permitted, fall back to an inexact one
                manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeOfReminder, pendingIntent);
            }
        } else {
            manager.setAlarmClock(new AlarmManager.AlarmClockInfo(timeOfReminder, pendingIntent), pendingIntent);
        }

        Log.i(TAG, "Reminder set at: " + nextAlarmTime);
    }

    /**
     * Adds activeDays to the base extras; the request code is the reminder id, and
     * FLAG_UPDATE_CURRENT replaces the extras of any PendingIntent already held under it.
     */
    private static PendingIntent getPendingIntentForFrequencyDaily(Context context, LocalDateTime alarmTime,
                                                                   HabitDetailsForReminder habitDetails, int id)
    {
        Intent intent = getBaseReminderIntent(context, alarmTime, habitDetails, id);
        intent.putExtra("activeDays", habitDetails.getActiveDays());

        return PendingIntent.getBroadcast(
                context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Works like the daily builder but carries the habit's interval in place of activeDays.
     */
    private static PendingIntent getPendingIntentForFrequencyInterval(Context context, LocalDateTime alarmTime,
                                                                      HabitDetailsForReminder habitDetails, int id)
    {
        Intent intent = getBaseReminderIntent(context, alarmTime, habitDetails, id);
        intent.putExtra("interval", habitDetails.getInterval());

        return PendingIntent.getBroadcast(
                context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static PendingIntent getPendingIntentForFrequencySpecificDays(Context context, LocalDateTime alarmTime,
                                                                          HabitDetailsForReminder habitDetails, int id)
    {
        Intent intent = getBaseReminderIntent(context, alarmTime, habitDetails, id);
        // The specific days go out as the stored string, unparsed, unlike scheduleReminders, which
        // converts them to a list.
        intent.putExtra("specificDays", habitDetails.getSpecificDays());

        return PendingIntent.getBroadcast(
                context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static PendingIntent getPendingIntentForFrequencyDaysPerPeriod(Context context, LocalDateTime alarmTime,
                                                                           HabitDetailsForReminder habitDetails, int id)
    {
        // Days-per-period reminders carry only the base extras.
        Intent intent = getBaseReminderIntent(context, alarmTime, habitDetails, id);

        return PendingIntent.getBroadcast(
                context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Builds the extras every habit reminder shares, and sends the frequency type as its value
     * field. targetCal holds the fire time in epoch milliseconds, converted the same way as in
     * setAlarm, so it equals the scheduled instant.
     */
    private static Intent getBaseReminderIntent(Context context, LocalDateTime alarmTime,
                                                HabitDetailsForReminder habitDetails, int id)
    {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("habitId", habitDetails.getId());
        intent.putExtra("reminderId", id);
        intent.putExtra("habitName", habitDetails.getName());
        intent.putExtra("frequencyType", habitDetails.getFrequencyType().value);
        intent.putExtra("channelName", reminder_channel_name);

        long timeOfReminder = alarmTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

        intent.putExtra("targetCal", timeOfReminder);

        return intent;
    }

    /**
     * Schedules one reminder at a time the caller already chose, without consulting the resolver;
     * an unknown frequency type is dropped silently. It uses the same request code as
     * scheduleReminders, so either call replaces the other's alarm for that reminder.
     */
    public void scheduleReminder(Context context, HabitDetailsForReminder habitDetails,
                                 int reminderId, LocalDateTime alarmTime)
    {
        PendingIntent pendingIntent;

        switch (habitDetails.getFrequencyType()) {
            case DAILY:
                pendingIntent = getPendingIntentForFrequencyDaily(context, alarmTime, habitDetails, reminderId);
                break;
            case INTERVAL:
                pendingIntent = getPendingIntentForFrequencyInterval(context, alarmTime, habitDetails, reminderId);
                break;
            case SPECIFIC_DAYS:{
                pendingIntent = getPendingIntentForFrequencySpecificDays(context, alarmTime, habitDetails, reminderId);
                break;
            }
            case DAYS_PER_PERIOD:
                pendingIntent = getPendingIntentForFrequencyDaysPerPeriod(context, alarmTime, habitDetails, reminderId);
                break;
            default:
                return;
        }

        setAlarm(context, alarmTime, pendingIntent);
    }

    public void showNotification(Context context, Class<?> cls, int reminderId, String text)
    {
        Intent intent = new Intent(context, cls);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, reminderId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String[] motivationList = context.getResources().getStringArray(R.array.habit_reminder_text_list);

        // Picks an index from 0 to 19, so habit_reminder_text_list needs at least 20 entries.
        String motivationText = motivationList[new Random().nextInt(20)];

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Notification notification =
                new NotificationCompat.Builder(context, reminder_channel_id)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(text)
                        .setColor(ContextCompat.getColor(context, R.color.defaultTheme))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentText(motivationText)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(motivationText))
                        .build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // The channel must exist before notify on Android 8 and later; it pairs
        // reminder_channel_id with the label reminder_channel_name.
        NotificationChannel channel = new NotificationChannel(reminder_channel_id, reminder_channel_name, NotificationManager.IMPORTANCE_DEFAULT);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);

        // The notification id is the reminder id, so a repeat of the same reminder replaces its
        // earlier notification instead of stacking.
        notificationManager.notify(reminderId, notification);

    }
}

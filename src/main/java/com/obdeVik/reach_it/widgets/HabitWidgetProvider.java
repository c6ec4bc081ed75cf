/*
 * A home-screen widget that lists habits for a selected day, lets the user step that day forward
 * or back, and changes a habit's status from the list. The selected day is stored as a long under
 * "selected_date" in the "WIDGET_DATE" preferences: onReceive moves it on next/previous clicks,
 * resets it to today on an update broadcast, then calls onUpdate to rebuild the views. onUpdate
 * draws either the habit list, fed by HabitWidgetService, or a purchase prompt, depending on a
 * stored premium flag. Item clicks come back as ACTION_UPDATE_HABIT broadcasts, whose status
 * writes run through DateStatusDao on a background thread before the list is told to reload.
 */
package com.obdeVik.reach_it.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.data.dao.DateStatusDao;
import com.obdeVik.reach_it.data.model.DateStatus;
import com.obdeVik.reach_it.ui.PurchaseActivity;
import com.obdeVik.reach_it.utilities.CustomDateFormat;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HabitWidgetProvider extends AppWidgetProvider {
    private static final String TAG = "HabitWidgetProvider";
    /**
     * Action set on the list item template in onUpdate; such broadcasts carry
     * WIDGET_HABIT_UPDATE_TYPE with INC, DEC or CHECK, and any other value leaves the status
     * untouched.
     */
    public static final String ACTION_UPDATE_HABIT = "com.obdeVik.reach_it.habitwidget.UPDATE_ITEM";
    private static final String ACTION_UPDATE_CLICK_NEXT = "action.UPDATE_CLICK_NEXT";
    private static final String ACTION_UPDATE_CLICK_PREVIOUS = "action.UPDATE_CLICK_PREVIOUS";
    public static final String WIDGET_HABIT_UPDATE_TYPE = "WIDGET_HABIT_UPDATE_TYPE";
    public static final String WIDGET_HABIT_ID = "WIDGET_HABIT_ID";
    public static final String INC = "INC";
    public static final String DEC = "DEC";
    public static final String CHECK = "CHECK";
    /**
     * Reassigned inside each background task before use, so it carries nothing from one broadcast
     * to the next.
     */
    private DateStatusDao statusDao;
    /**
     * Static because the system makes a new provider instance for each broadcast; with one thread,
     * tasks queued by quick successive taps run in the order they arrived.
     */
    private static final ExecutorService HABIT_EXECUTOR = Executors.newSingleThreadExecutor();


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "On receive");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());

        SharedPreferences widgetDateSp = context.getSharedPreferences("WIDGET_DATE", Context.MODE_PRIVATE);
        // Falls back to today when no day was ever stored; the background tasks below use this
        // captured value rather than reading the preference again.
        long widgetDate = widgetDateSp.getLong("selected_date", CustomDateFormat.localDateToLong(LocalDate.now()));
        SharedPreferences.Editor editor = widgetDateSp.edit();

        if (ACTION_UPDATE_CLICK_NEXT.equals(intent.getAction())) {
            // Converts to LocalDate, adds one day and stores it back; apply updates the in-memory
            // preferences at once, so the read in onUpdate already sees the new day.
            editor.putLong("selected_date", CustomDateFormat.localDateToLong(CustomDateFormat.longToLocalDate(widgetDate).plusDays(1))).apply();
            // Makes the list factory reload its rows for the new day, while onUpdate redraws the
            // header date text.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(thisWidget), R.id.appwidget_list);
            onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(thisWidget));

        }else if(ACTION_UPDATE_CLICK_PREVIOUS.equals(intent.getAction())){
            editor.putLong("selected_date", CustomDateFormat.localDateToLong(CustomDateFormat.longToLocalDate(widgetDate).minusDays(1))).apply();
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(thisWidget), R.id.appwidget_list);
            onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(thisWidget));

        } else if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            Log.i(TAG, "Action app widget update");
            // Any update broadcast, including the daily midnight one, snaps the selected day back
            // to today, so browsing another day lasts only until the next update.
            if(!CustomDateFormat.longToLocalDate(widgetDate).isEqual(LocalDate.now()))
                editor.putLong("selected_date", CustomDateFormat.localDateToLong(LocalDate.now())).apply();
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(thisWidget), R.id.appwidget_list);
            onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(thisWidget));

        } else if(ACTION_UPDATE_HABIT.equals(intent.getAction())){
            // Database reads and writes must stay off the main thread, so each habit action runs
            // on HABIT_EXECUTOR, one after another.
            String updateType = intent.getStringExtra(WIDGET_HABIT_UPDATE_TYPE);
            // A missing habit id extra reads as 0.
            int habitId = intent.getIntExtra(WIDGET_HABIT_ID, 0);
            if(CHECK.equals(updateType)){
                Log.i(TAG, "CHECK");
                HABIT_EXECUTOR.execute(()-> {
                    statusDao = AppDatabase.getInstance(context).dateStatusDao();
                    // Loads every status row for the selected day; getHabitDateStatus then picks
                    // out this habit's value.
                    List<DateStatus> dateStatusesByDate = statusDao.currentDateStatuses(widgetDate);
                    // A habit with no row reads as 0, so its first CHECK marks it done; a count
                    // such as 3 is not 1, so CHECK sets it to 1, not 0.
                    int prevStatus = getHabitDateStatus(habitId, dateStatusesByDate);
                    // Toggle between done (1) and not done (0)
                    DateStatus status = new DateStatus(widgetDate, habitId, (prevStatus == 1 ? 0 : 1));
                    statusDao.upsert(status);
                    // Only the list data is refreshed here; the header date is unchanged by a
                    // status edit.
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(thisWidget), R.id.appwidget_list);
                });
            } else if(INC.equals(updateType)){
                Log.i(TAG, "INC");
                HABIT_EXECUTOR.execute(() -> {
                    statusDao = AppDatabase.getInstance(context).dateStatusDao();
                    List<DateStatus> dateStatusesByDate = statusDao.currentDateStatuses(widgetDate);
                    int prevStatus = getHabitDateStatus(habitId, dateStatusesByDate);
                    // A negative value is treated as 0 before incrementing: -1 becomes 1, 2
                    // becomes 3.
                    prevStatus = (prevStatus<0) ? 0 : prevStatus;
                    prevStatus++;
                    DateStatus status = new DateStatus(widgetDate, habitId, prevStatus);
                    statusDao.upsert(status);
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(thisWidget), R.id.appwidget_list);
                });

            } else if(DEC.equals(updateType)){
                Log.i(TAG, "DEC");
                HABIT_EXECUTOR.execute(() -> {
                    statusDao = AppDatabase.getInstance(context).dateStatusDao();
                    List<DateStatus> dateStatusesByDate = statusDao.currentDateStatuses(widgetDate);
                    int prevStatus = getHabitDateStatus(habitId, dateStatusesByDate);
                    // Decrement floors at 0: 3 becomes 2, while 0 or any negative value stays at
                    // 0.
                    prevStatus = (prevStatus<=0) ? 0 : prevStatus-1;
                    DateStatus status = new DateStatus(widgetDate, habitId, prevStatus);
                    statusDao.upsert(status);
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(thisWidget), R.id.appwidget_list);
                });

            }
        }

        // The base class routes standard widget broadcasts to onUpdate, onEnabled and onDisabled,
        // so an update broadcast carrying widget ids runs onUpdate again after the explicit call
        // above; the custom actions pass through it with no effect.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d("Widget", "Widget on update");
        for (int appWidgetId : appWidgetIds) {
            // The premium flag is re-read for each widget id, but the same value applies to every
            // widget in one pass.
            SharedPreferences preferences = context.getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE);
            boolean premiumFlag = preferences.getBoolean("premium_flag", false);
            if(premiumFlag) {
                Intent intent = new Intent(context, HabitWidgetService.class);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Putting the intent's own URI into its data makes each widget's service intent
                // distinct, since intents differing only in extras compare equal and would share
                // one list factory.
                intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.habit_widget_layout);
                SharedPreferences widgetDateSp = context.getSharedPreferences("WIDGET_DATE", Context.MODE_PRIVATE);
                views.setRemoteAdapter(R.id.appwidget_list, intent);
                // Header shows the stored selected day, or today when none is stored.
                views.setTextViewText(R.id.appwidget_date, CustomDateFormat.localDateToFormattedString(context, CustomDateFormat.longToLocalDate(widgetDateSp.getLong("selected_date", CustomDateFormat.localDateToLong(LocalDate.now())))));
                // The empty view is shown in place of the list whenever the adapter reports no
                // rows.
                views.setEmptyView(R.id.appwidget_list, R.id.empty_view);
                views.setOnClickPendingIntent(R.id.appwidget_next_date, getPendingSelfIntent(context, ACTION_UPDATE_CLICK_NEXT));
                views.setOnClickPendingIntent(R.id.appwidget_previous_date, getPendingSelfIntent(context, ACTION_UPDATE_CLICK_PREVIOUS));

                //Template intent for clicks on the list items.
                Intent refreshIntent = new Intent(context, HabitWidgetProvider.class);
                refreshIntent.setAction(ACTION_UPDATE_HABIT);
                refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

                PendingIntent refreshPendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Android 12 the template must be mutable so each list item's fill-in
                    // intent can add its update type and habit id; before that, pending intents
                    // are mutable by default.
                    refreshPendingIntent = PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    refreshPendingIntent = PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                views.setPendingIntentTemplate(R.id.appwidget_list, refreshPendingIntent);

                appWidgetManager.updateAppWidget(appWidgetId, views);
            } else {
                // Without the premium flag the list is replaced by a single button that opens
                // PurchaseActivity.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.get_premium_widget_layout);
                Intent purchaseIntent = new Intent(context, PurchaseActivity.class);
                PendingIntent purchasePendingIntent = PendingIntent.getActivity(context, 0, purchaseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.btn_get_premium, purchasePendingIntent);
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }




    /**
     * Runs when the first widget instance is placed, asking the list of every instance to reload
     * its data.
     */
    @Override
    public void onEnabled(Context context) {
        Log.d("Widget", "Widget enabled");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass())), R.id.appwidget_list);
    }

    @Override
    public void onDisabled(Context context) {
        Log.d("Widget", "Widget disabled");
    }

    /**
     * Builds a broadcast back to this provider with the given action; both date buttons use
     * request code 0 but stay distinct because their actions differ, and they need no fill-in, so
     * they are immutable.
     */
    private PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * Linear scan returning the first row for the habit; a habit with no row for the day gives 0,
     * the same as a stored 0.
     */
    private int getHabitDateStatus(int habitID, List<DateStatus> list){

        for(DateStatus ds : list){
            if(ds.getHabitId() == habitID)
                return ds.getStatus();
        }
        return 0;
    }
}

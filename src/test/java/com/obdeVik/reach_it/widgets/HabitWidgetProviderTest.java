/*
 * Drives the home-screen habit widget under Robolectric. A shadow widget manager builds the
 * provider's views, and clicks or hand-sent broadcasts stand in for the user's taps. Results are
 * read back from the views, the started-activity queue, the alarm shadow and Room. Premium is
 * switched on by writing the flag before the widget is created. Database work goes through onDb on
 * the app's write executor, and the provider's own writes are awaited by polling rather than
 * assumed finished once the main looper idles.
 */
package com.obdeVik.reach_it.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.data.model.DateStatus;
import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.ui.PurchaseActivity;
import com.obdeVik.reach_it.utilities.CustomDateFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class HabitWidgetProviderTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own application and
     * widget-manager shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void freeVersionShowsGetPremiumWhichOpensThePurchaseScreen() {
        // No premium flag is written here, so the widget is built in its free state.
        int widgetId = widgets.createWidget(HabitWidgetProvider.class, R.layout.habit_widget_layout);

        View getPremium = widgets.getViewFor(widgetId).findViewById(R.id.btn_get_premium);
        getPremium.performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withPremiumTheListShowsTodaysHabitsAndARowCheckIsSaved() throws Exception {
        // The flag goes in before createWidget so that the first layout of the widget already sees
        // premium.
        app.getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE).edit().putBoolean("premium_flag", true).apply();
        AppDatabase db = AppDatabase.getInstance(app);
        long today = CustomDateFormat.localDateToLong(LocalDate.now());
        // runBlocking bridges to the suspend insert, on the executor. The returned row id is a
        // Long and is narrowed to int for the intent extra.
        int habitId = onDb(() -> BuildersKt.<Long>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> db.habitDao().insert(new Habit("Drink water", 0, today), continuation))).intValue();

        int widgetId = widgets.createWidget(HabitWidgetProvider.class, R.layout.habit_widget_layout);
        assertNotNull(widgets.getViewFor(widgetId).findViewById(R.id.appwidget_list));

        // The list's rows come from HabitWidgetService, as the launcher asks for them.
        Intent adapterIntent = new Intent(app, HabitWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // setupService creates the service, and onGetViewFactory returns the factory a launcher
        // would use to fill the list.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(HabitWidgetService.class).onGetViewFactory(adapterIntent);
        rows.onCreate();
        // Loading runs on the database executor, off the test's main thread, where Room refuses
        // queries by default.
        onDb(() -> { rows.onDataSetChanged(); return null; });
        assertEquals(1, rows.getCount());
        // apply inflates the row's RemoteViews into a real view, so its text can be read.
        View row = rows.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("Drink water", ((TextView) row.findViewById(R.id.tv_habit_name)).getText().toString());

        // A tap on the row's check: its fill-in merged into the list's template reaches the provider.
        app.sendBroadcast(new Intent(app, HabitWidgetProvider.class).setAction(HabitWidgetProvider.ACTION_UPDATE_HABIT)
                .putExtra(HabitWidgetProvider.WIDGET_HABIT_UPDATE_TYPE, HabitWidgetProvider.CHECK)
                .putExtra(HabitWidgetProvider.WIDGET_HABIT_ID, habitId));
        // Idling the main looper delivers the broadcast to the provider.
        shadowOf(Looper.getMainLooper()).idle();
        List<DateStatus> saved = Collections.emptyList();
        // Polls up to 100 times, 50 ms apart, so for about 5 s, until the provider's write shows
        // up.
        for (int i = 0; i < 100 && saved.isEmpty(); i++) {
            Thread.sleep(50);
            saved = onDb(() -> db.dateStatusDao().currentDateStatuses(today));
        }
        assertEquals(1, saved.size());
        assertEquals(habitId, saved.get(0).getHabitId());
        assertEquals(1, saved.get(0).getStatus());
    }

    @Test
    public void plusAndMinusCountTheDayAndNeverGoBelowZero() throws Exception {
        long today = CustomDateFormat.localDateToLong(LocalDate.now());
        AppDatabase db = AppDatabase.getInstance(app);
        int habitId = onDb(() -> BuildersKt.<Long>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> db.habitDao().insert(new Habit("Push-ups", 1, today), continuation))).intValue();

        // The day's count traces 0 to 1, then 2, then 1, then 0; the last DEC at 0 must leave it
        // at 0.
        assertEquals(1, tap(habitId, HabitWidgetProvider.INC, 1));
        assertEquals(2, tap(habitId, HabitWidgetProvider.INC, 2));
        assertEquals(1, tap(habitId, HabitWidgetProvider.DEC, 1));
        assertEquals(0, tap(habitId, HabitWidgetProvider.DEC, 0));
        assertEquals(0, tap(habitId, HabitWidgetProvider.DEC, 0));
    }

    // A row button's broadcast to the provider; returns the day's stored count once it is the expected one.
    private int tap(int habitId, String button, int expected) throws Exception {
        app.sendBroadcast(new Intent(app, HabitWidgetProvider.class).setAction(HabitWidgetProvider.ACTION_UPDATE_HABIT)
                .putExtra(HabitWidgetProvider.WIDGET_HABIT_UPDATE_TYPE, button)
                .putExtra(HabitWidgetProvider.WIDGET_HABIT_ID, habitId));
        shadowOf(Looper.getMainLooper()).idle();
        long today = CustomDateFormat.localDateToLong(LocalDate.now());
        // -99 marks that no status row exists yet for today.
        int status = -99;
        // A tap that leaves the count as it was is given the same time before the count is read.
        for (int i = 0; i < 100 && (status != expected || i < 5); i++) {
            Thread.sleep(20);
            List<DateStatus> saved = onDb(() -> AppDatabase.getInstance(app).dateStatusDao().currentDateStatuses(today));
            // Only the first row is read, as each test stores one habit.
            status = saved.isEmpty() ? -99 : saved.get(0).getStatus();
        }
        // The last value read is returned even when it never matched, so the caller's assert shows
        // the actual count.
        return status;
    }

    @Test
    public void arrowsChangeTheDayAndTheMidnightAlarmBringsTheWidgetBackToToday() {
        app.getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE).edit().putBoolean("premium_flag", true).apply();
        int widgetId = widgets.createWidget(HabitWidgetProvider.class, R.layout.habit_widget_layout);

        // The next-date arrow should move the shown day forward by one.
        widgets.getViewFor(widgetId).findViewById(R.id.appwidget_next_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CustomDateFormat.localDateToFormattedString(app, LocalDate.now().plusDays(1)), shownDate(widgetId));

        // The list's factory arms the midnight alarm; AlarmReceiver then sends the provider its update.
        WidgetUpdateManager.setAlarmUpdateWidgetOnDayChanged(app);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ScheduledAlarm midnight = null;
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Alarms are matched by the channelName extra of their saved intent; if several match,
            // the last one wins. If none match, midnight stays null and the next line fails.
            if ("update_widget_daily".equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("channelName"))) midnight = alarm;
        }
        // Expects the start of tomorrow in the default zone; both sides are cut to whole seconds
        // before comparing.
        assertEquals(LocalDate.now().plusDays(1).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() / 1000,
                midnight.getTriggerAtMs() / 1000);
        // Firing sends the alarm's PendingIntent, and idling the looper delivers it.
        alarms.fireAlarm(midnight);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CustomDateFormat.localDateToFormattedString(app, LocalDate.now()), shownDate(widgetId));
    }

    private String shownDate(int widgetId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.appwidget_date)).getText().toString();
    }

    @After
    public void closeDatabase() {
        AppDatabase.destroyInstance();
    }

    private static <T> T onDb(Callable<T> job) throws Exception {
        // Blocks until the job finishes; a failure comes back wrapped in ExecutionException and
        // fails the test.
        return AppDatabase.databaseWriteExecutor.submit(job).get();
    }
}

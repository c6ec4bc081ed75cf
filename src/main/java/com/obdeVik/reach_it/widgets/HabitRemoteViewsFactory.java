/*
 * Builds the rows of the habit home-screen widget list for one selected date. onCreate sets up the
 * habit repository and schedules the day-change alarm that onDestroy cancels. onDataSetChanged
 * reads the selected date from the WIDGET_DATE preferences, defaulting to today, and reduces each
 * active habit to its single status on that date; getCount and getViewAt then read that list and
 * the isToday flag, so they depend on onDataSetChanged having run. Each row shows name, frequency,
 * icon and either a check state or a count, with fill-in intents that tell the click handler which
 * habit to check, increment or decrement.
 */
package com.obdeVik.reach_it.widgets;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.data.dao.HabitDao;
import com.obdeVik.reach_it.data.dto.FrequencyInfo;
import com.obdeVik.reach_it.data.dto.HabitDateStatuses;
import com.obdeVik.reach_it.data.dto.HabitsCurrentDateStatus;
import com.obdeVik.reach_it.data.model.DateStatus;
import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.data.repositories.HabitRepository;
import com.obdeVik.reach_it.utilities.Constants;
import com.obdeVik.reach_it.utilities.CustomDateFormat;
import com.obdeVik.reach_it.utilities.HabitTextFormatter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class HabitRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private final Context mContext;
    private final int mAppWidgetId;
    /**
     * One entry per active habit with its status on the selected date; rebuilt from scratch on
     * every data change.
     */
    private List<HabitsCurrentDateStatus> currentHabitsAndDateStatus;
    /**
     * True when the selected date is today or earlier; false for future dates, whose rows render
     * locked.
     */
    private boolean isToday;
    private HabitRepository habitRepository;

    public HabitRemoteViewsFactory(Context context, Intent intent) {
        mContext = context;
        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
        Log.d("WidgetService", "on create");
        AppDatabase db = AppDatabase.getInstance(mContext);
        HabitDao habitDao = db.habitDao();
        habitRepository = new HabitRepository(habitDao);
        WidgetUpdateManager.setAlarmUpdateWidgetOnDayChanged(mContext);
    }

    @Override
    public void onDataSetChanged() {
        Log.d("WidgetService", "on data set changed");
        SharedPreferences sharedPref = mContext.getSharedPreferences(
                "WIDGET_DATE", Context.MODE_PRIVATE);

        // The date is stored in the same long encoding CustomDateFormat uses; without a saved
        // value the current day is used.
        long selectedDateAsLong = sharedPref.getLong("selected_date", CustomDateFormat.localDateToLong(LocalDate.now()));
        LocalDate selectedDate = CustomDateFormat.longToLocalDate(selectedDateAsLong);

        List<HabitDateStatuses> currentHabits = habitRepository.getActiveHabitsWithDateStatusesOnDate(selectedDate);
        // Example: if the saved date is tomorrow, isAfter is true, isToday becomes false and every
        // row shows the lock icon.
        isToday = !selectedDate.isAfter(LocalDate.now());
        currentHabitsAndDateStatus = new ArrayList<>();

        for (HabitDateStatuses d : currentHabits) {
            // Picks the status recorded for exactly the selected date by comparing the long
            // values; a habit with no record that day gets 0, the neutral state.
            Integer status = d.getDateStatuses()
                    .stream()
                    .filter(h -> h.getDate() == selectedDateAsLong)
                    .map(DateStatus::getStatus)
                    .findFirst()
                    .orElse(0);

            HabitsCurrentDateStatus currentHabitsStatus = new HabitsCurrentDateStatus(d.getHabit(), status);
            currentHabitsAndDateStatus.add(currentHabitsStatus);
        }
        getViewAt(0);
    }

    @Override
    public void onDestroy() {
        Log.d("WidgetService", "On destroy");
        WidgetUpdateManager.cancelAlarmUpdateWidgetOnDayChanged(mContext);
    }

    @Override
    public int getCount() {
        return currentHabitsAndDateStatus.size();
    }

    @Override
    public RemoteViews getViewAt(int pos) {
        // Positions past the end get the loading view; returning null there lets the host use its
        // default loading view.
        if (pos >= getCount()) {
            return getLoadingView();
        }

        RemoteViews habitView = new RemoteViews(mContext.getPackageName(), R.layout.habit_widget_item);
        HabitsCurrentDateStatus habitsCurrentDateStatus = currentHabitsAndDateStatus.get(pos);

        Habit habit = habitsCurrentDateStatus.habit;
        Integer currStatus = habitsCurrentDateStatus.status;

        habitView.setTextViewText(R.id.tv_habit_name, habit.getName());

        FrequencyInfo fi = new FrequencyInfo(habit);
        String freqText = HabitTextFormatter.getFrequencyTextForCard(fi, mContext);
        habitView.setTextViewText(R.id.habit_frequency, freqText);

        // A habit without an icon name falls back to the water drawable with a fixed blue tint;
        // otherwise the icon is looked up by name and tinted with the stored color, which
        // Color.parseColor rejects with an exception if it cannot parse it.
        if (habit.getIconName().isEmpty()) {
            Resources res = mContext.getResources();
            int drawableResId = res.getIdentifier(
                    res.getResourceEntryName(R.drawable.ic_habit_water), "drawable", mContext.getPackageName());
            habitView.setImageViewResource(R.id.habit_icon, drawableResId);
            habitView.setInt(R.id.habit_icon, "setColorFilter", Color.parseColor("#2177FA"));
        } else {
            habitView.setImageViewResource(R.id.habit_icon, mContext.getResources().getIdentifier(habit.getIconName(), "drawable", mContext.getPackageName()));
            habitView.setInt(R.id.habit_icon, "setColorFilter", Color.parseColor(habit.getIconColor()));
        }

        //handle current date status
        if (!isToday) {
            // Future dates: the row shows a lock, no check click intent is set and the plus and
            // minus buttons are hidden.
            habitView.setViewVisibility(R.id.habit_check, VISIBLE);
            habitView.setViewVisibility(R.id.habit_progress, INVISIBLE);
            habitView.setViewVisibility(R.id.iv_plus, GONE);
            habitView.setViewVisibility(R.id.iv_minus, GONE);

            habitView.setImageViewResource(R.id.habit_check, R.drawable.ic_baseline_lock_24);
        } else if (habit.getType() == 0) {
            // Set up fillInIntent for clickable views
            Intent fillInIntent = new Intent();
            // For check-type habits (type 0) a tap on the check image sends CHECK with this
            // habit's id.
            fillInIntent.putExtra("WIDGET_HABIT_UPDATE_TYPE", "CHECK");
            fillInIntent.putExtra("WIDGET_HABIT_ID", habit.getId());
            habitView.setOnClickFillInIntent(R.id.habit_check, fillInIntent);

            habitView.setViewVisibility(R.id.habit_check, VISIBLE);
            habitView.setViewVisibility(R.id.habit_progress, INVISIBLE);
            habitView.setViewVisibility(R.id.iv_plus, GONE);
            habitView.setViewVisibility(R.id.iv_minus, GONE);

            // Null and 0 both mean nothing recorded; a status matching none of the known constants
            // keeps the image from the layout.
            if (currStatus == null || currStatus == 0) {
                habitView.setImageViewResource(R.id.habit_check, R.drawable.date_status_neutral);
            } else if (currStatus == Constants.STATUS_SUCCESS) {
                habitView.setImageViewResource(R.id.habit_check, R.drawable.date_status_success);
            } else if (currStatus == Constants.STATUS_FAIL) {
                habitView.setImageViewResource(R.id.habit_check, R.drawable.date_status_fail);
            } else if (currStatus == Constants.STATUS_SKIP) {
                habitView.setImageViewResource(R.id.habit_check, R.drawable.date_status_skip);
            }

        } else {
            // Any other type is a counter: the status holds the count so far, and plus and minus
            // stay visible.
            habitView.setViewVisibility(R.id.iv_plus, VISIBLE);
            habitView.setViewVisibility(R.id.iv_minus, VISIBLE);

            Integer currValue = currStatus == null ? 0 : currStatus;

            // Reaching the target counts as success, for example 8 with target 8; below it, a
            // value equal to the fail or skip constant is shown as that state, and any other value
            // as progress text such as 3/8.
            if (currValue >= habit.getTarget()) {
                habitView.setViewVisibility(R.id.habit_progress, INVISIBLE);
                habitView.setViewVisibility(R.id.habit_check, VISIBLE);
                habitView.setImageViewResource(R.id.habit_check, R.drawable.date_status_success);
            } else {
                if (currValue == Constants.STATUS_FAIL) {
                    habitView.setViewVisibility(R.id.habit_progress, INVISIBLE);
                    habitView.setViewVisibility(R.id.habit_check, VISIBLE);
                    habitView.setImageViewResource(R.id.habit_check, R.drawable.date_status_fail);
                } else if (currValue == Constants.STATUS_SKIP) {
                    habitView.setViewVisibility(R.id.habit_progress, INVISIBLE);
                    habitView.setViewVisibility(R.id.habit_check, VISIBLE);
                    habitView.setImageViewResource(R.id.habit_check, R.drawable.date_status_skip);
                } else {
                    habitView.setViewVisibility(R.id.habit_check, INVISIBLE);
                    habitView.setViewVisibility(R.id.habit_progress, VISIBLE);
                    habitView.setTextViewText(R.id.habit_progress, currValue + "/" + habit.getTarget());
                }
            }
        }

        // The increment and decrement intents are attached on every row, but they can only be
        // tapped where the plus and minus views are visible, that is, counter habits on dates that
        // are not in the future.
        Intent fillInIntentPlus = new Intent();
        fillInIntentPlus.putExtra("WIDGET_HABIT_UPDATE_TYPE", "INC");
        fillInIntentPlus.putExtra("WIDGET_HABIT_ID", habit.getId());
        habitView.setOnClickFillInIntent(R.id.iv_plus, fillInIntentPlus);

        Intent fillInIntentMinus = new Intent();
        fillInIntentMinus.putExtra("WIDGET_HABIT_UPDATE_TYPE", "DEC");
        fillInIntentMinus.putExtra("WIDGET_HABIT_ID", habit.getId());
        habitView.setOnClickFillInIntent(R.id.iv_minus, fillInIntentMinus);
        return habitView;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the single habit_widget_item layout.
        return 1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}

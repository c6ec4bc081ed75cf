/*
 * Tells every placed habit widget that its list data changed, so the list's RemoteViewsFactory
 * reloads through onDataSetChanged.
 */
package com.obdeVik.reach_it.utilities;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.widgets.HabitWidgetProvider;

public class WidgetUtil {
    public static void updateAppWidget(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // The IDs cover all instances of HabitWidgetProvider; with no widget placed the array is
        // empty.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                new ComponentName(context, HabitWidgetProvider.class));
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.appwidget_list);
        Log.d("Widget", "Notify app widget from " + context.getPackageName());
    }
}

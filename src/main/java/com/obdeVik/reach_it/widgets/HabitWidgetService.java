/*
 * Supplies the widget list's adapter by creating a HabitRemoteViewsFactory from the application
 * context and the intent set in onUpdate.
 */
package com.obdeVik.reach_it.widgets;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class HabitWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new HabitRemoteViewsFactory(this.getApplicationContext(), intent);
    }


}

package com.obdeVik.reach_it.ui.habits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.habits.addedit.HabitIconActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HabitIconActivityTest {

    @Test
    public void returnsThePickedIconAndColour() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HabitIconActivity.class)
                .putExtra("iconName", "ic_habit_water").putExtra("iconColor", "#2177FA");
        HabitIconActivity activity = Robolectric.buildActivity(HabitIconActivity.class, intent).setup().get();

        GridView grid = activity.findViewById(R.id.icon_grid);
        grid.performItemClick(null, 2, 0);
        activity.findViewById(R.id.color3).performClick();
        activity.findViewById(R.id.tv_done).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        int third = (Integer) grid.getAdapter().getItem(2);
        assertEquals(activity.getResources().getResourceEntryName(third), shadow.getResultIntent().getStringExtra("iconName"));
        assertEquals("#EB59FF", shadow.getResultIntent().getStringExtra("iconColor"));
    }
}

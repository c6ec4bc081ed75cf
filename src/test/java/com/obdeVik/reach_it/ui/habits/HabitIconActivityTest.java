/*
 * Checks the round trip between the habit form and the icon picker. A new habit's form starts the
 * picker, passing its current icon. The picker returns the chosen icon and colour, and the form's
 * view model takes them up. The result is carried back to the form by hand between the two
 * activities.
 */
package com.obdeVik.reach_it.ui.habits;

import static com.obdeVik.reach_it.ui.habits.HabitScreens.click;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.openAddEdit;
import static com.obdeVik.reach_it.ui.habits.HabitScreens.pick;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.ui.habits.addedit.AddEditHabitActivity;
import com.obdeVik.reach_it.ui.habits.addedit.AddEditHabitUiState;
import com.obdeVik.reach_it.ui.habits.addedit.HabitIconActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HabitIconActivityTest {

    @After
    public void tearDown() {
        AppDatabase.destroyInstance();
    }

    @Test
    public void returnsThePickedIconAndColourToTheHabitForm() {
        // Passing 0 opens the form for a new habit, because openAddEdit leaves out the HABIT_ID
        // extra.
        AddEditHabitActivity form = openAddEdit(0);
        click(form, R.id.icon_frame);
        Intent request = shadowOf(form).getNextStartedActivity();
        // A new habit starts with the water icon, and the form hands it to the picker under
        // "iconName".
        assertEquals("ic_habit_water", request.getStringExtra("iconName"));

        // The picker is built from the very intent the form started, so it sees the same extras.
        HabitIconActivity icons = Robolectric.buildActivity(HabitIconActivity.class, request).setup().get();
        GridView grid = icons.findViewById(R.id.icon_grid);
        pick(grid, 2);
        click(icons, R.id.color3);
        click(icons, R.id.tv_done);

        ShadowActivity shadow = shadowOf(icons);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picker's result is delivered to the form with the original request. Idling then lets
        // the form's view model update before the state is read.
        shadowOf(form).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        AddEditHabitUiState state = form.addEditHabitViewModel.getUiState().getValue();
        // The expected name is derived from what the grid shows at position 2, an Integer drawable
        // id, rather than written out.
        assertEquals(icons.getResources().getResourceEntryName((Integer) grid.getAdapter().getItem(2)), state.getIconName());
        assertEquals("#EB59FF", state.getIconColor());
    }
}

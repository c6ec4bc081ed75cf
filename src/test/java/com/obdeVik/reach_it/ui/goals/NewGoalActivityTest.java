/*
 * Drives the new-goal screen the way a user would and checks the rows that a save writes. The
 * first test picks an icon and colour in the icon screen and passes that result back by hand. It
 * then adds a task, links the existing habit, sets a numeric target and saves. The second test
 * fills the free limit of five goals first and checks that saving a sixth opens the premium prompt
 * and writes nothing.
 */
package com.obdeVik.reach_it.ui.goals;

import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.click;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.goal;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.habit;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.query;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.settle;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.PurchaseActivity;
import com.obdeVik.reach_it.ui.goals.addedit.GoalIconActivity;
import com.obdeVik.reach_it.ui.goals.addedit.NewGoalActivity;
import com.obdeVik.reach_it.utilities.GoalTargetType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NewGoalActivityTest {
    @After
    public void tearDown() {
        GoalTestSupport.reset();
    }

    @Test
    public void newGoalIsSavedWithTargetTaskLinkedHabitAndIcon() throws Exception {
        // A habit that started yesterday exists before the screen opens, so the habit dialog has
        // an entry to link.
        int habitId = habit("Run", 1);
        NewGoalActivity activity = Robolectric.buildActivity(NewGoalActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_goal)).setText("Run a marathon");

        // Icon and colour come back from GoalIconActivity.
        click(activity.findViewById(R.id.icon_frame));
        // The icon screen is started for a result, so its intent is taken from the shadow and used
        // to build that screen here.
        Intent iconRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        GoalIconActivity icons = Robolectric.buildActivity(GoalIconActivity.class, iconRequest).setup().get();
        GridView grid = icons.findViewById(R.id.icon_grid);
        grid.performItemClick(null, 3, 3);
        // The grid item holds a drawable id, and its resource entry name is what the goal stores
        // as `iconName`.
        String iconName = icons.getResources().getResourceEntryName((Integer) grid.getAdapter().getItem(3));
        click(icons.findViewById(R.id.color5));
        click(icons.findViewById(R.id.tv_done));
        // Robolectric does not return results between activities, so the icon screen's result is
        // handed back by hand.
        shadowOf(activity).receiveResult(iconRequest, shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());

        click(activity.findViewById(R.id.cv_tasks));
        Dialog taskDialog = ShadowDialog.getLatestDialog();
        ((EditText) taskDialog.findViewById(R.id.et_task)).setText("Buy shoes");
        click(taskDialog.findViewById(R.id.save_task));

        // Lets the habit list load before the habit dialog opens, otherwise the dialog has nothing
        // to confirm.
        settle();
        click(activity.findViewById(R.id.cv_habits));
        // Confirming the dialog links the habit; the link row is checked at the end.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_category));

        // The target card is used only after the progress switch is on.
        click(activity.findViewById(R.id.switch_progress_bar));
        click(activity.findViewById(R.id.cv_with_target));
        Dialog targetDialog = ShadowDialog.getLatestDialog();
        ((EditText) targetDialog.findViewById(R.id.target_value)).setText("42");
        ((EditText) targetDialog.findViewById(R.id.target_units)).setText("km");
        click(targetDialog.findViewById(R.id.set_value));

        click(activity.findViewById(R.id.b_save));
        // The screen finishes once the save has been written, so the rows below can be read.
        waitUntil(activity::isFinishing);

        assertEquals("Run a marathon|42|km|" + GoalTargetType.SPECIFIC_TARGET.value + "|" + iconName + "|#EC5F67",
                query("SELECT name || '|' || goal_target || '|' || target_units || '|' || targetType || '|' || iconName || '|' || iconColor FROM goal_table"));
        // The subquery works because this test saves only one goal.
        assertEquals("Buy shoes", query("SELECT description FROM task_table WHERE goalId = (SELECT id FROM goal_table)"));
        assertEquals(String.valueOf(habitId), query("SELECT habitId FROM goal_habit_link_table"));
    }

    @Test
    public void sixthActiveGoalOnFreeVersionOpensPremiumPrompt() throws Exception {
        // Five active goals fill the free version's limit.
        for (int i = 1; i <= 5; i++) {
            goal("Goal " + i, GoalTargetType.NO_TARGET, 0, 0, Collections.emptyList());
        }
        NewGoalActivity activity = Robolectric.buildActivity(NewGoalActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_goal)).setText("Sixth");
        // Lets the goal count load, so the save knows that the limit has been reached.
        settle();
        click(activity.findViewById(R.id.b_save));

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.goal_limit_popup), ((TextView) prompt.findViewById(R.id.dialog_text)).getText().toString());
        click(prompt.findViewById(R.id.dialog_button));
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The count is still 5, so the sixth goal was never inserted.
        assertEquals("5", query("SELECT COUNT(*) FROM goal_table"));
    }
}

/*
 * Checks that a habit set to sync through the edit screen's sync dialog drives its goal's
 * progress. A goal is created already linked to a habit without syncing. The test then walks the
 * dialog's pages to pick total days with a target of 5 and saves. It checks the link and target
 * type rows, marks two days done and reads the progress on the goal's details screen.
 */
package com.obdeVik.reach_it.ui.goals;

import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.click;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.done;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.goal;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.habit;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.query;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.settle;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.goals.addedit.EditGoalActivity;
import com.obdeVik.reach_it.ui.goals.details.GoalDetailsActivity;
import com.obdeVik.reach_it.utilities.GoalTargetType;
import com.obdeVik.reach_it.utilities.HabitLinkType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SyncHabitProgressDialogTest {
    @After
    public void tearDown() {
        GoalTestSupport.reset();
    }

    @Test
    public void syncedHabitDrivesGoalProgress() throws Exception {
        // The habit started 10 days ago, so both of the days marked done later fall within its
        // span.
        int habitId = habit("Meditate", 10);
        int goalId = goal("Calm mind", GoalTargetType.NO_TARGET, 0, 0, Collections.emptyList(), habitId);
        EditGoalActivity edit = EditGoalActivityTest.open(goalId);
        // The sync card is used only after the progress switch is on.
        click(edit.findViewById(R.id.switch_progress_bar));
        click(edit.findViewById(R.id.cv_sync_habits));
        DialogFragment sync = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("SyncHabitProgressDialog");
        // Lets the dialog load the linked habit before its pages are stepped through.
        settle();
        // The dialog's steps are: go past the habit page, choose total days, go on, enter a target
        // of 5 and finish.
        click(sync.requireDialog().findViewById(R.id.tv_next));
        click(sync.requireDialog().findViewById(R.id.cv_sync_total_days));
        click(sync.requireDialog().findViewById(R.id.tv_next));
        ((EditText) sync.requireDialog().findViewById(R.id.et_target)).setText("5");
        click(sync.requireDialog().findViewById(R.id.tv_next));
        click(edit.findViewById(R.id.b_save));
        // Polls on the link type, because the save is written off the main thread.
        waitUntil(() -> String.valueOf(HabitLinkType.TOTAL_DAYS.value).equals(query("SELECT linkType FROM goal_habit_link_table")));
        // The goal's target type is read in a subquery, so both values come back in one string.
        assertEquals("5|" + GoalTargetType.SYNC_HABIT.value, query("SELECT linkTarget || '|' || "
                + "(SELECT targetType FROM goal_table WHERE id = ?) FROM goal_habit_link_table", goalId));

        // Marking today and yesterday done gives 2 of the 5 target days.
        done(habitId, 0, 1);
        GoalDetailsActivity details = Robolectric.buildActivity(GoalDetailsActivity.class,
                new Intent(GoalTestSupport.app(), GoalDetailsActivity.class).putExtra("GOAL_ID", goalId)).setup().get();
        TextView progress = details.findViewById(R.id.progress_value);
        waitUntil(() -> progress.getText().toString().equals("2 / 5 " + details.getString(R.string.days)));
    }
}

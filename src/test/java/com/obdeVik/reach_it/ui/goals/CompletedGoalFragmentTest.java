/*
 * Checks that a completed goal can be brought back. The test makes a goal, marks it completed
 * through GoalRepository and opens CompletedActivity on the goals list. It waits for that single
 * row, taps it and confirms. It then expects the row to leave the list and the goal's completed
 * column to read 0.
 */
package com.obdeVik.reach_it.ui.goals;

import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.click;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.goal;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.item;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.query;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.settle;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.dto.GoalUpdateCompleteStatus;
import com.obdeVik.reach_it.data.repositories.GoalRepository;
import com.obdeVik.reach_it.ui.common.CompletedActivity;
import com.obdeVik.reach_it.utilities.GoalTargetType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CompletedGoalFragmentTest {
    /**
     * Resets the state that GoalTestSupport shares between tests.
     */
    @After
    public void tearDown() {
        GoalTestSupport.reset();
    }

    /** Settings → completed goals opens CompletedActivity with item_list 1. */
    @Test
    public void completedGoalIsRestored() throws Exception {
        int goalId = goal("Climb a hill", GoalTargetType.NO_TARGET, 0, 0, Collections.emptyList());
        // Marks the goal completed through the repository, not the UI, so only the restore path is
        // driven by clicks.
        new GoalRepository(GoalTestSupport.app()).updateCompletedStatus(new GoalUpdateCompleteStatus(goalId, true));
        // Lets the repository write finish before the activity reads the list.
        settle();
        Intent intent = new Intent(GoalTestSupport.app(), CompletedActivity.class).putExtra("item_list", 1);
        CompletedActivity activity = Robolectric.buildActivity(CompletedActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv1);
        // The list loads asynchronously, so the test waits for exactly one row.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        settle();
        assertEquals("Climb a hill", ((TextView) item(rv, 0).findViewById(R.id.goal_title)).getText().toString());

        click(item(rv, 0).findViewById(R.id.cv_goal));
        // Tapping the goal asks for confirmation, and only the positive button restores it.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        // query returns the column value as text, so completed reads "0" once the goal is
        // restored.
        assertEquals("0", query("SELECT completed FROM goal_table WHERE id = ?", goalId));
    }
}

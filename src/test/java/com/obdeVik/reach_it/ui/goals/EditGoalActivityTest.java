/*
 * Walks one goal through EditGoalActivity three times: rename and save, mark as reached, then
 * delete after confirming. Each step opens a fresh activity for the same GOAL_ID. It waits until
 * the name field is filled and checks the result in goal_table by SQL.
 */
package com.obdeVik.reach_it.ui.goals;

import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.click;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.goal;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.query;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.settle;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.waitUntil;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.goals.addedit.EditGoalActivity;
import com.obdeVik.reach_it.utilities.GoalTargetType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EditGoalActivityTest {
    /**
     * Resets the state that GoalTestSupport shares between tests.
     */
    @After
    public void tearDown() {
        GoalTestSupport.reset();
    }

    /** Opened from the details screen's edit menu with the same GOAL_ID extra. */
    static EditGoalActivity open(int goalId) throws InterruptedException {
        Intent intent = new Intent(GoalTestSupport.app(), EditGoalActivity.class).putExtra("GOAL_ID", goalId);
        EditGoalActivity activity = Robolectric.buildActivity(EditGoalActivity.class, intent).setup().get();
        // The name field fills only once the goal has loaded, so a non-empty field means the form
        // shows the stored goal.
        waitUntil(() -> ((TextView) activity.findViewById(R.id.et_goal)).getText().length() > 0);
        // Lets any remaining queued work run before the caller clicks.
        settle();
        return activity;
    }

    @Test
    public void goalIsEditedCompletedAndDeleted() throws Exception {
        int goalId = goal("Learn piano", GoalTargetType.NO_TARGET, 0, 0, Collections.emptyList());
        EditGoalActivity edit = open(goalId);
        ((EditText) edit.findViewById(R.id.et_goal)).setText("Learn jazz piano");
        click(edit.findViewById(R.id.b_save));
        // The save lands asynchronously, so the test polls the stored name.
        waitUntil(() -> "Learn jazz piano".equals(query("SELECT name FROM goal_table WHERE id = ?", goalId)));

        // A new activity each time means every step starts from what was stored, not from the
        // previous screen.
        EditGoalActivity complete = open(goalId);
        click(complete.findViewById(R.id.iv_complete));
        // The complete icon opens a dialog, and choosing "reached" sets completed to 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.reached));
        waitUntil(() -> "1".equals(query("SELECT completed FROM goal_table WHERE id = ?", goalId)));

        EditGoalActivity delete = open(goalId);
        click(delete.findViewById(R.id.iv_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // query gives null when no row matches, which is how the deletion is detected.
        waitUntil(() -> query("SELECT id FROM goal_table WHERE id = ?", goalId) == null);
        // With no id given, this confirms the whole table is empty, not just that this id is gone.
        assertNull(query("SELECT id FROM goal_table"));
    }
}

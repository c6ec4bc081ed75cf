/*
 * Checks the Goals tab of the launcher screen against goals saved through the repository. The test
 * saves four goals, marks one completed, skips the first-run prompt and then reads the tab's list
 * items. It checks the titles, the progress percentages and the task counts, and it checks that
 * tapping a card opens the goal's details.
 */
package com.obdeVik.reach_it.ui.goals;

import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.click;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.goal;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.item;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.dto.GoalUpdateCompleteStatus;
import com.obdeVik.reach_it.data.repositories.GoalRepository;
import com.obdeVik.reach_it.ui.goals.details.GoalDetailsActivity;
import com.obdeVik.reach_it.ui.main.MainActivity;
import com.obdeVik.reach_it.utilities.GoalTargetType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GoalFragmentTest {
    @After
    public void tearDown() {
        // Drops the database after each test so that goals saved here are not seen by the next
        // test.
        GoalTestSupport.reset();
    }

    /** Goals tab: active goals with their progress percent (rounded; 0% with no tasks done; none without a target). */
    @Test
    public void goalsTabListsActiveGoalsWithProgress() throws Exception {
        // A target of 3 with a progress of 1 gives 1/3, which shows as "33%" below.
        int read = goal("Read 3 books", GoalTargetType.SPECIFIC_TARGET, 3, 1, Collections.emptyList());
        goal("Move house", GoalTargetType.LINK_TASK, 0, 0, Arrays.asList("Pack", "Call movers"));
        goal("Be kind", GoalTargetType.NO_TARGET, 0, 0, Collections.emptyList());
        int done = goal("Done goal", GoalTargetType.NO_TARGET, 0, 0, Collections.emptyList());
        // The completed goal drops out of the active list, so the list waits for 3 items and not
        // 4.
        new GoalRepository(GoalTestSupport.app()).updateCompletedStatus(new GoalUpdateCompleteStatus(done, true));

        // The launcher screen opens on the Goals tab (past the first-run reminder prompt).
        GoalTestSupport.app().getSharedPreferences("FIRST_TIME", Context.MODE_PRIVATE).edit().putBoolean("f", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv1);
        // Room delivers rows on its own threads, so the test polls until the adapter holds the
        // three active goals.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);

        assertEquals("Read 3 books", ((TextView) item(rv, 0).findViewById(R.id.goal_title)).getText().toString());
        assertEquals("33%", ((TextView) item(rv, 0).findViewById(R.id.progress_percent)).getText().toString());
        // The LINK_TASK goal has two tasks and none done, so it shows "0/2" and "0%".
        assertEquals("0/2", ((TextView) item(rv, 1).findViewById(R.id.goal_tasks)).getText().toString());
        assertEquals("0%", ((TextView) item(rv, 1).findViewById(R.id.progress_percent)).getText().toString());
        // The NO_TARGET goal has no progress to show, so its percentage view is hidden.
        assertEquals(View.GONE, item(rv, 2).findViewById(R.id.progress_percent).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hint_layout).getVisibility());

        click(item(rv, 0).findViewById(R.id.cv_goal));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoalDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen gets the tapped goal's id through the "GOAL_ID" extra.
        assertEquals(read, next.getIntExtra("GOAL_ID", 0));
    }
}

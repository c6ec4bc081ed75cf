/*
 * Tests making a goal from a built-in template in TemplateGoalActivity, using the GoalTestSupport
 * helpers for clicks, settling, waiting and SQL queries. The first test picks a health template
 * through the list and its detail sheet, then checks the goal, its tasks, its habits and the habit
 * link written to the database. The second fills the database up to the free-version limits and
 * checks when creation finishes the activity, when the premium prompt opens the purchase screen,
 * and that the premium preference lifts the limit.
 */
package com.obdeVik.reach_it.ui.templates;

import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.app;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.click;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.goal;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.habit;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.item;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.query;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.reset;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.settle;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.dto.GoalUpdateCompleteStatus;
import com.obdeVik.reach_it.data.repositories.GoalRepository;
import com.obdeVik.reach_it.ui.PurchaseActivity;
import com.obdeVik.reach_it.utilities.GoalTargetType;
import com.obdeVik.reach_it.utilities.HabitLinkType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TemplateGoalTest {
    @After
    public void tearDown() {
        // Clears the state that the helpers and tests built up, so each test starts empty.
        reset();
    }

    @Test
    public void goalIsMadeFromTemplateWithItsTasksAndHabits() throws Exception {
        TemplateGoalActivity activity = Robolectric.buildActivity(TemplateGoalActivity.class).setup().get();
        // Selecting the health category fills the template list; item 1 is the second template in
        // it.
        click(activity.findViewById(R.id.category_health));
        RecyclerView list = activity.findViewById(R.id.rv_template_list);
        assertEquals("Reduce screen time", ((TextView) item(list, 1).findViewById(R.id.template_name)).getText().toString());
        click(item(list, 1).findViewById(R.id.cv_template));
        // The detail sheet is found by its "BS_TemplateDetailed" tag.
        TemplateDetailFragment detail = (TemplateDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("BS_TemplateDetailed");
        // Lets the sheet finish showing before its create button is clicked.
        settle();
        click(detail.requireView().findViewById(R.id.t_create));

        // Creation writes asynchronously; the test waits until both habits exist.
        waitUntil(() -> "2".equals(query("SELECT COUNT(*) FROM habit_table")));
        // A successful creation finishes the activity.
        assertTrue(activity.isFinishing());
        assertEquals("Reduce screen time|" + GoalTargetType.SYNC_HABIT.value,
                query("SELECT name || '|' || targetType FROM goal_table"));
        // The subquery assumes exactly one goal, which holds here because the test starts empty.
        assertEquals("6", query("SELECT COUNT(*) FROM task_table WHERE goalId = (SELECT id FROM goal_table)"));
        // Only the non-zero link type is read: 30 consecutive days.
        assertEquals(HabitLinkType.CONSECUTIVE_DAYS.value + "|30",
                query("SELECT linkType || '|' || linkTarget FROM goal_habit_link_table WHERE linkType != 0"));
    }

    /** "Lose weight" (3 habits): allowed under 5 active goals and 7 habits in all, else the premium prompt. */
    private static boolean createLoseWeight() throws Exception {
        // Each call builds a new activity and shows the detail sheet directly, using category 1
        // and template 0.
        TemplateGoalActivity activity = Robolectric.buildActivity(TemplateGoalActivity.class).setup().get();
        TemplateDetailFragment detail = new TemplateDetailFragment();
        Bundle args = new Bundle();
        args.putInt("CATEGORY_KEY", 1);
        args.putInt("TEMPLATE_KEY", 0);
        detail.setArguments(args);
        detail.show(activity.getSupportFragmentManager(), "BS_TemplateDetailed");
        settle();
        click(detail.requireView().findViewById(R.id.t_create));
        // A finishing activity means the goal was created; settling lets its writes land before
        // the next limit check.
        if (activity.isFinishing()) {
            settle();
            return true;
        }
        // Otherwise the limit prompt is the latest dialog, and its button must start
        // PurchaseActivity.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.template_limit_popup), ((TextView) prompt.findViewById(R.id.dialog_text)).getText().toString());
        click(prompt.findViewById(R.id.dialog_button));
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return false;
    }

    @Test
    public void templateLimitsOnFreeVersion() throws Exception {
        // Four existing habits; Lose weight adds 3, which reaches 7.
        for (int i = 0; i < 4; i++) {
            habit("Habit " + i, 1);
        }
        int first = 0;
        // Ends holding the id returned by the last goal() call; that goal is marked completed
        // further down.
        for (int i = 0; i < 4; i++) {
            first = goal("Goal " + i, GoalTargetType.NO_TARGET, 0, 0, Collections.emptyList());
        }
        assertTrue(createLoseWeight());   // 4 goals; 4 + 3 = 7 habits
        assertFalse(createLoseWeight());  // 5 active goals
        // Completing a goal drops the active count from 5 to 4, but the habit total is still 7.
        new GoalRepository(app()).updateCompletedStatus(new GoalUpdateCompleteStatus(first, true));
        settle();
        assertFalse(createLoseWeight());  // 4 goals, but 7 + 3 habits
        // commit writes the premium flag at once, before the next attempt reads it.
        app().getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE).edit().putBoolean("premium_flag", true).commit();
        assertTrue(createLoseWeight());
        // Two goals, because the first and last attempts succeeded.
        assertEquals("2", query("SELECT COUNT(*) FROM goal_table WHERE name = ?", "Lose weight"));
    }
}
